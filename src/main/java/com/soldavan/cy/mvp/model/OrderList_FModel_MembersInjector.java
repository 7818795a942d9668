/*
 * Injects fields into an OrderList_FModel after it is built. injectMembers() sets mGson then
 * mApplication from the two providers it holds, and the static setters do the same with
 * caller-supplied values, which is the path OrderList_FModel_Factory takes.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OrderList_FModel_MembersInjector implements MembersInjector<OrderList_FModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderList_FModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OrderList_FModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new OrderList_FModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OrderList_FModel instance) {
    // Nothing guards against repeat calls, so each one reads fresh provider values and overwrites
    // both fields.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(OrderList_FModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OrderList_FModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
