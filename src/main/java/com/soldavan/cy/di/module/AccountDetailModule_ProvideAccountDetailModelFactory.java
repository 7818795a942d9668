/*
 * Builds the Account Detail Model contract object in a fixed order. The stored Provider yields an
 * AccountDetailModel, the module's provideAccountDetailModel receives it, and the returned object
 * is checked for null. Both fields are final and set once in the constructor, and get() repeats
 * the whole chain each time it is called.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.AccountDetailContract;
import com.soldavan.cy.mvp.model.AccountDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDetailModule_ProvideAccountDetailModelFactory implements Factory<AccountDetailContract.Model> {
  private final AccountDetailModule module;

  private final Provider<AccountDetailModel> modelProvider;

  public AccountDetailModule_ProvideAccountDetailModelFactory(
      AccountDetailModule module, Provider<AccountDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccountDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AccountDetailContract.Model provideInstance(
      AccountDetailModule module, Provider<AccountDetailModel> modelProvider) {
    return proxyProvideAccountDetailModel(module, modelProvider.get());
  }

  public static AccountDetailModule_ProvideAccountDetailModelFactory create(
      AccountDetailModule module, Provider<AccountDetailModel> modelProvider) {
    return new AccountDetailModule_ProvideAccountDetailModelFactory(module, modelProvider);
  }

  /**
   * A null from the module method ends in a NullPointerException with the fixed message rather
   * than a null return.
   */
  public static AccountDetailContract.Model proxyProvideAccountDetailModel(
      AccountDetailModule instance, AccountDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideAccountDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
