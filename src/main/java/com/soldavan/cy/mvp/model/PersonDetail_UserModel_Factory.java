/*
 * Builds PersonDetail_UserModel objects: the repository manager is passed to the constructor, and
 * then PersonDetail_UserModel_MembersInjector's static setters write the Gson and Application
 * values into the new object. The factory keeps only its three providers. get() and
 * provideInstance() share the build sequence, and create() merely packages providers into a
 * factory without calling any of them.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PersonDetail_UserModel_Factory implements Factory<PersonDetail_UserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonDetail_UserModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PersonDetail_UserModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PersonDetail_UserModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Each call builds a separate instance and calls every provider once; a null provider argument
    // throws a NullPointerException at its get().
    PersonDetail_UserModel instance = new PersonDetail_UserModel(repositoryManagerProvider.get());
    PersonDetail_UserModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PersonDetail_UserModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PersonDetail_UserModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PersonDetail_UserModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path: the mGson and mApplication fields are not written, so callers needing
   * them must inject them separately.
   */
  public static PersonDetail_UserModel newPersonDetail_UserModel(
      IRepositoryManager repositoryManager) {
    return new PersonDetail_UserModel(repositoryManager);
  }
}
