/*
 * Gives an AuthStateActivity its AuthStatePresenter by fetching one from the stored provider on
 * each injectMembers call and forwarding it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.AuthStatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthStateActivity_MembersInjector implements MembersInjector<AuthStateActivity> {
  private final Provider<AuthStatePresenter> mPresenterProvider;

  public AuthStateActivity_MembersInjector(Provider<AuthStatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthStateActivity> create(
      Provider<AuthStatePresenter> mPresenterProvider) {
    return new AuthStateActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Each call fetches a value from the provider again, and whether that value is a new presenter
   * depends on how the provider is bound.
   */
  @Override
  public void injectMembers(AuthStateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
