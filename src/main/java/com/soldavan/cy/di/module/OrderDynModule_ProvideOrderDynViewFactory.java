/*
 * Supplies OrderDynContract.View by calling OrderDynModule.provideOrderDynView each time get()
 * runs. The static helpers give callers the same result from just a module.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.OrderDynContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDynModule_ProvideOrderDynViewFactory implements Factory<OrderDynContract.View> {
  private final OrderDynModule module;

  public OrderDynModule_ProvideOrderDynViewFactory(OrderDynModule module) {
    this.module = module;
  }

  @Override
  public OrderDynContract.View get() {
    return provideInstance(module);
  }

  public static OrderDynContract.View provideInstance(OrderDynModule module) {
    return proxyProvideOrderDynView(module);
  }

  public static OrderDynModule_ProvideOrderDynViewFactory create(OrderDynModule module) {
    return new OrderDynModule_ProvideOrderDynViewFactory(module);
  }

  // Rejects a null view with a NullPointerException so that no caller receives null from this
  // non-nullable binding.
  public static OrderDynContract.View proxyProvideOrderDynView(OrderDynModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderDynView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
