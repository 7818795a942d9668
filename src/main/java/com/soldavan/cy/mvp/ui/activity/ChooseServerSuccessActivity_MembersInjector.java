/*
 * Injects a ChooseServerSuccessPresenter into a ChooseServerSuccessActivity, reading the presenter
 * at each injectMembers call from the provider held since construction and passing it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.ChooseServerSuccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseServerSuccessActivity_MembersInjector implements MembersInjector<ChooseServerSuccessActivity> {
  private final Provider<ChooseServerSuccessPresenter> mPresenterProvider;

  /**
   * Accepts the provider without a null check, so a null here only surfaces as a
   * NullPointerException when injectMembers calls get.
   */
  public ChooseServerSuccessActivity_MembersInjector(
      Provider<ChooseServerSuccessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseServerSuccessActivity> create(
      Provider<ChooseServerSuccessPresenter> mPresenterProvider) {
    return new ChooseServerSuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseServerSuccessActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
