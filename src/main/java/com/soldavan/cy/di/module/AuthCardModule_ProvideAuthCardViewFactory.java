/*
 * Supplies the Auth Card View contract object through get(), provideInstance and
 * proxyProvideAuthCardView, which calls the module's provideAuthCardView and checks the result for
 * null.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.AuthCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthCardModule_ProvideAuthCardViewFactory implements Factory<AuthCardContract.View> {
  /**
   * The only state, fixed at construction and read on every get().
   */
  private final AuthCardModule module;

  public AuthCardModule_ProvideAuthCardViewFactory(AuthCardModule module) {
    this.module = module;
  }

  @Override
  public AuthCardContract.View get() {
    return provideInstance(module);
  }

  public static AuthCardContract.View provideInstance(AuthCardModule module) {
    return proxyProvideAuthCardView(module);
  }

  public static AuthCardModule_ProvideAuthCardViewFactory create(AuthCardModule module) {
    return new AuthCardModule_ProvideAuthCardViewFactory(module);
  }

  /**
   * A null from provideAuthCardView becomes a NullPointerException carrying the message below, not
   * a null return.
   */
  public static AuthCardContract.View proxyProvideAuthCardView(AuthCardModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthCardView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
