/*
 * Produces SplashContract.Model for Dagger by pulling a SplashModel from the held provider and
 * passing it through SplashModule.provideSplashModel. get(), provideInstance and
 * proxyProvideSplashModel each delegate to the next, and only the last one touches the module. The
 * static methods take their inputs as arguments, so they can run without a factory instance.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.SplashContract;
import com.soldavan.cy.mvp.model.SplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashModelFactory implements Factory<SplashContract.Model> {
  private final SplashModule module;

  /**
   * This provider is read once per provideInstance call and the SplashModel is never stored, so
   * reuse of one model depends on the provider's own scoping.
   */
  private final Provider<SplashModel> modelProvider;

  public SplashModule_ProvideSplashModelFactory(SplashModule module,
      Provider<SplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SplashContract.Model provideInstance(SplashModule module,
      Provider<SplashModel> modelProvider) {
    return proxyProvideSplashModel(module, modelProvider.get());
  }

  public static SplashModule_ProvideSplashModelFactory create(SplashModule module,
      Provider<SplashModel> modelProvider) {
    // Does the same as the constructor; neither argument is checked for null at this point.
    return new SplashModule_ProvideSplashModelFactory(module, modelProvider);
  }

  public static SplashContract.Model proxyProvideSplashModel(SplashModule instance,
      SplashModel model) {
    // Rejects a null return from the module with the quoted message, so consumers never receive
    // null.
    return Preconditions.checkNotNull(instance.provideSplashModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
