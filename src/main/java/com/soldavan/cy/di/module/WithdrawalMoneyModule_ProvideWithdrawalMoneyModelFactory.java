/*
 * Produces WithdrawalMoneyContract.Model for Dagger. get() passes the stored WithdrawalMoneyModule
 * and Provider<WithdrawalMoneyModel> to provideInstance, which takes a WithdrawalMoneyModel from
 * the provider and hands it, with the module, to proxyProvideWithdrawalMoneyModel. That method
 * calls the module's provideWithdrawalMoneyModel and refuses a null result, so the module decides
 * which object is injected as the contract's Model.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.WithdrawalMoneyContract;
import com.soldavan.cy.mvp.model.WithdrawalMoneyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawalMoneyModule_ProvideWithdrawalMoneyModelFactory implements Factory<WithdrawalMoneyContract.Model> {
  private final WithdrawalMoneyModule module;

  /**
   * Read on every request, so whether one WithdrawalMoneyModel is shared depends on how this
   * provider is scoped.
   */
  private final Provider<WithdrawalMoneyModel> modelProvider;

  public WithdrawalMoneyModule_ProvideWithdrawalMoneyModelFactory(WithdrawalMoneyModule module,
      Provider<WithdrawalMoneyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WithdrawalMoneyContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static WithdrawalMoneyContract.Model provideInstance(WithdrawalMoneyModule module,
      Provider<WithdrawalMoneyModel> modelProvider) {
    // The model is fetched first, so a provider failure happens before the module runs.
    return proxyProvideWithdrawalMoneyModel(module, modelProvider.get());
  }

  public static WithdrawalMoneyModule_ProvideWithdrawalMoneyModelFactory create(
      WithdrawalMoneyModule module, Provider<WithdrawalMoneyModel> modelProvider) {
    // Does the same as the constructor; neither argument is checked until get() uses it.
    return new WithdrawalMoneyModule_ProvideWithdrawalMoneyModelFactory(module, modelProvider);
  }

  public static WithdrawalMoneyContract.Model proxyProvideWithdrawalMoneyModel(
      WithdrawalMoneyModule instance, WithdrawalMoneyModel model) {
    // This checks the module's return value, not the model passed in.
    return Preconditions.checkNotNull(instance.provideWithdrawalMoneyModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
