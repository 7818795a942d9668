/*
 * Supplies RecordingVideo2Activity with its presenter through Dagger's MembersInjector contract. A
 * provider is captured at construction. Each injectMembers call pulls a presenter from it and
 * hands it to the base activity's injection helper.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.RecordingVideo2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordingVideo2Activity_MembersInjector
    implements MembersInjector<RecordingVideo2Activity> {
  /**
   * Source of presenters, queried on every injection rather than once here.
   */
  private final Provider<RecordingVideo2Presenter> mPresenterProvider;

  public RecordingVideo2Activity_MembersInjector(
      Provider<RecordingVideo2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecordingVideo2Activity> create(
      Provider<RecordingVideo2Presenter> mPresenterProvider) {
    return new RecordingVideo2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecordingVideo2Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
