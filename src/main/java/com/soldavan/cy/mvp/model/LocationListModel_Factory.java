/*
 * Supplies LocationListModel instances to Dagger. get forwards the three stored providers to
 * provideInstance. That method constructs the model with the repository manager, then sets Gson
 * and Application through LocationListModel_MembersInjector. Each call returns a newly constructed
 * model, since nothing is cached.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationListModel_Factory implements Factory<LocationListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LocationListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LocationListModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LocationListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager is the sole constructor argument. The other two dependencies can only
    // be written afterwards because they are fields, so this order must hold.
    LocationListModel instance = new LocationListModel(repositoryManagerProvider.get());
    LocationListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LocationListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LocationListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LocationListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds through the constructor alone. Neither mGson nor mApplication is assigned here, so
   * callers taking this path must inject those fields themselves.
   */
  public static LocationListModel newLocationListModel(IRepositoryManager repositoryManager) {
    return new LocationListModel(repositoryManager);
  }
}
