/*
 * Supplies the Accout View contract object by delegating each get() to the module's
 * provideAccoutView and checking the result for null.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.AccoutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccoutModule_ProvideAccoutViewFactory implements Factory<AccoutContract.View> {
  private final AccoutModule module;

  public AccoutModule_ProvideAccoutViewFactory(AccoutModule module) {
    this.module = module;
  }

  @Override
  public AccoutContract.View get() {
    return provideInstance(module);
  }

  /**
   * Static form of get() for callers that hold a module but no factory. It adds nothing beyond the
   * null check below.
   */
  public static AccoutContract.View provideInstance(AccoutModule module) {
    return proxyProvideAccoutView(module);
  }

  public static AccoutModule_ProvideAccoutViewFactory create(AccoutModule module) {
    return new AccoutModule_ProvideAccoutViewFactory(module);
  }

  public static AccoutContract.View proxyProvideAccoutView(AccoutModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAccoutView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
