/*
 * Supplies a ServiceGirlListContract.Model by handing a ServiceGirlListModel from a Provider to
 * the held ServiceGirlListModule. A call to get goes through provideInstance, which pulls the
 * model, and then the proxy method, which calls the module and rejects a null result.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.ServiceGirlListContract;
import com.soldavan.cy.mvp.model.ServiceGirlListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceGirlListModule_ProvideServiceGirlListModelFactory implements Factory<ServiceGirlListContract.Model> {
  private final ServiceGirlListModule module;

  /**
   * Queried on every get call, and its result passes straight to the module without being kept
   * here.
   */
  private final Provider<ServiceGirlListModel> modelProvider;

  public ServiceGirlListModule_ProvideServiceGirlListModelFactory(ServiceGirlListModule module,
      Provider<ServiceGirlListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ServiceGirlListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ServiceGirlListContract.Model provideInstance(ServiceGirlListModule module,
      Provider<ServiceGirlListModel> modelProvider) {
    return proxyProvideServiceGirlListModel(module, modelProvider.get());
  }

  public static ServiceGirlListModule_ProvideServiceGirlListModelFactory create(
      ServiceGirlListModule module, Provider<ServiceGirlListModel> modelProvider) {
    return new ServiceGirlListModule_ProvideServiceGirlListModelFactory(module, modelProvider);
  }

  public static ServiceGirlListContract.Model proxyProvideServiceGirlListModel(
      ServiceGirlListModule instance, ServiceGirlListModel model) {
    // If the module method returns null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideServiceGirlListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
