/*
 * Supplies the home model to a Dagger graph. get() calls provideInstance, which takes a HomeModel
 * from the held Provider and hands it to the module's provideHomeModel. Each call repeats both
 * steps, because this class keeps no instance of its own.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.HomeContract;
import com.soldavan.cy.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeModelFactory implements Factory<HomeContract.Model> {
  private final HomeModule module;

  /**
   * Read on every get(). A scoped provider upstream decides whether the same HomeModel comes back
   * each time.
   */
  private final Provider<HomeModel> modelProvider;

  public HomeModule_ProvideHomeModelFactory(HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HomeContract.Model provideInstance(HomeModule module,
      Provider<HomeModel> modelProvider) {
    return proxyProvideHomeModel(module, modelProvider.get());
  }

  public static HomeModule_ProvideHomeModelFactory create(HomeModule module,
      Provider<HomeModel> modelProvider) {
    return new HomeModule_ProvideHomeModelFactory(module, modelProvider);
  }

  /**
   * Usable without a Provider when the HomeModel is already built. A null from the module makes
   * checkNotNull throw NullPointerException.
   */
  public static HomeContract.Model proxyProvideHomeModel(HomeModule instance, HomeModel model) {
    return Preconditions.checkNotNull(instance.provideHomeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
