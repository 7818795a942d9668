/*
 * Injects a MorePresenter and a MoreAdapter into a MoreActivity. injectMembers fetches the
 * presenter and passes it to BaseActivity_MembersInjector.injectMPresenter. It then fetches the
 * adapter and assigns it to the activity's moreAdapter field.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.MorePresenter;
import com.soldavan.cy.mvp.ui.adapter.MoreAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreActivity_MembersInjector implements MembersInjector<MoreActivity> {
  private final Provider<MorePresenter> mPresenterProvider;

  private final Provider<MoreAdapter> moreAdapterProvider;

  public MoreActivity_MembersInjector(Provider<MorePresenter> mPresenterProvider,
      Provider<MoreAdapter> moreAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.moreAdapterProvider = moreAdapterProvider;
  }

  public static MembersInjector<MoreActivity> create(Provider<MorePresenter> mPresenterProvider,
      Provider<MoreAdapter> moreAdapterProvider) {
    return new MoreActivity_MembersInjector(mPresenterProvider, moreAdapterProvider);
  }

  @Override
  public void injectMembers(MoreActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMoreAdapter(instance, moreAdapterProvider.get());
  }

  /**
   * Public and static so the adapter field can be set on its own, without the presenter; it writes
   * the field directly and does no null check.
   */
  public static void injectMoreAdapter(MoreActivity instance, MoreAdapter moreAdapter) {
    instance.moreAdapter = moreAdapter;
  }
}
