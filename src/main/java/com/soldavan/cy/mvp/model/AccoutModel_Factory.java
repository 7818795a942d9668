/*
 * Supplies AccoutModel objects for Dagger. The model is constructed from the repository manager,
 * then its Gson and Application fields are set through AccoutModel_MembersInjector. create() only
 * holds the providers, and newAccoutModel() skips field injection.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccoutModel_Factory implements Factory<AccoutModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccoutModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AccoutModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AccoutModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AccoutModel instance = new AccoutModel(repositoryManagerProvider.get());
    // These two assignments happen after the constructor returns, so the constructor must not
    // depend on mGson or mApplication.
    AccoutModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AccoutModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. No provider is asked for a value until get() runs, so creating the
   * factory builds no model.
   */
  public static AccoutModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AccoutModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model without field injection, leaving mGson and mApplication for the caller to set,
   * for example with AccoutModel_MembersInjector.
   */
  public static AccoutModel newAccoutModel(IRepositoryManager repositoryManager) {
    return new AccoutModel(repositoryManager);
  }
}
