/*
 * Supplies a MsgAdapter to a Dagger graph by calling the module's provideMsgAdapter$app_release on
 * each get(). The result is checked for null and not stored, so repeat requests reach the module
 * again.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.ui.adapter.MsgAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideMsgAdapter$app_releaseFactory implements Factory<MsgAdapter> {
  private final MessageModule module;

  public MessageModule_ProvideMsgAdapter$app_releaseFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MsgAdapter get() {
    return provideInstance(module);
  }

  public static MsgAdapter provideInstance(MessageModule module) {
    return proxyProvideMsgAdapter$app_release(module);
  }

  public static MessageModule_ProvideMsgAdapter$app_releaseFactory create(MessageModule module) {
    return new MessageModule_ProvideMsgAdapter$app_releaseFactory(module);
  }

  /**
   * The static helper wraps the module call in checkNotNull. A null adapter therefore turns into a
   * NullPointerException with this message instead of reaching the injected field.
   */
  public static MsgAdapter proxyProvideMsgAdapter$app_release(MessageModule instance) {
    return Preconditions.checkNotNull(instance.provideMsgAdapter$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
