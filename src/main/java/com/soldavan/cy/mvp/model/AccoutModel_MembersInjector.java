/*
 * Injects Gson and Application into the fields of an AccoutModel that was already constructed. The
 * instance method pulls the values from its two providers, and the static setters accept values
 * directly, as the factory does.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccoutModel_MembersInjector implements MembersInjector<AccoutModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccoutModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AccoutModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AccoutModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AccoutModel instance) {
    injectMGson(instance, mGsonProvider.get());
    // The Application field is set only after the Gson provider has returned. An exception from
    // either provider stops injection where it happened.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AccoutModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AccoutModel instance, Application mApplication) {
    // Needs mApplication to be accessible from this package, since the value is assigned to the
    // field without a setter.
    instance.mApplication = mApplication;
  }
}
