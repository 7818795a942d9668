package com.soldavan.cy.mvp.ui.fragment;

import com.soldavan.cy.BaseFragment_MembersInjector;
import com.soldavan.cy.mvp.presenter.OrderList_FPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter of OrderList_FFragment through the BaseFragment injector.
 */
public final class OrderList_FFragment_MembersInjector implements MembersInjector<OrderList_FFragment> {
  private final Provider<OrderList_FPresenter> mPresenterProvider;

  public OrderList_FFragment_MembersInjector(Provider<OrderList_FPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderList_FFragment> create(Provider<OrderList_FPresenter> mPresenterProvider) {
    return new OrderList_FFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderList_FFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
