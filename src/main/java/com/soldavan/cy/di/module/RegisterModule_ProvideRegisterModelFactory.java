/*
 * Produces a RegisterContract.Model by passing a RegisterModel from its Provider to the held
 * RegisterModule. The flow is get, then provideInstance, which fetches the model, then the proxy
 * method, which calls the module and rejects null.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.RegisterContract;
import com.soldavan.cy.mvp.model.RegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterModelFactory implements Factory<RegisterContract.Model> {
  private final RegisterModule module;

  /**
   * Called again on every get, so the factory itself keeps no model between calls.
   */
  private final Provider<RegisterModel> modelProvider;

  public RegisterModule_ProvideRegisterModelFactory(RegisterModule module,
      Provider<RegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static RegisterContract.Model provideInstance(RegisterModule module,
      Provider<RegisterModel> modelProvider) {
    return proxyProvideRegisterModel(module, modelProvider.get());
  }

  public static RegisterModule_ProvideRegisterModelFactory create(RegisterModule module,
      Provider<RegisterModel> modelProvider) {
    return new RegisterModule_ProvideRegisterModelFactory(module, modelProvider);
  }

  public static RegisterContract.Model proxyProvideRegisterModel(RegisterModule instance,
      RegisterModel model) {
    // A null result throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideRegisterModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
