/*
 * Produces OrderList_FModel instances for the dependency graph. The constructor receives the
 * repository manager, and the Gson and Application values follow as field writes made through
 * OrderList_FModel_MembersInjector. Both get() and the static provideInstance() run this sequence,
 * whereas newOrderList_FModel() calls only the constructor and leaves field injection to the
 * caller.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OrderList_FModel_Factory implements Factory<OrderList_FModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderList_FModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderList_FModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OrderList_FModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    OrderList_FModel instance = new OrderList_FModel(repositoryManagerProvider.get());
    // These setters need the object the constructor just returned; Gson is set before Application,
    // and each provider's get() runs once per built instance.
    OrderList_FModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OrderList_FModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrderList_FModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderList_FModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OrderList_FModel newOrderList_FModel(IRepositoryManager repositoryManager) {
    return new OrderList_FModel(repositoryManager);
  }
}
