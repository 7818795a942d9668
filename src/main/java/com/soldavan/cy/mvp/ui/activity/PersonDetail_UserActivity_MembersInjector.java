/*
 * Supplies a PersonDetail_UserActivity with a PersonDetail_UserPresenter, which is fetched on each
 * injectMembers call from the provider held since construction and handed to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.PersonDetail_UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonDetail_UserActivity_MembersInjector implements MembersInjector<PersonDetail_UserActivity> {
  private final Provider<PersonDetail_UserPresenter> mPresenterProvider;

  /**
   * Keeps the provider for later, and no presenter is requested and no null check is done until
   * injection.
   */
  public PersonDetail_UserActivity_MembersInjector(
      Provider<PersonDetail_UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonDetail_UserActivity> create(
      Provider<PersonDetail_UserPresenter> mPresenterProvider) {
    return new PersonDetail_UserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonDetail_UserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
