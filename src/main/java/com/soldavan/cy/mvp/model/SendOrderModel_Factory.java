/*
 * Builds SendOrderModel objects for Dagger. get() reads the repository manager, Gson and
 * Application providers once each and calls provideInstance with them. provideInstance runs the
 * constructor with the repository manager, then assigns mGson and mApplication through
 * SendOrderModel_MembersInjector's static setters. The factory stores no model, so repeated get()
 * calls produce separate instances.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendOrderModel_Factory implements Factory<SendOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SendOrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SendOrderModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SendOrderModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Both injected fields are set only after this constructor returns, so the constructor cannot
    // depend on them.
    SendOrderModel instance = new SendOrderModel(repositoryManagerProvider.get());
    SendOrderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SendOrderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without resolving any of them.
   */
  public static SendOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SendOrderModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses only the constructor; this method does not set mGson or mApplication on the result.
   */
  public static SendOrderModel newSendOrderModel(IRepositoryManager repositoryManager) {
    return new SendOrderModel(repositoryManager);
  }
}
