/*
 * Supplies an OrderDeatilActivity with an OrderDeatilPresenter: the stored provider is asked once
 * per injectMembers call, and the presenter is forwarded to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.OrderDeatilPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDeatilActivity_MembersInjector implements MembersInjector<OrderDeatilActivity> {
  private final Provider<OrderDeatilPresenter> mPresenterProvider;

  /**
   * Stores the provider only, and nothing is fetched until injectMembers runs, so a null provider
   * fails there.
   */
  public OrderDeatilActivity_MembersInjector(Provider<OrderDeatilPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDeatilActivity> create(
      Provider<OrderDeatilPresenter> mPresenterProvider) {
    return new OrderDeatilActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDeatilActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
