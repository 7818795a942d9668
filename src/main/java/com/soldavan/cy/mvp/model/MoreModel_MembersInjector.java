/*
 * Assigns Gson and Application into an existing MoreModel. injectMembers reads each of its two
 * providers once per call and passes the result to a static setter. MoreModel_Factory uses the
 * same setters after construction.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreModel_MembersInjector implements MembersInjector<MoreModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MoreModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MoreModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MoreModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MoreModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MoreModel instance, Gson mGson) {
    // Direct field access means mGson must be non-private and visible within this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(MoreModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
