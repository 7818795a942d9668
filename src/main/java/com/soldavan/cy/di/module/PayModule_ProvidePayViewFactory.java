/*
 * Supplies PayContract.View by calling PayModule.providePayView each time get() runs. Nothing is
 * stored between calls.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.PayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayModule_ProvidePayViewFactory implements Factory<PayContract.View> {
  private final PayModule module;

  public PayModule_ProvidePayViewFactory(PayModule module) {
    this.module = module;
  }

  @Override
  public PayContract.View get() {
    return provideInstance(module);
  }

  public static PayContract.View provideInstance(PayModule module) {
    return proxyProvidePayView(module);
  }

  public static PayModule_ProvidePayViewFactory create(PayModule module) {
    return new PayModule_ProvidePayViewFactory(module);
  }

  // A null view raises a NullPointerException with this message instead of being returned.
  public static PayContract.View proxyProvidePayView(PayModule instance) {
    return Preconditions.checkNotNull(instance.providePayView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
