/*
 * Wires a LocationListPresenter into a LocationListActivity by reading the stored provider at each
 * injectMembers call and forwarding the presenter to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.LocationListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationListActivity_MembersInjector implements MembersInjector<LocationListActivity> {
  private final Provider<LocationListPresenter> mPresenterProvider;

  /**
   * Holds the provider rather than a presenter, so the presenter is obtained at injection time,
   * not here.
   */
  public LocationListActivity_MembersInjector(Provider<LocationListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LocationListActivity> create(
      Provider<LocationListPresenter> mPresenterProvider) {
    return new LocationListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocationListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
