/*
 * Produces the Choose Server Success Model contract object in three steps. The stored Provider
 * builds a ChooseServerSuccessModel, the module's provideChooseServerSuccessModel receives it, and
 * Preconditions.checkNotNull stops a null result. get() and the static provideInstance share that
 * path, and neither keeps the result, so each call repeats the steps.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.ChooseServerSuccessContract;
import com.soldavan.cy.mvp.model.ChooseServerSuccessModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseServerSuccessModule_ProvideChooseServerSuccessModelFactory implements Factory<ChooseServerSuccessContract.Model> {
  private final ChooseServerSuccessModule module;

  private final Provider<ChooseServerSuccessModel> modelProvider;

  public ChooseServerSuccessModule_ProvideChooseServerSuccessModelFactory(
      ChooseServerSuccessModule module, Provider<ChooseServerSuccessModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChooseServerSuccessContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * Reads the provider first, so the module method never runs if that lookup throws.
   */
  public static ChooseServerSuccessContract.Model provideInstance(
      ChooseServerSuccessModule module, Provider<ChooseServerSuccessModel> modelProvider) {
    return proxyProvideChooseServerSuccessModel(module, modelProvider.get());
  }

  public static ChooseServerSuccessModule_ProvideChooseServerSuccessModelFactory create(
      ChooseServerSuccessModule module, Provider<ChooseServerSuccessModel> modelProvider) {
    return new ChooseServerSuccessModule_ProvideChooseServerSuccessModelFactory(
        module, modelProvider);
  }

  /**
   * The model argument goes to the module unchanged. Only the module's return value is checked for
   * null, not the argument.
   */
  public static ChooseServerSuccessContract.Model proxyProvideChooseServerSuccessModel(
      ChooseServerSuccessModule instance, ChooseServerSuccessModel model) {
    return Preconditions.checkNotNull(
        instance.provideChooseServerSuccessModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
