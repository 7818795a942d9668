package com.soldavan.cy.mvp.ui.fragment;

import com.soldavan.cy.BaseFragment_MembersInjector;
import com.soldavan.cy.mvp.presenter.MySelfPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter of MySelfFragment through the BaseFragment injector.
 */
public final class MySelfFragment_MembersInjector implements MembersInjector<MySelfFragment> {
  private final Provider<MySelfPresenter> mPresenterProvider;

  public MySelfFragment_MembersInjector(Provider<MySelfPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MySelfFragment> create(Provider<MySelfPresenter> mPresenterProvider) {
    return new MySelfFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MySelfFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
