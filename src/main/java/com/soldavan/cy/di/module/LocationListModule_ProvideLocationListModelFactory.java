/*
 * Supplies the location-list model to a Dagger graph. get() delegates to provideInstance, which
 * obtains a LocationListModel from the held Provider and hands it to the module's
 * provideLocationListModel. The module's result is then required to be non-null. Because nothing
 * is cached here, every get() call invokes the provider and then the module in that order.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.LocationListContract;
import com.soldavan.cy.mvp.model.LocationListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationListModule_ProvideLocationListModelFactory implements Factory<LocationListContract.Model> {
  private final LocationListModule module;

  /**
   * Its get() runs once per request. Whether repeated requests share one LocationListModel depends
   * on how this provider is scoped, not on this class.
   */
  private final Provider<LocationListModel> modelProvider;

  public LocationListModule_ProvideLocationListModelFactory(LocationListModule module,
      Provider<LocationListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LocationListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LocationListContract.Model provideInstance(LocationListModule module,
      Provider<LocationListModel> modelProvider) {
    return proxyProvideLocationListModel(module, modelProvider.get());
  }

  public static LocationListModule_ProvideLocationListModelFactory create(
      LocationListModule module, Provider<LocationListModel> modelProvider) {
    return new LocationListModule_ProvideLocationListModelFactory(module, modelProvider);
  }

  /**
   * Bypasses the Provider for callers holding a ready LocationListModel. If the module returns
   * null, checkNotNull throws NullPointerException with the message shown.
   */
  public static LocationListContract.Model proxyProvideLocationListModel(
      LocationListModule instance, LocationListModel model) {
    return Preconditions.checkNotNull(instance.provideLocationListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
