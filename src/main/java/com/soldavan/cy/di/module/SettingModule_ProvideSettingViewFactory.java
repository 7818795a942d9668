/*
 * Supplies SettingContract.View to Dagger by asking SettingModule for it. get() goes through
 * provideInstance to proxyProvideSettingView, which calls the module's provideSettingView() and
 * rejects a null result.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingViewFactory implements Factory<SettingContract.View> {
  private final SettingModule module;

  public SettingModule_ProvideSettingViewFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public SettingContract.View get() {
    // Nothing is cached here, so each call asks the module again; any single-instance behaviour
    // has to come from the module or a scoped wrapper.
    return provideInstance(module);
  }

  public static SettingContract.View provideInstance(SettingModule module) {
    return proxyProvideSettingView(module);
  }

  public static SettingModule_ProvideSettingViewFactory create(SettingModule module) {
    return new SettingModule_ProvideSettingViewFactory(module);
  }

  public static SettingContract.View proxyProvideSettingView(SettingModule instance) {
    return Preconditions.checkNotNull(instance.provideSettingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
