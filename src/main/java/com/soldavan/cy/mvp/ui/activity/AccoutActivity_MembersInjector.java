/*
 * Wires an AccoutPresenter into an AccoutActivity, pulling the presenter from the stored provider
 * at each injectMembers call and handing it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.AccoutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccoutActivity_MembersInjector implements MembersInjector<AccoutActivity> {
  private final Provider<AccoutPresenter> mPresenterProvider;

  public AccoutActivity_MembersInjector(Provider<AccoutPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor and performs no validation of the
   * provider.
   */
  public static MembersInjector<AccoutActivity> create(
      Provider<AccoutPresenter> mPresenterProvider) {
    return new AccoutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccoutActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
