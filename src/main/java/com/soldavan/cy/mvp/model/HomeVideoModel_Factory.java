/*
 * Creates HomeVideoModel objects for Dagger using three held providers. On each get,
 * provideInstance constructs the model with the repository manager, then injects Gson and
 * Application through HomeVideoModel_MembersInjector. Because provideInstance always calls new, no
 * instance is shared between calls.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeVideoModel_Factory implements Factory<HomeVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeVideoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeVideoModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HomeVideoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance has to exist before its Gson and Application fields can be written, so the
    // constructor call precedes both injections.
    HomeVideoModel instance = new HomeVideoModel(repositoryManagerProvider.get());
    HomeVideoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeVideoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeVideoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here. mGson and mApplication stay unassigned by this method until
   * something such as HomeVideoModel_MembersInjector sets them.
   */
  public static HomeVideoModel newHomeVideoModel(IRepositoryManager repositoryManager) {
    return new HomeVideoModel(repositoryManager);
  }
}
