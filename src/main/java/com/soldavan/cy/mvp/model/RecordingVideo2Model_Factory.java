/*
 * Supplies RecordingVideo2Model instances by passing the repository manager to the constructor and
 * then setting mGson and mApplication through RecordingVideo2Model_MembersInjector. The three
 * providers fixed when the factory is made are all the state it holds. get() hands them to the
 * static provideInstance(), so the instance and static routes build identically.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RecordingVideo2Model_Factory implements Factory<RecordingVideo2Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecordingVideo2Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RecordingVideo2Model get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RecordingVideo2Model provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // No instance is cached, so repeated get() calls return distinct models, each with its own
    // provider lookups.
    RecordingVideo2Model instance = new RecordingVideo2Model(repositoryManagerProvider.get());
    RecordingVideo2Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RecordingVideo2Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RecordingVideo2Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RecordingVideo2Model_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips both field setters, so a model from here carries only what its constructor assigns,
   * without the Gson and Application values.
   */
  public static RecordingVideo2Model newRecordingVideo2Model(IRepositoryManager repositoryManager) {
    return new RecordingVideo2Model(repositoryManager);
  }
}
