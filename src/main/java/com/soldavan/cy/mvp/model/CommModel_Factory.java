/*
 * Creates CommModel objects for Dagger. The repository manager goes to the constructor, and
 * CommModel_MembersInjector then sets the Gson and Application fields. The stored providers are
 * called only when get() runs, and newCommModel() leaves out the field step.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommModel_Factory implements Factory<CommModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommModel get() {
    // Builds a new CommModel on each call rather than returning a shared one.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    CommModel instance = new CommModel(repositoryManagerProvider.get());
    // The constructor has already run here, so it cannot read the Gson or Application values
    // injected in these two steps.
    CommModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model without mGson or mApplication assigned; the caller has to inject them.
   */
  public static CommModel newCommModel(IRepositoryManager repositoryManager) {
    return new CommModel(repositoryManager);
  }
}
