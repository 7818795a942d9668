/*
 * Fills in ServiceGirlListActivity's presenter. The provider captured by the constructor is asked
 * for a ServiceGirlListPresenter whenever injectMembers runs, and the result is passed with the
 * activity to the base-activity helper.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.ServiceGirlListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceGirlListActivity_MembersInjector implements MembersInjector<ServiceGirlListActivity> {
  private final Provider<ServiceGirlListPresenter> mPresenterProvider;

  public ServiceGirlListActivity_MembersInjector(Provider<ServiceGirlListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceGirlListActivity> create(
      Provider<ServiceGirlListPresenter> mPresenterProvider) {
    return new ServiceGirlListActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Each call requests a presenter again, so calling it twice on one activity asks the provider
   * twice.
   */
  @Override
  public void injectMembers(ServiceGirlListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
