/*
 * Injects an OrderListPresenter and an OrderlistAdapter into an OrderListActivity. Each
 * injectMembers call sends the presenter to BaseActivity_MembersInjector.injectMPresenter. It then
 * reads the adapter provider and stores the adapter in the activity's myPagerAdapter field.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.OrderListPresenter;
import com.soldavan.cy.mvp.ui.adapter.OrderlistAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListActivity_MembersInjector implements MembersInjector<OrderListActivity> {
  private final Provider<OrderListPresenter> mPresenterProvider;

  /**
   * Yields the OrderlistAdapter that is stored into the activity field myPagerAdapter, and it is
   * queried after the presenter provider on every injection.
   */
  private final Provider<OrderlistAdapter> myPagerAdapterProvider;

  public OrderListActivity_MembersInjector(Provider<OrderListPresenter> mPresenterProvider,
      Provider<OrderlistAdapter> myPagerAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.myPagerAdapterProvider = myPagerAdapterProvider;
  }

  public static MembersInjector<OrderListActivity> create(
      Provider<OrderListPresenter> mPresenterProvider,
      Provider<OrderlistAdapter> myPagerAdapterProvider) {
    return new OrderListActivity_MembersInjector(mPresenterProvider, myPagerAdapterProvider);
  }

  @Override
  public void injectMembers(OrderListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMyPagerAdapter(instance, myPagerAdapterProvider.get());
  }

  /**
   * This is a direct field write, so the activity's myPagerAdapter field must be visible to this
   * package.
   */
  public static void injectMyPagerAdapter(OrderListActivity instance,
      OrderlistAdapter myPagerAdapter) {
    instance.myPagerAdapter = myPagerAdapter;
  }
}
