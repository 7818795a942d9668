/*
 * Turns a RecordingVideoModel from a Provider into a RecordingVideoContract.Model by passing it
 * through the held RecordingVideoModule. A call to get goes to provideInstance, which fetches the
 * model, and then to the proxy method, which calls the module and stops on null.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.RecordingVideoContract;
import com.soldavan.cy.mvp.model.RecordingVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordingVideoModule_ProvideRecordingVideoModelFactory implements Factory<RecordingVideoContract.Model> {
  private final RecordingVideoModule module;

  /**
   * Asked for a model on each get call, and what it returns is passed through without being kept.
   */
  private final Provider<RecordingVideoModel> modelProvider;

  public RecordingVideoModule_ProvideRecordingVideoModelFactory(RecordingVideoModule module,
      Provider<RecordingVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecordingVideoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static RecordingVideoContract.Model provideInstance(RecordingVideoModule module,
      Provider<RecordingVideoModel> modelProvider) {
    return proxyProvideRecordingVideoModel(module, modelProvider.get());
  }

  public static RecordingVideoModule_ProvideRecordingVideoModelFactory create(
      RecordingVideoModule module, Provider<RecordingVideoModel> modelProvider) {
    return new RecordingVideoModule_ProvideRecordingVideoModelFactory(module, modelProvider);
  }

  public static RecordingVideoContract.Model proxyProvideRecordingVideoModel(
      RecordingVideoModule instance, RecordingVideoModel model) {
    // If the module method returns null, this fails with NullPointerException instead of
    // returning.
    return Preconditions.checkNotNull(
        instance.provideRecordingVideoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
