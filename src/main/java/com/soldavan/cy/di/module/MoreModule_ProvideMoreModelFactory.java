/*
 * Supplies the "more" screen model to a Dagger graph. get() calls provideInstance, which takes a
 * MoreModel from the stored Provider and passes it to the module's provideMoreModel. Each call
 * repeats both steps, because nothing is cached.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.MoreContract;
import com.soldavan.cy.mvp.model.MoreModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreModule_ProvideMoreModelFactory implements Factory<MoreContract.Model> {
  private final MoreModule module;

  /**
   * Read once per get(), before the module method. Reuse of MoreModel depends on this provider's
   * scope.
   */
  private final Provider<MoreModel> modelProvider;

  public MoreModule_ProvideMoreModelFactory(MoreModule module, Provider<MoreModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MoreContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MoreContract.Model provideInstance(MoreModule module,
      Provider<MoreModel> modelProvider) {
    return proxyProvideMoreModel(module, modelProvider.get());
  }

  public static MoreModule_ProvideMoreModelFactory create(MoreModule module,
      Provider<MoreModel> modelProvider) {
    return new MoreModule_ProvideMoreModelFactory(module, modelProvider);
  }

  /**
   * For a caller already holding a MoreModel. A null from the module makes checkNotNull throw
   * NullPointerException with this message.
   */
  public static MoreContract.Model proxyProvideMoreModel(MoreModule instance, MoreModel model) {
    return Preconditions.checkNotNull(instance.provideMoreModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
