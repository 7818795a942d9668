/*
 * Supplies OrderDeatilContract.View from OrderDeatilModule.provideOrderDeatilView. get(),
 * provideInstance and the proxy form one chain that ends in a null check. Each call goes back to
 * the module, with no caching in this class.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.OrderDeatilContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDeatilModule_ProvideOrderDeatilViewFactory implements Factory<OrderDeatilContract.View> {
  private final OrderDeatilModule module;

  public OrderDeatilModule_ProvideOrderDeatilViewFactory(OrderDeatilModule module) {
    this.module = module;
  }

  @Override
  public OrderDeatilContract.View get() {
    return provideInstance(module);
  }

  public static OrderDeatilContract.View provideInstance(OrderDeatilModule module) {
    return proxyProvideOrderDeatilView(module);
  }

  public static OrderDeatilModule_ProvideOrderDeatilViewFactory create(OrderDeatilModule module) {
    return new OrderDeatilModule_ProvideOrderDeatilViewFactory(module);
  }

  // A null view from the module raises NullPointerException here with the message shown.
  public static OrderDeatilContract.View proxyProvideOrderDeatilView(OrderDeatilModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderDeatilView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
