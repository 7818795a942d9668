/*
 * Produces the Auth Card Model contract object. The stored Provider supplies an AuthCardModel, the
 * module's provideAuthCardModel turns it into the contract type, and Preconditions rejects a null
 * answer. Nothing is memoised, so two get() calls mean two provider lookups and two module calls.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.AuthCardContract;
import com.soldavan.cy.mvp.model.AuthCardModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthCardModule_ProvideAuthCardModelFactory implements Factory<AuthCardContract.Model> {
  private final AuthCardModule module;

  private final Provider<AuthCardModel> modelProvider;

  public AuthCardModule_ProvideAuthCardModelFactory(
      AuthCardModule module, Provider<AuthCardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AuthCardContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AuthCardContract.Model provideInstance(
      AuthCardModule module, Provider<AuthCardModel> modelProvider) {
    return proxyProvideAuthCardModel(module, modelProvider.get());
  }

  public static AuthCardModule_ProvideAuthCardModelFactory create(
      AuthCardModule module, Provider<AuthCardModel> modelProvider) {
    return new AuthCardModule_ProvideAuthCardModelFactory(module, modelProvider);
  }

  /**
   * Takes an already built model, so a caller holding one can skip the provider. A null module
   * throws before the check runs.
   */
  public static AuthCardContract.Model proxyProvideAuthCardModel(
      AuthCardModule instance, AuthCardModel model) {
    return Preconditions.checkNotNull(
        instance.provideAuthCardModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
