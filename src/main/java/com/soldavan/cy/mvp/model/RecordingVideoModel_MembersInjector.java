/*
 * Sets the Gson and Application fields on a RecordingVideoModel that already exists. injectMembers
 * takes one value from each stored provider per call, Gson first, and passes it to the static
 * setters. The matching factory calls those same setters directly after construction. Calling
 * injectMembers again overwrites both fields.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordingVideoModel_MembersInjector
    implements MembersInjector<RecordingVideoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecordingVideoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RecordingVideoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RecordingVideoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RecordingVideoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This is a plain field assignment, so the field must be reachable from this package, and a null
   * argument is stored unchanged.
   */
  public static void injectMGson(RecordingVideoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RecordingVideoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
