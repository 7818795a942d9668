/*
 * Supplies a String array of titles to a Dagger graph by calling the module's
 * provideTitles$app_release on every get(). Nothing is cached here.
 */
package com.soldavan.cy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideTitles$app_releaseFactory implements Factory<String[]> {
  private final MessageModule module;

  public MessageModule_ProvideTitles$app_releaseFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public String[] get() {
    return provideInstance(module);
  }

  public static String[] provideInstance(MessageModule module) {
    return proxyProvideTitles$app_release(module);
  }

  public static MessageModule_ProvideTitles$app_releaseFactory create(MessageModule module) {
    return new MessageModule_ProvideTitles$app_releaseFactory(module);
  }

  /**
   * The array may be empty but not null. A null makes checkNotNull throw NullPointerException with
   * this message, so consumers can index the result without their own null check.
   */
  public static String[] proxyProvideTitles$app_release(MessageModule instance) {
    return Preconditions.checkNotNull(instance.provideTitles$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
