/*
 * Gives Dagger the WXPayEntryContract.View returned by WXPayEntryModule.provideWXPayEntryView(),
 * each get() going through provideInstance and then proxyProvideWXPayEntryView.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.WXPayEntryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WXPayEntryModule_ProvideWXPayEntryViewFactory implements Factory<WXPayEntryContract.View> {
  private final WXPayEntryModule module;

  public WXPayEntryModule_ProvideWXPayEntryViewFactory(WXPayEntryModule module) {
    this.module = module;
  }

  @Override
  public WXPayEntryContract.View get() {
    // Nothing is stored between calls; each get() asks the module again, so reuse of one view
    // depends on the module.
    return provideInstance(module);
  }

  public static WXPayEntryContract.View provideInstance(WXPayEntryModule module) {
    return proxyProvideWXPayEntryView(module);
  }

  public static WXPayEntryModule_ProvideWXPayEntryViewFactory create(WXPayEntryModule module) {
    return new WXPayEntryModule_ProvideWXPayEntryViewFactory(module);
  }

  public static WXPayEntryContract.View proxyProvideWXPayEntryView(WXPayEntryModule instance) {
    // A null view is refused here with the quoted message, so consumers never receive null.
    return Preconditions.checkNotNull(instance.provideWXPayEntryView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
