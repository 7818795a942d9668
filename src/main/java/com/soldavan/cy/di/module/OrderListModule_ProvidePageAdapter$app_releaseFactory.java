/*
 * Supplies an OrderlistAdapter taken from OrderListModule.providePageAdapter$app_release. get()
 * delegates to the static chain, so each request asks the module again. Whether one adapter is
 * shared therefore depends on the module.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.ui.adapter.OrderlistAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderListModule_ProvidePageAdapter$app_releaseFactory implements Factory<OrderlistAdapter> {
  private final OrderListModule module;

  public OrderListModule_ProvidePageAdapter$app_releaseFactory(OrderListModule module) {
    this.module = module;
  }

  @Override
  public OrderlistAdapter get() {
    return provideInstance(module);
  }

  public static OrderlistAdapter provideInstance(OrderListModule module) {
    return proxyProvidePageAdapter$app_release(module);
  }

  public static OrderListModule_ProvidePageAdapter$app_releaseFactory create(
      OrderListModule module) {
    return new OrderListModule_ProvidePageAdapter$app_releaseFactory(module);
  }

  // The adapter is checked for null before it is returned, so a module returning null throws here
  // instead of when the adapter is used.
  public static OrderlistAdapter proxyProvidePageAdapter$app_release(OrderListModule instance) {
    return Preconditions.checkNotNull(instance.providePageAdapter$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
