/*
 * Builds WXPayEntryContract.Model for Dagger from two inputs held as fields: the WXPayEntryModule
 * and a Provider<WXPayEntryModel>. get() calls provideInstance, which pulls a WXPayEntryModel from
 * the provider and passes it with the module to proxyProvideWXPayEntryModel; that method calls
 * provideWXPayEntryModel and rejects a null result. Consumers get the module's return value, typed
 * as the contract's Model.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.WXPayEntryContract;
import com.soldavan.cy.mvp.model.WXPayEntryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WXPayEntryModule_ProvideWXPayEntryModelFactory implements Factory<WXPayEntryContract.Model> {
  private final WXPayEntryModule module;

  /**
   * This provider is asked for a WXPayEntryModel on every request, and the result is not kept
   * here.
   */
  private final Provider<WXPayEntryModel> modelProvider;

  public WXPayEntryModule_ProvideWXPayEntryModelFactory(WXPayEntryModule module,
      Provider<WXPayEntryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WXPayEntryContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static WXPayEntryContract.Model provideInstance(WXPayEntryModule module,
      Provider<WXPayEntryModel> modelProvider) {
    return proxyProvideWXPayEntryModel(module, modelProvider.get());
  }

  public static WXPayEntryModule_ProvideWXPayEntryModelFactory create(WXPayEntryModule module,
      Provider<WXPayEntryModel> modelProvider) {
    // Does the same as the constructor; nothing is validated at creation, so a null argument only
    // shows up on the first get().
    return new WXPayEntryModule_ProvideWXPayEntryModelFactory(module, modelProvider);
  }

  public static WXPayEntryContract.Model proxyProvideWXPayEntryModel(WXPayEntryModule instance,
      WXPayEntryModel model) {
    // This null check guards the module's output, not the model argument passed into it.
    return Preconditions.checkNotNull(instance.provideWXPayEntryModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
