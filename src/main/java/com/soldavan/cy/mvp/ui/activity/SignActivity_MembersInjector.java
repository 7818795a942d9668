/*
 * Hands SignActivity its SignPresenter. A provider is stored once, and injectMembers draws from it
 * and delegates the assignment to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.SignPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignActivity_MembersInjector implements MembersInjector<SignActivity> {
  private final Provider<SignPresenter> mPresenterProvider;

  public SignActivity_MembersInjector(Provider<SignPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Convenience factory that returns the same injector the public constructor would build.
   */
  public static MembersInjector<SignActivity> create(Provider<SignPresenter> mPresenterProvider) {
    return new SignActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
