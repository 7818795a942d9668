/*
 * Fills an AddServerActivity with its presenter and three string lists taken from Dagger
 * providers. The presenter goes through BaseActivity_MembersInjector.injectMPresenter first. Then
 * the image URL, title and subtitle lists are written directly to the activity's fields, in that
 * order. Each injectMembers call queries all four providers again.
 */
package com.soldavan.cy.mvp.ui.activity;

import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.mvp.presenter.AddServerPresenter;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class AddServerActivity_MembersInjector implements MembersInjector<AddServerActivity> {
  private final Provider<AddServerPresenter> mPresenterProvider;

  /**
   * Three providers share the type ArrayList<String>, so they are told apart only by their
   * position among the constructor arguments, and swapping arguments would silently swap the
   * lists.
   */
  private final Provider<ArrayList<String>> imageUrlsProvider;

  private final Provider<ArrayList<String>> titlesProvider;

  private final Provider<ArrayList<String>> subTitlesProvider;

  public AddServerActivity_MembersInjector(Provider<AddServerPresenter> mPresenterProvider,
      Provider<ArrayList<String>> imageUrlsProvider, Provider<ArrayList<String>> titlesProvider,
      Provider<ArrayList<String>> subTitlesProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.imageUrlsProvider = imageUrlsProvider;
    this.titlesProvider = titlesProvider;
    this.subTitlesProvider = subTitlesProvider;
  }

  public static MembersInjector<AddServerActivity> create(
      Provider<AddServerPresenter> mPresenterProvider,
      Provider<ArrayList<String>> imageUrlsProvider, Provider<ArrayList<String>> titlesProvider,
      Provider<ArrayList<String>> subTitlesProvider) {
    return new AddServerActivity_MembersInjector(mPresenterProvider, imageUrlsProvider, titlesProvider, subTitlesProvider);
  }

  @Override
  public void injectMembers(AddServerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectImageUrls(instance, imageUrlsProvider.get());
    injectTitles(instance, titlesProvider.get());
    injectSubTitles(instance, subTitlesProvider.get());
  }

  /**
   * Stores the given list reference as it is, without copying it, so the activity sees any later
   * changes made through that reference.
   */
  public static void injectImageUrls(AddServerActivity instance, ArrayList<String> imageUrls) {
    instance.imageUrls = imageUrls;
  }

  public static void injectTitles(AddServerActivity instance, ArrayList<String> titles) {
    instance.titles = titles;
  }

  public static void injectSubTitles(AddServerActivity instance, ArrayList<String> subTitles) {
    instance.subTitles = subTitles;
  }
}
