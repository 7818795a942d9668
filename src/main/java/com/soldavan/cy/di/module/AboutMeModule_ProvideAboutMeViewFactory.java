/*
 * Supplies the About Me View contract object by calling the module's provideAboutMeView on every
 * get(), with no inputs and no caching.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.AboutMeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutMeModule_ProvideAboutMeViewFactory implements Factory<AboutMeContract.View> {
  private final AboutMeModule module;

  public AboutMeModule_ProvideAboutMeViewFactory(AboutMeModule module) {
    this.module = module;
  }

  @Override
  public AboutMeContract.View get() {
    return provideInstance(module);
  }

  public static AboutMeContract.View provideInstance(AboutMeModule module) {
    return proxyProvideAboutMeView(module);
  }

  public static AboutMeModule_ProvideAboutMeViewFactory create(AboutMeModule module) {
    return new AboutMeModule_ProvideAboutMeViewFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * returns null, so callers of get() never receive null.
   */
  public static AboutMeContract.View proxyProvideAboutMeView(AboutMeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAboutMeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
