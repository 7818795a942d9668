/*
 * Sets the Gson and Application fields on an AuthStateModel after construction. injectMembers gets
 * its values from the two providers, while the static helpers, also used by
 * AuthStateModel_Factory, assign values passed to them.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthStateModel_MembersInjector implements MembersInjector<AuthStateModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuthStateModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AuthStateModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AuthStateModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AuthStateModel instance) {
    // Assignment order is Gson, then Application. If a provider throws, the fields already
    // assigned stay, and the rest remain unassigned.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AuthStateModel instance, Gson mGson) {
    // Writes the field without a setter, so mGson has to stay reachable from this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(AuthStateModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
