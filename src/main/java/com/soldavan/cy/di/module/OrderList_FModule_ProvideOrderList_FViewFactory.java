/*
 * Supplies OrderList_FContract.View from OrderList_FModule.provideOrderList_FView. Each get() runs
 * the full chain again, and the single final null check guards the result.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.OrderList_FContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderList_FModule_ProvideOrderList_FViewFactory implements Factory<OrderList_FContract.View> {
  private final OrderList_FModule module;

  public OrderList_FModule_ProvideOrderList_FViewFactory(OrderList_FModule module) {
    this.module = module;
  }

  @Override
  public OrderList_FContract.View get() {
    return provideInstance(module);
  }

  public static OrderList_FContract.View provideInstance(OrderList_FModule module) {
    return proxyProvideOrderList_FView(module);
  }

  public static OrderList_FModule_ProvideOrderList_FViewFactory create(OrderList_FModule module) {
    return new OrderList_FModule_ProvideOrderList_FViewFactory(module);
  }

  // A null view makes checkNotNull throw a NullPointerException carrying the message shown.
  public static OrderList_FContract.View proxyProvideOrderList_FView(OrderList_FModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderList_FView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
