/*
 * Sets the Gson and Application fields on a SecretaryTideModel that has already been built.
 * injectMembers fetches a value from each stored provider on every call, Gson first, and hands it
 * to the static setters. The matching factory invokes those setters itself after construction.
 * Later calls overwrite both fields.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecretaryTideModel_MembersInjector implements MembersInjector<SecretaryTideModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SecretaryTideModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SecretaryTideModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SecretaryTideModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SecretaryTideModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write, so the field must be reachable from this package; null is accepted and
   * stored as is.
   */
  public static void injectMGson(SecretaryTideModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SecretaryTideModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
