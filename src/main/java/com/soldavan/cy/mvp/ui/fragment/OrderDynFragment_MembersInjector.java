package com.soldavan.cy.mvp.ui.fragment;

import com.soldavan.cy.BaseFragment_MembersInjector;
import com.soldavan.cy.mvp.presenter.OrderDynPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter of OrderDynFragment through the BaseFragment injector.
 */
public final class OrderDynFragment_MembersInjector implements MembersInjector<OrderDynFragment> {
  private final Provider<OrderDynPresenter> mPresenterProvider;

  public OrderDynFragment_MembersInjector(Provider<OrderDynPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDynFragment> create(Provider<OrderDynPresenter> mPresenterProvider) {
    return new OrderDynFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDynFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
