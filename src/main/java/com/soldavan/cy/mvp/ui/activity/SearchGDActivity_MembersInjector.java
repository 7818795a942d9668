/*
 * Injects a SearchGDPresenter into SearchGDActivity. A provider is stored at construction, and
 * each injectMembers call passes a newly requested presenter and the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.SearchGDPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchGDActivity_MembersInjector implements MembersInjector<SearchGDActivity> {
  /**
   * Final and set once, so one injector always draws from the same provider.
   */
  private final Provider<SearchGDPresenter> mPresenterProvider;

  public SearchGDActivity_MembersInjector(Provider<SearchGDPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchGDActivity> create(
      Provider<SearchGDPresenter> mPresenterProvider) {
    return new SearchGDActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchGDActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
