/*
 * Sets the Gson and Application fields of an already-built ServiceGirlListModel. Every
 * injectMembers call pulls a fresh value from both stored providers, Gson first, and routes it
 * through the static setters. ServiceGirlListModel_Factory calls those setters directly after
 * construction. Calling injectMembers again overwrites whatever the fields held before.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceGirlListModel_MembersInjector
    implements MembersInjector<ServiceGirlListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ServiceGirlListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ServiceGirlListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ServiceGirlListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ServiceGirlListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This is a plain field assignment, so the field must be visible from this package, and a null
   * argument is stored as given.
   */
  public static void injectMGson(ServiceGirlListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ServiceGirlListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
