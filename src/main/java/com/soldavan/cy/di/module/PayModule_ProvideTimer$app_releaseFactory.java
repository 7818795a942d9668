/*
 * Supplies an RxJava Observable<Long> taken from PayModule.provideTimer$app_release. get() goes to
 * the module on each request, and a null result is rejected before it is returned.
 */
package com.soldavan.cy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayModule_ProvideTimer$app_releaseFactory implements Factory<Observable<Long>> {
  private final PayModule module;

  public PayModule_ProvideTimer$app_releaseFactory(PayModule module) {
    this.module = module;
  }

  @Override
  public Observable<Long> get() {
    return provideInstance(module);
  }

  public static Observable<Long> provideInstance(PayModule module) {
    return proxyProvideTimer$app_release(module);
  }

  public static PayModule_ProvideTimer$app_releaseFactory create(PayModule module) {
    return new PayModule_ProvideTimer$app_releaseFactory(module);
  }

  public static Observable<Long> proxyProvideTimer$app_release(PayModule instance) {
    // Any Observable the module returns passes through unchanged; only null is rejected, with a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideTimer$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
