/*
 * Builds CommitAuthModel objects for Dagger from three stored providers. Each get call hands the
 * providers to provideInstance, which constructs the model with the repository manager and then
 * fills its Gson and Application fields through CommitAuthModel_MembersInjector. Nothing is kept
 * between calls, so every get returns a new model.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommitAuthModel_Factory implements Factory<CommitAuthModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommitAuthModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommitAuthModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommitAuthModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager goes into the constructor, while Gson and Application can only be
    // written once the object exists, so construction must come before the two field injections.
    CommitAuthModel instance = new CommitAuthModel(repositoryManagerProvider.get());
    CommitAuthModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommitAuthModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommitAuthModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommitAuthModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses the constructor alone and assigns neither mGson nor mApplication, so a caller of this
   * path has to set those fields separately, for example through the members injector.
   */
  public static CommitAuthModel newCommitAuthModel(IRepositoryManager repositoryManager) {
    return new CommitAuthModel(repositoryManager);
  }
}
