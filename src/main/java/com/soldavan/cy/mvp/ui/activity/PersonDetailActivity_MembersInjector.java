/*
 * Injects a PersonDetailPresenter into a PersonDetailActivity, getting the presenter from the
 * stored provider at each injectMembers call and forwarding it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.PersonDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonDetailActivity_MembersInjector implements MembersInjector<PersonDetailActivity> {
  private final Provider<PersonDetailPresenter> mPresenterProvider;

  public PersonDetailActivity_MembersInjector(Provider<PersonDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonDetailActivity> create(
      Provider<PersonDetailPresenter> mPresenterProvider) {
    return new PersonDetailActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Fetches from the provider on every call, so injecting the same activity twice passes a
   * presenter to the base helper twice.
   */
  @Override
  public void injectMembers(PersonDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
