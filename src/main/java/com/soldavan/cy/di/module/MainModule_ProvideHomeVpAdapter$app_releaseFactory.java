/*
 * Supplies a HomeViewPagerAdapter to a Dagger graph by calling the module's
 * provideHomeVpAdapter$app_release on each get(). The result is null-checked and not cached, so
 * every request reaches the module again.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.ui.adapter.HomeViewPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideHomeVpAdapter$app_releaseFactory implements Factory<HomeViewPagerAdapter> {
  private final MainModule module;

  public MainModule_ProvideHomeVpAdapter$app_releaseFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public HomeViewPagerAdapter get() {
    return provideInstance(module);
  }

  public static HomeViewPagerAdapter provideInstance(MainModule module) {
    return proxyProvideHomeVpAdapter$app_release(module);
  }

  public static MainModule_ProvideHomeVpAdapter$app_releaseFactory create(MainModule module) {
    return new MainModule_ProvideHomeVpAdapter$app_releaseFactory(module);
  }

  /**
   * The module method is invoked through this static helper. If it yields null, checkNotNull
   * throws NullPointerException with the given message rather than handing a null adapter to the
   * injection target.
   */
  public static HomeViewPagerAdapter proxyProvideHomeVpAdapter$app_release(MainModule instance) {
    return Preconditions.checkNotNull(instance.provideHomeVpAdapter$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
