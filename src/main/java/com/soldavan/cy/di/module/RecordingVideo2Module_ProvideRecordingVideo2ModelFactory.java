/*
 * Supplies a RecordingVideo2Contract.Model by handing a RecordingVideo2Model from a Provider to
 * the held RecordingVideo2Module. A call to get goes through provideInstance, which pulls the
 * model, and then through proxyProvideRecordingVideo2Model, which asks the module and rejects a
 * null result.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.RecordingVideo2Contract;
import com.soldavan.cy.mvp.model.RecordingVideo2Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordingVideo2Module_ProvideRecordingVideo2ModelFactory implements Factory<RecordingVideo2Contract.Model> {
  private final RecordingVideo2Module module;

  /**
   * Queried again on every get call, so whether each call sees the same model depends on this
   * provider.
   */
  private final Provider<RecordingVideo2Model> modelProvider;

  public RecordingVideo2Module_ProvideRecordingVideo2ModelFactory(RecordingVideo2Module module,
      Provider<RecordingVideo2Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecordingVideo2Contract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static RecordingVideo2Contract.Model provideInstance(RecordingVideo2Module module,
      Provider<RecordingVideo2Model> modelProvider) {
    return proxyProvideRecordingVideo2Model(module, modelProvider.get());
  }

  public static RecordingVideo2Module_ProvideRecordingVideo2ModelFactory create(
      RecordingVideo2Module module, Provider<RecordingVideo2Model> modelProvider) {
    return new RecordingVideo2Module_ProvideRecordingVideo2ModelFactory(module, modelProvider);
  }

  public static RecordingVideo2Contract.Model proxyProvideRecordingVideo2Model(
      RecordingVideo2Module instance, RecordingVideo2Model model) {
    // If the module returns null, this throws NullPointerException with the message below and
    // nothing reaches the caller.
    return Preconditions.checkNotNull(
        instance.provideRecordingVideo2Model(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
