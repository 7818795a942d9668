/*
 * Creates ServiceGirlListModel objects for Dagger's object graph. get() takes one value from each
 * provider and delegates to provideInstance. provideInstance builds the model around the
 * repository manager, then sets its Gson and Application fields through
 * ServiceGirlListModel_MembersInjector's static setters. Nothing is cached in this factory, so
 * every get() call returns a newly constructed model.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceGirlListModel_Factory implements Factory<ServiceGirlListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ServiceGirlListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ServiceGirlListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ServiceGirlListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction happens before field injection, so ServiceGirlListModel's constructor runs
    // without mGson or mApplication set.
    ServiceGirlListModel instance = new ServiceGirlListModel(repositoryManagerProvider.get());
    ServiceGirlListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ServiceGirlListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers; they are queried only when get() is called.
   */
  public static ServiceGirlListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ServiceGirlListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds through the constructor alone; the Gson and Application fields are left for separate
   * members injection.
   */
  public static ServiceGirlListModel newServiceGirlListModel(
      IRepositoryManager repositoryManager) {
    return new ServiceGirlListModel(repositoryManager);
  }
}
