/*
 * Gives Dagger the WithdrawalMoneyContract.View returned by
 * WithdrawalMoneyModule.provideWithdrawalMoneyView(), with each get() going through
 * provideInstance and then proxyProvideWithdrawalMoneyView, where the module is called and its
 * result checked.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.WithdrawalMoneyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalMoneyModule_ProvideWithdrawalMoneyViewFactory implements Factory<WithdrawalMoneyContract.View> {
  private final WithdrawalMoneyModule module;

  public WithdrawalMoneyModule_ProvideWithdrawalMoneyViewFactory(WithdrawalMoneyModule module) {
    this.module = module;
  }

  @Override
  public WithdrawalMoneyContract.View get() {
    // No view is cached, so every get() asks the module again.
    return provideInstance(module);
  }

  public static WithdrawalMoneyContract.View provideInstance(WithdrawalMoneyModule module) {
    return proxyProvideWithdrawalMoneyView(module);
  }

  public static WithdrawalMoneyModule_ProvideWithdrawalMoneyViewFactory create(
      WithdrawalMoneyModule module) {
    return new WithdrawalMoneyModule_ProvideWithdrawalMoneyViewFactory(module);
  }

  public static WithdrawalMoneyContract.View proxyProvideWithdrawalMoneyView(
      WithdrawalMoneyModule instance) {
    // A null view is refused here with the quoted message; a null module throws
    // NullPointerException before this check is reached.
    return Preconditions.checkNotNull(instance.provideWithdrawalMoneyView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
