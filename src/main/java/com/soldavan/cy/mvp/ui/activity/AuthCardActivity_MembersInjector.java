/*
 * Injects an AuthCardPresenter into an AuthCardActivity: the provider kept at construction is
 * asked for a presenter on every injectMembers call, and the result goes to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.AuthCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthCardActivity_MembersInjector implements MembersInjector<AuthCardActivity> {
  private final Provider<AuthCardPresenter> mPresenterProvider;

  public AuthCardActivity_MembersInjector(Provider<AuthCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Builds a new injector on each call, and that injector holds nothing but the provider.
   */
  public static MembersInjector<AuthCardActivity> create(
      Provider<AuthCardPresenter> mPresenterProvider) {
    return new AuthCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthCardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
