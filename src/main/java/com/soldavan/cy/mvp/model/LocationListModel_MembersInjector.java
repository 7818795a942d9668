/*
 * Injects Gson and Application into an existing LocationListModel. injectMembers draws a value
 * from each of its two providers and hands it to the corresponding static setter.
 * LocationListModel_Factory calls the same setters just after construction.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationListModel_MembersInjector implements MembersInjector<LocationListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LocationListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LocationListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LocationListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LocationListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LocationListModel instance, Gson mGson) {
    // The setter writes the field directly, so mGson has to be accessible within this package and
    // cannot be private.
    instance.mGson = mGson;
  }

  public static void injectMApplication(LocationListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
