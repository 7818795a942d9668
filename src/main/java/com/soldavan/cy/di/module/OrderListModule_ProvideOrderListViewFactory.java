/*
 * Supplies OrderListContract.View by calling OrderListModule.provideOrderListView. The instance
 * and static entry points share one path that ends in a null check.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.OrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderListModule_ProvideOrderListViewFactory implements Factory<OrderListContract.View> {
  private final OrderListModule module;

  public OrderListModule_ProvideOrderListViewFactory(OrderListModule module) {
    this.module = module;
  }

  @Override
  public OrderListContract.View get() {
    return provideInstance(module);
  }

  public static OrderListContract.View provideInstance(OrderListModule module) {
    return proxyProvideOrderListView(module);
  }

  // Equivalent to the public constructor; offered as a static method so callers can build the
  // factory without calling new.
  public static OrderListModule_ProvideOrderListViewFactory create(OrderListModule module) {
    return new OrderListModule_ProvideOrderListViewFactory(module);
  }

  public static OrderListContract.View proxyProvideOrderListView(OrderListModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
