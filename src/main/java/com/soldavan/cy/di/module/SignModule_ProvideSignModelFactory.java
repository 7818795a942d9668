/*
 * Produces SignContract.Model for Dagger in two steps: the held Provider<SignModel> yields a
 * SignModel, and SignModule.provideSignModel turns it into the contract type. get() passes both
 * held fields to provideInstance, which pulls the model and forwards it to proxyProvideSignModel.
 * Consumers receive whatever the module returns, which need not be the SignModel itself.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.SignContract;
import com.soldavan.cy.mvp.model.SignModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignModule_ProvideSignModelFactory implements Factory<SignContract.Model> {
  private final SignModule module;

  private final Provider<SignModel> modelProvider;

  public SignModule_ProvideSignModelFactory(SignModule module, Provider<SignModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SignContract.Model provideInstance(SignModule module,
      Provider<SignModel> modelProvider) {
    // modelProvider.get() runs on every call, so whether the same SignModel comes back depends on
    // how that provider is scoped.
    return proxyProvideSignModel(module, modelProvider.get());
  }

  public static SignModule_ProvideSignModelFactory create(SignModule module,
      Provider<SignModel> modelProvider) {
    return new SignModule_ProvideSignModelFactory(module, modelProvider);
  }

  public static SignContract.Model proxyProvideSignModel(SignModule instance, SignModel model) {
    // A null from the module stops here with this message; a null module fails earlier, when its
    // method is called.
    return Preconditions.checkNotNull(instance.provideSignModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
