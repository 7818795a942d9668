/*
 * Gives Dagger the SignContract.View returned by SignModule.provideSignView(), with get() calling
 * provideInstance, which calls proxyProvideSignView.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.SignContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignModule_ProvideSignViewFactory implements Factory<SignContract.View> {
  private final SignModule module;

  /**
   * The module is not null-checked here; a null one only throws NullPointerException on the first
   * get().
   */
  public SignModule_ProvideSignViewFactory(SignModule module) {
    this.module = module;
  }

  @Override
  public SignContract.View get() {
    return provideInstance(module);
  }

  public static SignContract.View provideInstance(SignModule module) {
    return proxyProvideSignView(module);
  }

  public static SignModule_ProvideSignViewFactory create(SignModule module) {
    return new SignModule_ProvideSignViewFactory(module);
  }

  public static SignContract.View proxyProvideSignView(SignModule instance) {
    // The module is asked anew on each get(), and a null result fails at this check rather than
    // being injected.
    return Preconditions.checkNotNull(instance.provideSignView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
