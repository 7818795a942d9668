/*
 * Produces the Add Server Model contract object by passing the provider's AddServerModel into the
 * module's provideAddServerModel and refusing a null result. Control runs from get() to
 * provideInstance to proxyProvideAddServerModel, and only the first step touches the stored
 * fields.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.AddServerContract;
import com.soldavan.cy.mvp.model.AddServerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddServerModule_ProvideAddServerModelFactory implements Factory<AddServerContract.Model> {
  private final AddServerModule module;

  /**
   * Source of the concrete model, queried once per get().
   */
  private final Provider<AddServerModel> modelProvider;

  public AddServerModule_ProvideAddServerModelFactory(
      AddServerModule module, Provider<AddServerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddServerContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * Calls modelProvider.get() before the module method, so any failure while building the model
   * surfaces here before the module is reached.
   */
  public static AddServerContract.Model provideInstance(
      AddServerModule module, Provider<AddServerModel> modelProvider) {
    return proxyProvideAddServerModel(module, modelProvider.get());
  }

  public static AddServerModule_ProvideAddServerModelFactory create(
      AddServerModule module, Provider<AddServerModel> modelProvider) {
    return new AddServerModule_ProvideAddServerModelFactory(module, modelProvider);
  }

  public static AddServerContract.Model proxyProvideAddServerModel(
      AddServerModule instance, AddServerModel model) {
    return Preconditions.checkNotNull(
        instance.provideAddServerModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
