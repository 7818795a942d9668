/*
 * Builds AuthStateModel objects for Dagger. The model is constructed from the repository manager,
 * and its Gson and Application fields are then set through AuthStateModel_MembersInjector.
 * create() holds the providers, and newAuthStateModel() stops after the constructor.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthStateModel_Factory implements Factory<AuthStateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuthStateModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AuthStateModel get() {
    // provideInstance runs on every call, so each get() gives a new model with freshly requested
    // dependencies.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AuthStateModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AuthStateModel instance = new AuthStateModel(repositoryManagerProvider.get());
    // Injection happens only after construction, so the constructor cannot depend on mGson or
    // mApplication being set.
    AuthStateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AuthStateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AuthStateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AuthStateModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The caller has to set mGson and mApplication itself, because this path never assigns them.
   */
  public static AuthStateModel newAuthStateModel(IRepositoryManager repositoryManager) {
    return new AuthStateModel(repositoryManager);
  }
}
