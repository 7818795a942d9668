/*
 * Supplies a MoreAdapter to a Dagger graph by calling the module's providePageAdapter on each
 * get(). The result is null-checked and not stored between calls.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.ui.adapter.MoreAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreModule_ProvidePageAdapterFactory implements Factory<MoreAdapter> {
  private final MoreModule module;

  public MoreModule_ProvidePageAdapterFactory(MoreModule module) {
    this.module = module;
  }

  @Override
  public MoreAdapter get() {
    return provideInstance(module);
  }

  public static MoreAdapter provideInstance(MoreModule module) {
    return proxyProvidePageAdapter(module);
  }

  public static MoreModule_ProvidePageAdapterFactory create(MoreModule module) {
    return new MoreModule_ProvidePageAdapterFactory(module);
  }

  /**
   * checkNotNull throws NullPointerException with this message if the module's providePageAdapter
   * returns null, so no null adapter is injected.
   */
  public static MoreAdapter proxyProvidePageAdapter(MoreModule instance) {
    return Preconditions.checkNotNull(instance.providePageAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
