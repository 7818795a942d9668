/*
 * Supplies the home-video view to a Dagger graph by calling the module's provideHomeVideoView on
 * each get(). The result is null-checked and nothing is stored between calls.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.HomeVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeVideoModule_ProvideHomeVideoViewFactory implements Factory<HomeVideoContract.View> {
  private final HomeVideoModule module;

  public HomeVideoModule_ProvideHomeVideoViewFactory(HomeVideoModule module) {
    this.module = module;
  }

  @Override
  public HomeVideoContract.View get() {
    return provideInstance(module);
  }

  public static HomeVideoContract.View provideInstance(HomeVideoModule module) {
    return proxyProvideHomeVideoView(module);
  }

  public static HomeVideoModule_ProvideHomeVideoViewFactory create(HomeVideoModule module) {
    return new HomeVideoModule_ProvideHomeVideoViewFactory(module);
  }

  /**
   * checkNotNull turns a null from the module into a NullPointerException with this message, so a
   * missing view fails during injection rather than later.
   */
  public static HomeVideoContract.View proxyProvideHomeVideoView(HomeVideoModule instance) {
    return Preconditions.checkNotNull(instance.provideHomeVideoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
