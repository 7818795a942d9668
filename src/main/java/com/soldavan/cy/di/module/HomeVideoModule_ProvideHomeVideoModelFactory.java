/*
 * Supplies the home-video model to a Dagger graph. get() routes through provideInstance, which
 * pulls a HomeVideoModel from the stored Provider and passes it to the module's
 * provideHomeVideoModel. The module's return value is then null-checked. There is no caching, so
 * both the provider and the module method run once per get() call.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.HomeVideoContract;
import com.soldavan.cy.mvp.model.HomeVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeVideoModule_ProvideHomeVideoModelFactory implements Factory<HomeVideoContract.Model> {
  private final HomeVideoModule module;

  /**
   * Called exactly once inside each provideInstance call, before the module method.
   */
  private final Provider<HomeVideoModel> modelProvider;

  public HomeVideoModule_ProvideHomeVideoModelFactory(HomeVideoModule module,
      Provider<HomeVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeVideoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HomeVideoContract.Model provideInstance(HomeVideoModule module,
      Provider<HomeVideoModel> modelProvider) {
    return proxyProvideHomeVideoModel(module, modelProvider.get());
  }

  public static HomeVideoModule_ProvideHomeVideoModelFactory create(HomeVideoModule module,
      Provider<HomeVideoModel> modelProvider) {
    return new HomeVideoModule_ProvideHomeVideoModelFactory(module, modelProvider);
  }

  /**
   * Entry point for callers that already have a HomeVideoModel in hand. A null return from the
   * module raises NullPointerException carrying this message.
   */
  public static HomeVideoContract.Model proxyProvideHomeVideoModel(HomeVideoModule instance,
      HomeVideoModel model) {
    return Preconditions.checkNotNull(instance.provideHomeVideoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
