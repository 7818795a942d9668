/*
 * Injects a HomeVideoPresenter into a HomeVideoActivity. The presenter provider given to create or
 * to the constructor is read on every injectMembers call, and its result is passed to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.HomeVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeVideoActivity_MembersInjector implements MembersInjector<HomeVideoActivity> {
  private final Provider<HomeVideoPresenter> mPresenterProvider;

  public HomeVideoActivity_MembersInjector(Provider<HomeVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeVideoActivity> create(
      Provider<HomeVideoPresenter> mPresenterProvider) {
    return new HomeVideoActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Only the presenter is injected, and this injector sets no other members on the activity.
   */
  @Override
  public void injectMembers(HomeVideoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
