/*
 * Fills the Gson and Application fields of an existing SearchGDModel. Each injectMembers call
 * takes a value from both providers, Gson first, and passes them to the static setters.
 * SearchGDModel_Factory calls the same setters directly once the model is constructed. Repeating
 * the call overwrites earlier values.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchGDModel_MembersInjector implements MembersInjector<SearchGDModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchGDModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SearchGDModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SearchGDModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SearchGDModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment to the field, which needs package visibility; a null argument is stored
   * without a check.
   */
  public static void injectMGson(SearchGDModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SearchGDModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
