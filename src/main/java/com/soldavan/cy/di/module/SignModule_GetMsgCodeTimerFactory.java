/*
 * Hands Dagger the Observable<Long> built by SignModule.getMsgCodeTimer(), with get() calling
 * provideInstance, which calls proxyGetMsgCodeTimer.
 */
package com.soldavan.cy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class SignModule_GetMsgCodeTimerFactory implements Factory<Observable<Long>> {
  private final SignModule module;

  public SignModule_GetMsgCodeTimerFactory(SignModule module) {
    this.module = module;
  }

  @Override
  public Observable<Long> get() {
    return provideInstance(module);
  }

  public static Observable<Long> provideInstance(SignModule module) {
    return proxyGetMsgCodeTimer(module);
  }

  public static SignModule_GetMsgCodeTimerFactory create(SignModule module) {
    return new SignModule_GetMsgCodeTimerFactory(module);
  }

  public static Observable<Long> proxyGetMsgCodeTimer(SignModule instance) {
    // The module is asked again on each call rather than a stored Observable being reused; a null
    // from it fails at this check with the quoted message instead of reaching the consumer.
    return Preconditions.checkNotNull(instance.getMsgCodeTimer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
