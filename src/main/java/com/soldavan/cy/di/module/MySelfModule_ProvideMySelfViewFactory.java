/*
 * Supplies MySelfContract.View by calling MySelfModule.provideMySelfView on each get(). Nothing is
 * cached here, so reuse of one view depends on the module returning the same object.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.MySelfContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MySelfModule_ProvideMySelfViewFactory implements Factory<MySelfContract.View> {
  private final MySelfModule module;

  public MySelfModule_ProvideMySelfViewFactory(MySelfModule module) {
    this.module = module;
  }

  @Override
  public MySelfContract.View get() {
    return provideInstance(module);
  }

  public static MySelfContract.View provideInstance(MySelfModule module) {
    return proxyProvideMySelfView(module);
  }

  public static MySelfModule_ProvideMySelfViewFactory create(MySelfModule module) {
    return new MySelfModule_ProvideMySelfViewFactory(module);
  }

  // Preconditions.checkNotNull throws a NullPointerException with this message when the module
  // returns null, so a missing view is reported here rather than at its first use.
  public static MySelfContract.View proxyProvideMySelfView(MySelfModule instance) {
    return Preconditions.checkNotNull(instance.provideMySelfView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
