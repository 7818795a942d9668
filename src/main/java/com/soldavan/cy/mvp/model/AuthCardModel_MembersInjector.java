/*
 * Fills an already constructed AuthCardModel with Gson and Application values. injectMembers pulls
 * them from its providers, and the two static setters take them as arguments for callers such as
 * the factory.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthCardModel_MembersInjector implements MembersInjector<AuthCardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuthCardModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AuthCardModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AuthCardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AuthCardModel instance) {
    // Fetches and assigns Gson before Application. A throw from the second provider leaves only
    // mGson assigned.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AuthCardModel instance, Gson mGson) {
    // Sets the field directly, so the model must keep mGson visible to this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(AuthCardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
