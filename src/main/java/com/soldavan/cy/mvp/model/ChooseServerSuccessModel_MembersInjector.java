/*
 * Injects Gson and Application into a ChooseServerSuccessModel that already exists. The instance
 * method takes the values from stored providers, and the static helpers take them as arguments,
 * which is how the factory calls them after construction.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseServerSuccessModel_MembersInjector implements MembersInjector<ChooseServerSuccessModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChooseServerSuccessModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChooseServerSuccessModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChooseServerSuccessModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChooseServerSuccessModel instance) {
    // Gson is set first and Application second. A failure while getting Application leaves mGson
    // assigned and mApplication unassigned.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ChooseServerSuccessModel instance, Gson mGson) {
    // Assigns the field directly, so mGson must not become private while this injector uses it.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChooseServerSuccessModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
