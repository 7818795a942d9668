/*
 * Supplies the message view to a Dagger graph by calling the module's provideMessageView each time
 * get() runs. The result is null-checked and not cached.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideMessageViewFactory implements Factory<MessageContract.View> {
  private final MessageModule module;

  public MessageModule_ProvideMessageViewFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageContract.View get() {
    return provideInstance(module);
  }

  public static MessageContract.View provideInstance(MessageModule module) {
    return proxyProvideMessageView(module);
  }

  public static MessageModule_ProvideMessageViewFactory create(MessageModule module) {
    return new MessageModule_ProvideMessageViewFactory(module);
  }

  /**
   * checkNotNull throws NullPointerException carrying this message when the module returns null,
   * so injection stops at the point of the missing view.
   */
  public static MessageContract.View proxyProvideMessageView(MessageModule instance) {
    return Preconditions.checkNotNull(instance.provideMessageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
