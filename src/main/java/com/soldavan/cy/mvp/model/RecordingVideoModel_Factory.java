/*
 * Builds RecordingVideoModel objects for Dagger's object graph. get() takes one value from each of
 * the three providers and hands them to provideInstance. That method constructs the model with the
 * repository manager, then sets its Gson and Application fields through the static setters of
 * RecordingVideoModel_MembersInjector. The factory keeps no built instance, so each get() call
 * returns a new model.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordingVideoModel_Factory implements Factory<RecordingVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecordingVideoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RecordingVideoModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RecordingVideoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The field setters run only after the constructor returns, so the model's constructor cannot
    // see the injected Gson or Application.
    RecordingVideoModel instance = new RecordingVideoModel(repositoryManagerProvider.get());
    RecordingVideoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RecordingVideoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is queried until get() is called.
   */
  public static RecordingVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RecordingVideoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model from the repository manager alone and leaves both injected fields for a
   * separate members-injection step.
   */
  public static RecordingVideoModel newRecordingVideoModel(IRepositoryManager repositoryManager) {
    return new RecordingVideoModel(repositoryManager);
  }
}
