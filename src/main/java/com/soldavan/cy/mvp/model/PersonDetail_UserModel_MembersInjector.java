/*
 * Completes a PersonDetail_UserModel after construction by setting its mGson and mApplication
 * fields. injectMembers() reads both values from the stored providers, and the static setters take
 * them from the caller, as PersonDetail_UserModel_Factory does.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PersonDetail_UserModel_MembersInjector
    implements MembersInjector<PersonDetail_UserModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonDetail_UserModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PersonDetail_UserModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PersonDetail_UserModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PersonDetail_UserModel instance) {
    // Both providers are consulted on every call, Gson first; calling this again on the same
    // instance overwrites the earlier values, and null results are assigned without checks.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(PersonDetail_UserModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      PersonDetail_UserModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
