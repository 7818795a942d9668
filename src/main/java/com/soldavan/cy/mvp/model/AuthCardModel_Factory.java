/*
 * Creates AuthCardModel objects for Dagger. The repository manager is passed to the constructor,
 * then AuthCardModel_MembersInjector sets the Gson and Application fields. The providers kept by
 * create() are read afresh on each get().
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthCardModel_Factory implements Factory<AuthCardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuthCardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AuthCardModel get() {
    // Does not reuse earlier results: every call builds and injects a new AuthCardModel.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AuthCardModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AuthCardModel instance = new AuthCardModel(repositoryManagerProvider.get());
    // Runs after the constructor has returned, so the constructor cannot read the Gson or
    // Application values set here.
    AuthCardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AuthCardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AuthCardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AuthCardModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model lacks the Gson and Application values that
   * provideInstance would set.
   */
  public static AuthCardModel newAuthCardModel(IRepositoryManager repositoryManager) {
    return new AuthCardModel(repositoryManager);
  }
}
