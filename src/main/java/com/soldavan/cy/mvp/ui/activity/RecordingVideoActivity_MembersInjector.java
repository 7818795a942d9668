/*
 * Gives RecordingVideoActivity its presenter. The constructor or create stores a provider, and
 * injectMembers later takes one presenter from it and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.RecordingVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordingVideoActivity_MembersInjector
    implements MembersInjector<RecordingVideoActivity> {
  private final Provider<RecordingVideoPresenter> mPresenterProvider;

  public RecordingVideoActivity_MembersInjector(
      Provider<RecordingVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecordingVideoActivity> create(
      Provider<RecordingVideoPresenter> mPresenterProvider) {
    return new RecordingVideoActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Calls get on each injection, so whether two activities share a presenter depends on how the
   * provider is bound.
   */
  @Override
  public void injectMembers(RecordingVideoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
