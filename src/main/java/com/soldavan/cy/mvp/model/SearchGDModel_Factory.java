/*
 * Supplies SearchGDModel objects to Dagger. get() resolves the repository manager, Gson and
 * Application providers once per call and forwards them to provideInstance. provideInstance
 * constructs the model with the repository manager, then fills mGson and mApplication via
 * SearchGDModel_MembersInjector's static setters. The factory holds only providers, never a model,
 * so each call returns a fresh instance.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchGDModel_Factory implements Factory<SearchGDModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchGDModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SearchGDModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SearchGDModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection follows construction, so the SearchGDModel constructor runs before mGson or
    // mApplication are set.
    SearchGDModel instance = new SearchGDModel(repositoryManagerProvider.get());
    SearchGDModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SearchGDModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the three providers unresolved; each is first queried inside get().
   */
  public static SearchGDModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchGDModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds through the constructor only and does not set mGson or mApplication.
   */
  public static SearchGDModel newSearchGDModel(IRepositoryManager repositoryManager) {
    return new SearchGDModel(repositoryManager);
  }
}
