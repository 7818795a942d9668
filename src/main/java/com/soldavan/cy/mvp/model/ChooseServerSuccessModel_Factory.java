/*
 * Supplies ChooseServerSuccessModel objects for Dagger. The model is constructed with the
 * repository manager, then ChooseServerSuccessModel_MembersInjector fills its Gson and Application
 * fields. create() wraps the three providers without calling them, and
 * newChooseServerSuccessModel() returns a model built by the constructor alone.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseServerSuccessModel_Factory implements Factory<ChooseServerSuccessModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChooseServerSuccessModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChooseServerSuccessModel get() {
    // Returns a new model on every call; nothing is cached between calls.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChooseServerSuccessModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ChooseServerSuccessModel instance = new ChooseServerSuccessModel(repositoryManagerProvider.get());
    // Follows construction on purpose: the constructor has already finished, so it cannot use the
    // Gson or Application values injected here.
    ChooseServerSuccessModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChooseServerSuccessModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChooseServerSuccessModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChooseServerSuccessModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path. mGson and mApplication stay unassigned until the caller injects them,
   * for example through the members injector.
   */
  public static ChooseServerSuccessModel newChooseServerSuccessModel(
      IRepositoryManager repositoryManager) {
    return new ChooseServerSuccessModel(repositoryManager);
  }
}
