/*
 * Builds OrderList_FContract.Model from an OrderList_FModel. get() pulls the model from the held
 * Provider and passes it to OrderList_FModule.provideOrderList_FModel. The module's result is
 * returned only if non-null. The static methods repeat this path for callers that hold the module
 * and provider but no factory.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.OrderList_FContract;
import com.soldavan.cy.mvp.model.OrderList_FModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderList_FModule_ProvideOrderList_FModelFactory implements Factory<OrderList_FContract.Model> {
  private final OrderList_FModule module;

  // Kept as a Provider rather than a model instance, so the model is resolved on each get() and
  // not at construction.
  private final Provider<OrderList_FModel> modelProvider;

  public OrderList_FModule_ProvideOrderList_FModelFactory(OrderList_FModule module,
      Provider<OrderList_FModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderList_FContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static OrderList_FContract.Model provideInstance(OrderList_FModule module,
      Provider<OrderList_FModel> modelProvider) {
    return proxyProvideOrderList_FModel(module, modelProvider.get());
  }

  public static OrderList_FModule_ProvideOrderList_FModelFactory create(OrderList_FModule module,
      Provider<OrderList_FModel> modelProvider) {
    return new OrderList_FModule_ProvideOrderList_FModelFactory(module, modelProvider);
  }

  // Accepts a model that is already resolved. A null model is passed to the module unchecked; only
  // the module's return value is null-checked.
  public static OrderList_FContract.Model proxyProvideOrderList_FModel(OrderList_FModule instance,
      OrderList_FModel model) {
    return Preconditions.checkNotNull(instance.provideOrderList_FModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
