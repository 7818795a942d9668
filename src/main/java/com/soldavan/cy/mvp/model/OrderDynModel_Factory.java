/*
 * Creates OrderDynModel instances. get() passes its three stored providers to provideInstance(),
 * which builds the object from the repository manager and then sets its Gson and Application
 * fields via OrderDynModel_MembersInjector. create() just wraps providers into a factory, and
 * newOrderDynModel() offers the bare constructor path.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OrderDynModel_Factory implements Factory<OrderDynModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderDynModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderDynModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * A null provider argument fails with a NullPointerException at its get() call, since nothing
   * here checks for it; a provider that returns null has its null stored as is.
   */
  public static OrderDynModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    OrderDynModel instance = new OrderDynModel(repositoryManagerProvider.get());
    // Field values are set in a fixed order, Gson then Application, after the constructor has
    // already run.
    OrderDynModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OrderDynModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrderDynModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderDynModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OrderDynModel newOrderDynModel(IRepositoryManager repositoryManager) {
    return new OrderDynModel(repositoryManager);
  }
}
