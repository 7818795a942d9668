/*
 * Gives back the SendOrderContract.View supplied by the held module each time get runs, by way of
 * provideInstance and the proxy method. Nothing else is read.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.SendOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendOrderModule_ProvideSendOrderViewFactory implements Factory<SendOrderContract.View> {
  private final SendOrderModule module;

  public SendOrderModule_ProvideSendOrderViewFactory(SendOrderModule module) {
    this.module = module;
  }

  @Override
  public SendOrderContract.View get() {
    return provideInstance(module);
  }

  public static SendOrderContract.View provideInstance(SendOrderModule module) {
    return proxyProvideSendOrderView(module);
  }

  public static SendOrderModule_ProvideSendOrderViewFactory create(SendOrderModule module) {
    return new SendOrderModule_ProvideSendOrderViewFactory(module);
  }

  public static SendOrderContract.View proxyProvideSendOrderView(SendOrderModule instance) {
    // A null view from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSendOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
