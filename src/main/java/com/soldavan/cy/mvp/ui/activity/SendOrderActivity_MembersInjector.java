/*
 * Supplies SendOrderActivity with a SendOrderPresenter. create wraps a provider in this injector,
 * and injectMembers resolves the presenter lazily and sets it through the base-activity injection
 * helper.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.SendOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendOrderActivity_MembersInjector implements MembersInjector<SendOrderActivity> {
  private final Provider<SendOrderPresenter> mPresenterProvider;

  public SendOrderActivity_MembersInjector(Provider<SendOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SendOrderActivity> create(
      Provider<SendOrderPresenter> mPresenterProvider) {
    return new SendOrderActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Nothing is resolved until this runs, so building the injector does not itself obtain a
   * presenter.
   */
  @Override
  public void injectMembers(SendOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
