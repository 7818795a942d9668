/*
 * Supplies the location-list view to a Dagger graph. Each get() calls the module's
 * provideLocationListView and checks the result for null. No value is kept between calls, so the
 * module alone decides whether one view object is reused.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.LocationListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationListModule_ProvideLocationListViewFactory implements Factory<LocationListContract.View> {
  private final LocationListModule module;

  public LocationListModule_ProvideLocationListViewFactory(LocationListModule module) {
    this.module = module;
  }

  @Override
  public LocationListContract.View get() {
    return provideInstance(module);
  }

  public static LocationListContract.View provideInstance(LocationListModule module) {
    return proxyProvideLocationListView(module);
  }

  public static LocationListModule_ProvideLocationListViewFactory create(
      LocationListModule module) {
    return new LocationListModule_ProvideLocationListViewFactory(module);
  }

  /**
   * A null from the module is not passed on; checkNotNull throws NullPointerException with this
   * message instead.
   */
  public static LocationListContract.View proxyProvideLocationListView(LocationListModule instance) {
    return Preconditions.checkNotNull(instance.provideLocationListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
