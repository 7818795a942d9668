/*
 * Produces AddServerModel objects for Dagger. Each request constructs the model with the
 * repository manager, then sets the Gson and Application fields through
 * AddServerModel_MembersInjector before returning it. newAddServerModel() offers the constructor
 * step alone.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddServerModel_Factory implements Factory<AddServerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddServerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddServerModel get() {
    // Each call goes through provideInstance, so each caller gets a different model object.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AddServerModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AddServerModel instance = new AddServerModel(repositoryManagerProvider.get());
    // Constructor first, fields second: the model's constructor cannot see the Gson or Application
    // values supplied here.
    AddServerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddServerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddServerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddServerModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only. mGson and mApplication are not assigned here, so the caller must inject them
   * before the model uses them.
   */
  public static AddServerModel newAddServerModel(IRepositoryManager repositoryManager) {
    return new AddServerModel(repositoryManager);
  }
}
