/*
 * Injects Gson and Application into the fields of an existing RecordingVideo2Model.
 * injectMembers() fetches both from the providers given to its constructor, and the static setters
 * assign supplied values, which is how RecordingVideo2Model_Factory finishes each new instance.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RecordingVideo2Model_MembersInjector
    implements MembersInjector<RecordingVideo2Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecordingVideo2Model_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RecordingVideo2Model> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RecordingVideo2Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RecordingVideo2Model instance) {
    // Each invocation re-reads both providers and overwrites the fields, which must be accessible
    // from this package for the direct writes to compile.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(RecordingVideo2Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      RecordingVideo2Model instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
