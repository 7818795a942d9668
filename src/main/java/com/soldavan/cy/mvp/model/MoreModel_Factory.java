/*
 * Produces MoreModel objects for Dagger. get hands its three providers to provideInstance, which
 * builds the model around the repository manager and then sets Gson and Application through
 * MoreModel_MembersInjector. Each call creates a new MoreModel, with no caching.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreModel_Factory implements Factory<MoreModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MoreModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MoreModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MoreModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor takes only the repository manager. The two field injections that follow need
    // this instance to exist already.
    MoreModel instance = new MoreModel(repositoryManagerProvider.get());
    MoreModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MoreModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MoreModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MoreModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor without field injection, so this method leaves mGson and mApplication
   * unassigned.
   */
  public static MoreModel newMoreModel(IRepositoryManager repositoryManager) {
    return new MoreModel(repositoryManager);
  }
}
