package com.soldavan.cy.mvp.ui.fragment;

import com.soldavan.cy.BaseFragment_MembersInjector;
import com.soldavan.cy.mvp.presenter.SecretaryTidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter of SecretaryTideFragment through the BaseFragment injector.
 */
public final class SecretaryTideFragment_MembersInjector implements MembersInjector<SecretaryTideFragment> {
  private final Provider<SecretaryTidePresenter> mPresenterProvider;

  public SecretaryTideFragment_MembersInjector(Provider<SecretaryTidePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SecretaryTideFragment> create(Provider<SecretaryTidePresenter> mPresenterProvider) {
    return new SecretaryTideFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SecretaryTideFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
