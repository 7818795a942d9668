/*
 * Injects the Gson and Application fields into an existing SendOrderModel. injectMembers obtains a
 * value from each provider per call, Gson before Application, and passes it to the static setters.
 * SendOrderModel_Factory uses those setters directly after construction. A repeated call replaces
 * the current field values.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendOrderModel_MembersInjector implements MembersInjector<SendOrderModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SendOrderModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SendOrderModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SendOrderModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SendOrderModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, so it needs package visibility, and a null argument is kept
   * unchanged.
   */
  public static void injectMGson(SendOrderModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SendOrderModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
