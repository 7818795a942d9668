/*
 * Assigns Gson and Application values into the mGson and mApplication fields of an OrderDynModel.
 * injectMembers() pulls them from the providers given at construction, while the static setters
 * take them as arguments for OrderDynModel_Factory.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OrderDynModel_MembersInjector implements MembersInjector<OrderDynModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderDynModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OrderDynModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new OrderDynModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OrderDynModel instance) {
    // Providers are queried on every call rather than once, so repeated injection replaces any
    // earlier field values with whatever they return now.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(OrderDynModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OrderDynModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
