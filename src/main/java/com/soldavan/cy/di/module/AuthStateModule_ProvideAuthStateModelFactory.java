/*
 * Produces the Auth State Model contract object by feeding the provider's AuthStateModel into the
 * module's provideAuthStateModel and checking the result for null. The factory keeps the module
 * and provider in final fields, and each get() repeats the provider lookup and the module call in
 * that order.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.AuthStateContract;
import com.soldavan.cy.mvp.model.AuthStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthStateModule_ProvideAuthStateModelFactory implements Factory<AuthStateContract.Model> {
  private final AuthStateModule module;

  private final Provider<AuthStateModel> modelProvider;

  public AuthStateModule_ProvideAuthStateModelFactory(
      AuthStateModule module, Provider<AuthStateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AuthStateContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * For example, two get() calls on one factory lead to two modelProvider.get() calls and two
   * provideAuthStateModel calls.
   */
  public static AuthStateContract.Model provideInstance(
      AuthStateModule module, Provider<AuthStateModel> modelProvider) {
    return proxyProvideAuthStateModel(module, modelProvider.get());
  }

  public static AuthStateModule_ProvideAuthStateModelFactory create(
      AuthStateModule module, Provider<AuthStateModel> modelProvider) {
    return new AuthStateModule_ProvideAuthStateModelFactory(module, modelProvider);
  }

  public static AuthStateContract.Model proxyProvideAuthStateModel(
      AuthStateModule instance, AuthStateModel model) {
    return Preconditions.checkNotNull(
        instance.provideAuthStateModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
