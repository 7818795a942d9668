/*
 * Fills the Gson and Application fields of an existing CommModel. injectMembers takes the values
 * from its providers, and the static setters take values from the caller, such as
 * CommModel_Factory after construction.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommModel_MembersInjector implements MembersInjector<CommModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommModel instance) {
    // Gson is assigned before Application. If the Application provider throws, only mGson has been
    // set.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CommModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommModel instance, Application mApplication) {
    // Direct field write, so mApplication must stay visible to this package.
    instance.mApplication = mApplication;
  }
}
