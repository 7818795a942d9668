/*
 * Wires a ReportPresenter into a ReportActivity. The provider passed to create is kept and
 * consulted only when injectMembers runs, after which the presenter goes to the base-activity
 * helper.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.ReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<ReportPresenter> mPresenterProvider;

  public ReportActivity_MembersInjector(Provider<ReportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReportActivity> create(Provider<ReportPresenter> mPresenterProvider) {
    return new ReportActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The activity instance must already exist; only its presenter member is filled here.
   */
  @Override
  public void injectMembers(ReportActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
