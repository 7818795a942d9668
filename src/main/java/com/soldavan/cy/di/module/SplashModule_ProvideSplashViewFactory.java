/*
 * Supplies SplashContract.View to Dagger by asking SplashModule.provideSplashView() for it each
 * time get() runs, with the call routed through provideInstance and proxyProvideSplashView.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideSplashViewFactory implements Factory<SplashContract.View> {
  private final SplashModule module;

  public SplashModule_ProvideSplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    // No result is kept between calls, so two get() calls return whatever the module returns each
    // time.
    return provideInstance(module);
  }

  public static SplashContract.View provideInstance(SplashModule module) {
    return proxyProvideSplashView(module);
  }

  public static SplashModule_ProvideSplashViewFactory create(SplashModule module) {
    return new SplashModule_ProvideSplashViewFactory(module);
  }

  public static SplashContract.View proxyProvideSplashView(SplashModule instance) {
    // A null view from the module fails here instead of being injected.
    return Preconditions.checkNotNull(instance.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
