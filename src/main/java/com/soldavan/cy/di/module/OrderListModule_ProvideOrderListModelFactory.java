/*
 * Produces OrderListContract.Model for injection. get() passes the module and provider to the
 * static provideInstance. That method resolves an OrderListModel and hands it to
 * OrderListModule.provideOrderListModel, and the result must be non-null or a NullPointerException
 * follows. No state changes after construction, since both fields are final.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.OrderListContract;
import com.soldavan.cy.mvp.model.OrderListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderListModule_ProvideOrderListModelFactory implements Factory<OrderListContract.Model> {
  private final OrderListModule module;

  private final Provider<OrderListModel> modelProvider;

  public OrderListModule_ProvideOrderListModelFactory(OrderListModule module,
      Provider<OrderListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static OrderListContract.Model provideInstance(OrderListModule module,
      Provider<OrderListModel> modelProvider) {
    // The order is provider first, then module. The module method receives a finished
    // OrderListModel instead of building one.
    return proxyProvideOrderListModel(module, modelProvider.get());
  }

  public static OrderListModule_ProvideOrderListModelFactory create(OrderListModule module,
      Provider<OrderListModel> modelProvider) {
    return new OrderListModule_ProvideOrderListModelFactory(module, modelProvider);
  }

  public static OrderListContract.Model proxyProvideOrderListModel(OrderListModule instance,
      OrderListModel model) {
    return Preconditions.checkNotNull(instance.provideOrderListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
