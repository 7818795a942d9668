/*
 * Returns the RecordingVideoContract.View built by the held module each time get runs, with
 * provideInstance and the proxy method as plain pass-through steps. The module is the only input.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.RecordingVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordingVideoModule_ProvideRecordingVideoViewFactory implements Factory<RecordingVideoContract.View> {
  private final RecordingVideoModule module;

  public RecordingVideoModule_ProvideRecordingVideoViewFactory(RecordingVideoModule module) {
    this.module = module;
  }

  @Override
  public RecordingVideoContract.View get() {
    return provideInstance(module);
  }

  public static RecordingVideoContract.View provideInstance(RecordingVideoModule module) {
    return proxyProvideRecordingVideoView(module);
  }

  public static RecordingVideoModule_ProvideRecordingVideoViewFactory create(
      RecordingVideoModule module) {
    return new RecordingVideoModule_ProvideRecordingVideoViewFactory(module);
  }

  public static RecordingVideoContract.View proxyProvideRecordingVideoView(
      RecordingVideoModule instance) {
    // A null view from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRecordingVideoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
