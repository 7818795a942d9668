/*
 * Supplies a SecretaryTideContract.Model by handing a SecretaryTideModel from a Provider to the
 * held SecretaryTideModule. A call to get passes through provideInstance, which pulls the model,
 * and then the proxy method, which calls the module and rejects a null result.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.SecretaryTideContract;
import com.soldavan.cy.mvp.model.SecretaryTideModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecretaryTideModule_ProvideSecretaryTideModelFactory implements Factory<SecretaryTideContract.Model> {
  private final SecretaryTideModule module;

  /**
   * Queried on every get call, and the model it returns is not stored by this factory.
   */
  private final Provider<SecretaryTideModel> modelProvider;

  public SecretaryTideModule_ProvideSecretaryTideModelFactory(SecretaryTideModule module,
      Provider<SecretaryTideModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SecretaryTideContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SecretaryTideContract.Model provideInstance(SecretaryTideModule module,
      Provider<SecretaryTideModel> modelProvider) {
    return proxyProvideSecretaryTideModel(module, modelProvider.get());
  }

  public static SecretaryTideModule_ProvideSecretaryTideModelFactory create(
      SecretaryTideModule module, Provider<SecretaryTideModel> modelProvider) {
    return new SecretaryTideModule_ProvideSecretaryTideModelFactory(module, modelProvider);
  }

  public static SecretaryTideContract.Model proxyProvideSecretaryTideModel(
      SecretaryTideModule instance, SecretaryTideModel model) {
    // A null from the module method throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideSecretaryTideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
