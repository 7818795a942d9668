/*
 * Builds MySelfModel instances for Dagger from three stored providers. get delegates to
 * provideInstance, which constructs the model with the repository manager and then injects Gson
 * and Application through MySelfModel_MembersInjector. A new model results from every get call.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySelfModel_Factory implements Factory<MySelfModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MySelfModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MySelfModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MySelfModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Gson and Application are set as fields, so they can only be assigned after this constructor
    // call has produced the object.
    MySelfModel instance = new MySelfModel(repositoryManagerProvider.get());
    MySelfModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MySelfModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MySelfModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MySelfModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so mGson and mApplication are not assigned by this method and
   * must be injected separately.
   */
  public static MySelfModel newMySelfModel(IRepositoryManager repositoryManager) {
    return new MySelfModel(repositoryManager);
  }
}
