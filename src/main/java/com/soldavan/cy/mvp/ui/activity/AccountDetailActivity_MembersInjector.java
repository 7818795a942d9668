/*
 * Supplies an AccountDetailActivity with its AccountDetailPresenter: create wraps a provider, and
 * injectMembers fetches one presenter from it per call and hands it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.AccountDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountDetailActivity_MembersInjector implements MembersInjector<AccountDetailActivity> {
  private final Provider<AccountDetailPresenter> mPresenterProvider;

  public AccountDetailActivity_MembersInjector(Provider<AccountDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountDetailActivity> create(
      Provider<AccountDetailPresenter> mPresenterProvider) {
    return new AccountDetailActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * No other members are set here, and a null from the provider is passed through unchanged.
   */
  @Override
  public void injectMembers(AccountDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
