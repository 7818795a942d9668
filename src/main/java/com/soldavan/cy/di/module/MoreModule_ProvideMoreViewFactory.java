/*
 * Supplies the "more" screen view to a Dagger graph by calling the module's provideMoreView on
 * each get(), checking for null, and keeping nothing.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.MoreContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreModule_ProvideMoreViewFactory implements Factory<MoreContract.View> {
  private final MoreModule module;

  public MoreModule_ProvideMoreViewFactory(MoreModule module) {
    this.module = module;
  }

  @Override
  public MoreContract.View get() {
    return provideInstance(module);
  }

  public static MoreContract.View provideInstance(MoreModule module) {
    return proxyProvideMoreView(module);
  }

  public static MoreModule_ProvideMoreViewFactory create(MoreModule module) {
    return new MoreModule_ProvideMoreViewFactory(module);
  }

  /**
   * A null return from the module becomes a NullPointerException with this message, raised when
   * the view is injected.
   */
  public static MoreContract.View proxyProvideMoreView(MoreModule instance) {
    return Preconditions.checkNotNull(instance.provideMoreView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
