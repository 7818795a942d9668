/*
 * Supplies the Add Server View contract object from the module's provideAddServerView, checked for
 * null on every get().
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.AddServerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddServerModule_ProvideAddServerViewFactory implements Factory<AddServerContract.View> {
  private final AddServerModule module;

  /**
   * The module is stored as is and not used until get() runs, so a null module fails only at that
   * first call.
   */
  public AddServerModule_ProvideAddServerViewFactory(AddServerModule module) {
    this.module = module;
  }

  @Override
  public AddServerContract.View get() {
    return provideInstance(module);
  }

  public static AddServerContract.View provideInstance(AddServerModule module) {
    return proxyProvideAddServerView(module);
  }

  public static AddServerModule_ProvideAddServerViewFactory create(AddServerModule module) {
    return new AddServerModule_ProvideAddServerViewFactory(module);
  }

  /**
   * Throws NullPointerException with the fixed message when the module returns null.
   */
  public static AddServerContract.View proxyProvideAddServerView(AddServerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddServerView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
