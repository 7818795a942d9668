/*
 * Produces the Accout Model contract object. get() asks the Provider for an AccoutModel, passes it
 * into the module's provideAccoutModel and checks that result for null. The module and provider
 * are held in final fields, so one factory always works with the same pair.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.AccoutContract;
import com.soldavan.cy.mvp.model.AccoutModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccoutModule_ProvideAccoutModelFactory implements Factory<AccoutContract.Model> {
  private final AccoutModule module;

  private final Provider<AccoutModel> modelProvider;

  public AccoutModule_ProvideAccoutModelFactory(
      AccoutModule module, Provider<AccoutModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccoutContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AccoutContract.Model provideInstance(
      AccoutModule module, Provider<AccoutModel> modelProvider) {
    return proxyProvideAccoutModel(module, modelProvider.get());
  }

  public static AccoutModule_ProvideAccoutModelFactory create(
      AccoutModule module, Provider<AccoutModel> modelProvider) {
    // Static alternative to the constructor that holds the module and provider as given, without
    // calling either.
    return new AccoutModule_ProvideAccoutModelFactory(module, modelProvider);
  }

  public static AccoutContract.Model proxyProvideAccoutModel(
      AccoutModule instance, AccoutModel model) {
    return Preconditions.checkNotNull(
        instance.provideAccoutModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
