/*
 * Produces the Comm Model contract object. get() asks the Provider for a CommModel, passes it to
 * the module's provideCommModel and checks the outcome for null. The factory holds only the two
 * final fields set by its constructor or by create, and caches nothing between calls.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.CommContract;
import com.soldavan.cy.mvp.model.CommModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommModule_ProvideCommModelFactory implements Factory<CommContract.Model> {
  private final CommModule module;

  private final Provider<CommModel> modelProvider;

  public CommModule_ProvideCommModelFactory(
      CommModule module, Provider<CommModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * Order matters only for failures: a throwing provider stops the chain before provideCommModel
   * is called.
   */
  public static CommContract.Model provideInstance(
      CommModule module, Provider<CommModel> modelProvider) {
    return proxyProvideCommModel(module, modelProvider.get());
  }

  public static CommModule_ProvideCommModelFactory create(
      CommModule module, Provider<CommModel> modelProvider) {
    return new CommModule_ProvideCommModelFactory(module, modelProvider);
  }

  public static CommContract.Model proxyProvideCommModel(CommModule instance, CommModel model) {
    return Preconditions.checkNotNull(
        instance.provideCommModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
