/*
 * Supplies a CommitAuthActivity with a CommitAuthPresenter, which is taken from the provider each
 * time injectMembers runs and forwarded to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.CommitAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommitAuthActivity_MembersInjector implements MembersInjector<CommitAuthActivity> {
  private final Provider<CommitAuthPresenter> mPresenterProvider;

  public CommitAuthActivity_MembersInjector(Provider<CommitAuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommitAuthActivity> create(
      Provider<CommitAuthPresenter> mPresenterProvider) {
    return new CommitAuthActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider's value is forwarded unchecked, so a null presenter from the binding reaches the
   * base helper as null.
   */
  @Override
  public void injectMembers(CommitAuthActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
