/*
 * Supplies the About Me screen's Model contract object. get() takes a concrete AboutMeModel from
 * the injected Provider, passes it to the module's provideAboutMeModel, and rejects a null result.
 * No result is cached here, so each get() asks the provider and the module again.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.AboutMeContract;
import com.soldavan.cy.mvp.model.AboutMeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutMeModule_ProvideAboutMeModelFactory implements Factory<AboutMeContract.Model> {
  private final AboutMeModule module;

  private final Provider<AboutMeModel> modelProvider;

  public AboutMeModule_ProvideAboutMeModelFactory(
      AboutMeModule module, Provider<AboutMeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AboutMeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * Static path usable without a factory instance. The provider is queried on every call, before
   * the module method runs.
   */
  public static AboutMeContract.Model provideInstance(
      AboutMeModule module, Provider<AboutMeModel> modelProvider) {
    return proxyProvideAboutMeModel(module, modelProvider.get());
  }

  public static AboutMeModule_ProvideAboutMeModelFactory create(
      AboutMeModule module, Provider<AboutMeModel> modelProvider) {
    return new AboutMeModule_ProvideAboutMeModelFactory(module, modelProvider);
  }

  public static AboutMeContract.Model proxyProvideAboutMeModel(
      AboutMeModule instance, AboutMeModel model) {
    return Preconditions.checkNotNull(
        instance.provideAboutMeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
