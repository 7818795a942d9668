/*
 * Turns an OrderDynModel from the held Provider into OrderDynContract.Model by passing it to
 * OrderDynModule.provideOrderDynModel. Instance get() and the static provideInstance follow the
 * same path. The static create builds the factory just as the constructor does. The module's
 * result is checked for null before it is returned.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.OrderDynContract;
import com.soldavan.cy.mvp.model.OrderDynModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDynModule_ProvideOrderDynModelFactory implements Factory<OrderDynContract.Model> {
  private final OrderDynModule module;

  // Its get() is called once per factory get(), so a provider that creates new objects yields a
  // fresh model each time.
  private final Provider<OrderDynModel> modelProvider;

  public OrderDynModule_ProvideOrderDynModelFactory(OrderDynModule module,
      Provider<OrderDynModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderDynContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static OrderDynContract.Model provideInstance(OrderDynModule module,
      Provider<OrderDynModel> modelProvider) {
    // The provider is resolved before the module method runs, so a failure inside the provider
    // surfaces before the module is called.
    return proxyProvideOrderDynModel(module, modelProvider.get());
  }

  public static OrderDynModule_ProvideOrderDynModelFactory create(OrderDynModule module,
      Provider<OrderDynModel> modelProvider) {
    return new OrderDynModule_ProvideOrderDynModelFactory(module, modelProvider);
  }

  public static OrderDynContract.Model proxyProvideOrderDynModel(OrderDynModule instance,
      OrderDynModel model) {
    return Preconditions.checkNotNull(instance.provideOrderDynModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
