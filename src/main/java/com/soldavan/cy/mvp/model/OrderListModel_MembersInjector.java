/*
 * Writes the Gson and Application dependencies into an OrderListModel that already exists. The
 * instance method draws both values from its stored providers, while the static injectMGson() and
 * injectMApplication() accept the values directly; OrderListModel_Factory calls the static ones
 * after construction.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OrderListModel_MembersInjector implements MembersInjector<OrderListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OrderListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new OrderListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OrderListModel instance) {
    // Direct field writes require mGson and mApplication to be non-private; a null from either
    // provider is stored unchecked.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(OrderListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OrderListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
