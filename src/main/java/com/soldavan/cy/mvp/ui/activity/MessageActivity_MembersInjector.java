/*
 * Fills a MessageActivity with its presenter, a titles array and a MsgAdapter taken from three
 * providers. On each injectMembers call the presenter is passed to
 * BaseActivity_MembersInjector.injectMPresenter first. Then the titles array and the adapter are
 * written directly to the activity's fields.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.MessagePresenter;
import com.soldavan.cy.mvp.ui.adapter.MsgAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  private final Provider<String[]> titlesProvider;

  private final Provider<MsgAdapter> msgAdapterProvider;

  public MessageActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider,
      Provider<String[]> titlesProvider, Provider<MsgAdapter> msgAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.titlesProvider = titlesProvider;
    this.msgAdapterProvider = msgAdapterProvider;
  }

  public static MembersInjector<MessageActivity> create(
      Provider<MessagePresenter> mPresenterProvider, Provider<String[]> titlesProvider,
      Provider<MsgAdapter> msgAdapterProvider) {
    return new MessageActivity_MembersInjector(mPresenterProvider, titlesProvider, msgAdapterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectTitles(instance, titlesProvider.get());
    injectMsgAdapter(instance, msgAdapterProvider.get());
  }

  /**
   * Assigns the array reference without copying it, so changes to its elements made through any
   * other holder of that array show up in the activity.
   */
  public static void injectTitles(MessageActivity instance, String[] titles) {
    instance.titles = titles;
  }

  /**
   * Does the same kind of direct field write as injectTitles, and injectMembers calls it after the
   * titles have been set.
   */
  public static void injectMsgAdapter(MessageActivity instance, MsgAdapter msgAdapter) {
    instance.msgAdapter = msgAdapter;
  }
}
