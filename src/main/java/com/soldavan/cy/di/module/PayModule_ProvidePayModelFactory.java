/*
 * Turns a PayModel into PayContract.Model for injection. get() passes the held module and provider
 * to provideInstance. That method resolves a PayModel and passes it to PayModule.providePayModel.
 * The returned model is null-checked before it reaches the caller.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.PayContract;
import com.soldavan.cy.mvp.model.PayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayModule_ProvidePayModelFactory implements Factory<PayContract.Model> {
  private final PayModule module;

  private final Provider<PayModel> modelProvider;

  public PayModule_ProvidePayModelFactory(PayModule module, Provider<PayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PayContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  // Static, so the same resolution runs without a factory instance. The provider is called once
  // per invocation.
  public static PayContract.Model provideInstance(PayModule module,
      Provider<PayModel> modelProvider) {
    return proxyProvidePayModel(module, modelProvider.get());
  }

  public static PayModule_ProvidePayModelFactory create(PayModule module,
      Provider<PayModel> modelProvider) {
    return new PayModule_ProvidePayModelFactory(module, modelProvider);
  }

  public static PayContract.Model proxyProvidePayModel(PayModule instance, PayModel model) {
    return Preconditions.checkNotNull(instance.providePayModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
