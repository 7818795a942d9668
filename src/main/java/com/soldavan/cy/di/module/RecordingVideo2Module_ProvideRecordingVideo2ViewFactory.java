/*
 * Supplies a RecordingVideo2Contract.View by calling provideRecordingVideo2View on the held module
 * each time get runs, by way of provideInstance and the proxy method. No other dependency is read,
 * so the module alone decides which view comes back.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.RecordingVideo2Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordingVideo2Module_ProvideRecordingVideo2ViewFactory implements Factory<RecordingVideo2Contract.View> {
  private final RecordingVideo2Module module;

  public RecordingVideo2Module_ProvideRecordingVideo2ViewFactory(RecordingVideo2Module module) {
    this.module = module;
  }

  @Override
  public RecordingVideo2Contract.View get() {
    return provideInstance(module);
  }

  public static RecordingVideo2Contract.View provideInstance(RecordingVideo2Module module) {
    return proxyProvideRecordingVideo2View(module);
  }

  public static RecordingVideo2Module_ProvideRecordingVideo2ViewFactory create(
      RecordingVideo2Module module) {
    return new RecordingVideo2Module_ProvideRecordingVideo2ViewFactory(module);
  }

  public static RecordingVideo2Contract.View proxyProvideRecordingVideo2View(
      RecordingVideo2Module instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRecordingVideo2View(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
