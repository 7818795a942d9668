/*
 * Supplies the Auth State View contract object by calling the module's provideAuthStateView on
 * each get() and rejecting null.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.AuthStateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthStateModule_ProvideAuthStateViewFactory implements Factory<AuthStateContract.View> {
  private final AuthStateModule module;

  public AuthStateModule_ProvideAuthStateViewFactory(AuthStateModule module) {
    this.module = module;
  }

  @Override
  public AuthStateContract.View get() {
    return provideInstance(module);
  }

  public static AuthStateContract.View provideInstance(AuthStateModule module) {
    return proxyProvideAuthStateView(module);
  }

  /**
   * Equivalent to the public constructor. It stores the module without calling any of its methods.
   */
  public static AuthStateModule_ProvideAuthStateViewFactory create(AuthStateModule module) {
    return new AuthStateModule_ProvideAuthStateViewFactory(module);
  }

  /**
   * Throws NullPointerException with the fixed message if the module returns null.
   */
  public static AuthStateContract.View proxyProvideAuthStateView(AuthStateModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthStateView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
