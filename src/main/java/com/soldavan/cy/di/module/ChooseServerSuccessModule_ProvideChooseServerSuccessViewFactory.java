/*
 * Supplies the Choose Server Success View contract object from the module's
 * provideChooseServerSuccessView, which get() calls afresh every time and which must not return
 * null.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.ChooseServerSuccessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseServerSuccessModule_ProvideChooseServerSuccessViewFactory implements Factory<ChooseServerSuccessContract.View> {
  private final ChooseServerSuccessModule module;

  /**
   * Only stores the module. No module method is called until get().
   */
  public ChooseServerSuccessModule_ProvideChooseServerSuccessViewFactory(
      ChooseServerSuccessModule module) {
    this.module = module;
  }

  @Override
  public ChooseServerSuccessContract.View get() {
    return provideInstance(module);
  }

  public static ChooseServerSuccessContract.View provideInstance(
      ChooseServerSuccessModule module) {
    return proxyProvideChooseServerSuccessView(module);
  }

  public static ChooseServerSuccessModule_ProvideChooseServerSuccessViewFactory create(
      ChooseServerSuccessModule module) {
    return new ChooseServerSuccessModule_ProvideChooseServerSuccessViewFactory(module);
  }

  public static ChooseServerSuccessContract.View proxyProvideChooseServerSuccessView(
      ChooseServerSuccessModule instance) {
    // A null return throws NullPointerException with the fixed message, so get() yields either a
    // non-null view or an exception.
    return Preconditions.checkNotNull(
        instance.provideChooseServerSuccessView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
