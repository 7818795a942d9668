package com.soldavan.cy.mvp.ui.fragment;

import com.soldavan.cy.BaseFragment_MembersInjector;
import com.soldavan.cy.mvp.presenter.TagHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter of TagHomeFragment through the BaseFragment injector.
 */
public final class TagHomeFragment_MembersInjector implements MembersInjector<TagHomeFragment> {
  private final Provider<TagHomePresenter> mPresenterProvider;

  public TagHomeFragment_MembersInjector(Provider<TagHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TagHomeFragment> create(Provider<TagHomePresenter> mPresenterProvider) {
    return new TagHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TagHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
