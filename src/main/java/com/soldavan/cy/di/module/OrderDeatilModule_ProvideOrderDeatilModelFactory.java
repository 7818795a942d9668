/*
 * Resolves OrderDeatilContract.Model in two steps. The held Provider yields an OrderDeatilModel,
 * and OrderDeatilModule.provideOrderDeatilModel converts it to the contract type. get() delegates
 * to the static provideInstance, which delegates to the static proxy method, so code holding only
 * the module and provider can get the same result without building a factory. A null from the
 * module ends in a NullPointerException.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.OrderDeatilContract;
import com.soldavan.cy.mvp.model.OrderDeatilModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDeatilModule_ProvideOrderDeatilModelFactory implements Factory<OrderDeatilContract.Model> {
  private final OrderDeatilModule module;

  // Not read until get() runs, which lets the model be resolved lazily at request time.
  private final Provider<OrderDeatilModel> modelProvider;

  public OrderDeatilModule_ProvideOrderDeatilModelFactory(OrderDeatilModule module,
      Provider<OrderDeatilModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderDeatilContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static OrderDeatilContract.Model provideInstance(OrderDeatilModule module,
      Provider<OrderDeatilModel> modelProvider) {
    return proxyProvideOrderDeatilModel(module, modelProvider.get());
  }

  public static OrderDeatilModule_ProvideOrderDeatilModelFactory create(OrderDeatilModule module,
      Provider<OrderDeatilModel> modelProvider) {
    return new OrderDeatilModule_ProvideOrderDeatilModelFactory(module, modelProvider);
  }

  // Takes an already resolved model, so the provider step is skipped; the module still must not
  // return null.
  public static OrderDeatilContract.Model proxyProvideOrderDeatilModel(OrderDeatilModule instance,
      OrderDeatilModel model) {
    return Preconditions.checkNotNull(instance.provideOrderDeatilModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
