/*
 * Creates SecretaryTideModel objects for Dagger's graph. get() pulls one value from each of its
 * three providers and passes them to provideInstance. That method constructs the model from the
 * repository manager and afterwards sets the Gson and Application fields with
 * SecretaryTideModel_MembersInjector's static setters. Since no result is kept, every get() call
 * constructs and returns a new model.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecretaryTideModel_Factory implements Factory<SecretaryTideModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SecretaryTideModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SecretaryTideModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SecretaryTideModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before the two field setters, so SecretaryTideModel cannot use mGson or
    // mApplication while it is being constructed.
    SecretaryTideModel instance = new SecretaryTideModel(repositoryManagerProvider.get());
    SecretaryTideModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SecretaryTideModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Saves the providers; no dependency is resolved until get() runs.
   */
  public static SecretaryTideModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SecretaryTideModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only creation; mGson and mApplication stay unset by this method.
   */
  public static SecretaryTideModel newSecretaryTideModel(IRepositoryManager repositoryManager) {
    return new SecretaryTideModel(repositoryManager);
  }
}
