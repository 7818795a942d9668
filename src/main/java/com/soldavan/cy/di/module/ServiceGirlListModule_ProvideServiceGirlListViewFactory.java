/*
 * Returns the ServiceGirlListContract.View that the held module builds each time get runs, through
 * provideInstance and the proxy method. The module is the only input, so this factory adds no
 * state of its own.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.ServiceGirlListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceGirlListModule_ProvideServiceGirlListViewFactory implements Factory<ServiceGirlListContract.View> {
  private final ServiceGirlListModule module;

  public ServiceGirlListModule_ProvideServiceGirlListViewFactory(ServiceGirlListModule module) {
    this.module = module;
  }

  @Override
  public ServiceGirlListContract.View get() {
    return provideInstance(module);
  }

  public static ServiceGirlListContract.View provideInstance(ServiceGirlListModule module) {
    return proxyProvideServiceGirlListView(module);
  }

  public static ServiceGirlListModule_ProvideServiceGirlListViewFactory create(
      ServiceGirlListModule module) {
    return new ServiceGirlListModule_ProvideServiceGirlListViewFactory(module);
  }

  public static ServiceGirlListContract.View proxyProvideServiceGirlListView(
      ServiceGirlListModule instance) {
    // A null view from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideServiceGirlListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
