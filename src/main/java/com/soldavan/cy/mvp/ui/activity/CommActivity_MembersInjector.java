/*
 * Hands a CommPresenter to a CommActivity: once per call, injectMembers asks the stored provider
 * for a presenter and passes it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.CommPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommActivity_MembersInjector implements MembersInjector<CommActivity> {
  private final Provider<CommPresenter> mPresenterProvider;

  public CommActivity_MembersInjector(Provider<CommPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that just calls the constructor, so the provider is kept for later rather than queried
   * now.
   */
  public static MembersInjector<CommActivity> create(
      Provider<CommPresenter> mPresenterProvider) {
    return new CommActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
