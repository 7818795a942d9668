/*
 * Produces a SendOrderContract.Model by passing a SendOrderModel from its Provider to the held
 * SendOrderModule. The flow is get, then provideInstance, which fetches the model, then the proxy
 * method, which calls the module and rejects null.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.SendOrderContract;
import com.soldavan.cy.mvp.model.SendOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SendOrderModule_ProvideSendOrderModelFactory implements Factory<SendOrderContract.Model> {
  private final SendOrderModule module;

  /**
   * Asked again on every get, so whether each call gets the same model depends on this provider.
   */
  private final Provider<SendOrderModel> modelProvider;

  public SendOrderModule_ProvideSendOrderModelFactory(SendOrderModule module,
      Provider<SendOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SendOrderContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SendOrderContract.Model provideInstance(SendOrderModule module,
      Provider<SendOrderModel> modelProvider) {
    return proxyProvideSendOrderModel(module, modelProvider.get());
  }

  public static SendOrderModule_ProvideSendOrderModelFactory create(SendOrderModule module,
      Provider<SendOrderModel> modelProvider) {
    return new SendOrderModule_ProvideSendOrderModelFactory(module, modelProvider);
  }

  public static SendOrderContract.Model proxyProvideSendOrderModel(SendOrderModule instance,
      SendOrderModel model) {
    // A null result throws NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideSendOrderModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
