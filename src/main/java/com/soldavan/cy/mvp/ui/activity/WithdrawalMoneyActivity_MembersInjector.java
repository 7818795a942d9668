/*
 * Supplies WithdrawalMoneyActivity with its presenter by storing a provider when built. In
 * injectMembers it passes the presenter that provider returns, together with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.WithdrawalMoneyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalMoneyActivity_MembersInjector implements MembersInjector<WithdrawalMoneyActivity> {
  private final Provider<WithdrawalMoneyPresenter> mPresenterProvider;

  public WithdrawalMoneyActivity_MembersInjector(Provider<WithdrawalMoneyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Returns the injector through its interface type, so callers depend only on MembersInjector and
   * not on this class.
   */
  public static MembersInjector<WithdrawalMoneyActivity> create(
      Provider<WithdrawalMoneyPresenter> mPresenterProvider) {
    return new WithdrawalMoneyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalMoneyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
