/*
 * Supplies the Comm View contract object by calling the module's provideCommView on every get()
 * and rejecting a null result.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.CommContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommModule_ProvideCommViewFactory implements Factory<CommContract.View> {
  private final CommModule module;

  public CommModule_ProvideCommViewFactory(CommModule module) {
    this.module = module;
  }

  @Override
  public CommContract.View get() {
    return provideInstance(module);
  }

  public static CommContract.View provideInstance(CommModule module) {
    return proxyProvideCommView(module);
  }

  public static CommModule_ProvideCommViewFactory create(CommModule module) {
    return new CommModule_ProvideCommViewFactory(module);
  }

  /**
   * Preconditions.checkNotNull returns the module's object unchanged when it is non-null and
   * otherwise throws NullPointerException with the message.
   */
  public static CommContract.View proxyProvideCommView(CommModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCommView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
