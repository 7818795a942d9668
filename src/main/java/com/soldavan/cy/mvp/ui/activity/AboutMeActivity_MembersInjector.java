/*
 * Injects an AboutMePresenter into an AboutMeActivity by asking the stored provider for a
 * presenter on each injectMembers call and passing it to the shared
 * BaseActivity_MembersInjector.injectMPresenter helper.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.AboutMePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutMeActivity_MembersInjector implements MembersInjector<AboutMeActivity> {
  private final Provider<AboutMePresenter> mPresenterProvider;

  /**
   * Keeps the provider without checking it, and does not query it until injection.
   */
  public AboutMeActivity_MembersInjector(Provider<AboutMePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutMeActivity> create(
      Provider<AboutMePresenter> mPresenterProvider) {
    return new AboutMeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutMeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
