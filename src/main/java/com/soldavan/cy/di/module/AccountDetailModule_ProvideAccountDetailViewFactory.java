/*
 * Supplies the Account Detail View contract object. get(), provideInstance and
 * proxyProvideAccountDetailView form a straight chain that ends in the module's
 * provideAccountDetailView call.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.AccountDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountDetailModule_ProvideAccountDetailViewFactory implements Factory<AccountDetailContract.View> {
  private final AccountDetailModule module;

  public AccountDetailModule_ProvideAccountDetailViewFactory(AccountDetailModule module) {
    this.module = module;
  }

  @Override
  public AccountDetailContract.View get() {
    return provideInstance(module);
  }

  public static AccountDetailContract.View provideInstance(AccountDetailModule module) {
    return proxyProvideAccountDetailView(module);
  }

  /**
   * Gives the same result as calling the constructor. The module must not be null, or the first
   * get() fails when it dereferences it.
   */
  public static AccountDetailModule_ProvideAccountDetailViewFactory create(
      AccountDetailModule module) {
    return new AccountDetailModule_ProvideAccountDetailViewFactory(module);
  }

  /**
   * Returns the module's object unchanged once it is known to be non-null.
   */
  public static AccountDetailContract.View proxyProvideAccountDetailView(
      AccountDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAccountDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
