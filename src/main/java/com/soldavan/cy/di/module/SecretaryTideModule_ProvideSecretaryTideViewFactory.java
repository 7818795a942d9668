/*
 * Returns the SecretaryTideContract.View that the held module builds each time get runs, through
 * provideInstance and the proxy method. The module is the only thing consulted.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.SecretaryTideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecretaryTideModule_ProvideSecretaryTideViewFactory implements Factory<SecretaryTideContract.View> {
  private final SecretaryTideModule module;

  public SecretaryTideModule_ProvideSecretaryTideViewFactory(SecretaryTideModule module) {
    this.module = module;
  }

  @Override
  public SecretaryTideContract.View get() {
    return provideInstance(module);
  }

  public static SecretaryTideContract.View provideInstance(SecretaryTideModule module) {
    return proxyProvideSecretaryTideView(module);
  }

  public static SecretaryTideModule_ProvideSecretaryTideViewFactory create(
      SecretaryTideModule module) {
    return new SecretaryTideModule_ProvideSecretaryTideViewFactory(module);
  }

  public static SecretaryTideContract.View proxyProvideSecretaryTideView(
      SecretaryTideModule instance) {
    // If the module returns null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideSecretaryTideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
