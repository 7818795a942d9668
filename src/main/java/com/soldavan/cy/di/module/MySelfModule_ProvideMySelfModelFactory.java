/*
 * Supplies MySelfContract.Model through Dagger's Factory interface. get() asks the held Provider
 * for a MySelfModel and passes it to MySelfModule.provideMySelfModel, which returns it as the
 * contract type. The static methods run the same lookup without a factory instance. The final null
 * check makes a null result fail at once instead of reaching the caller.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.MySelfContract;
import com.soldavan.cy.mvp.model.MySelfModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MySelfModule_ProvideMySelfModelFactory implements Factory<MySelfContract.Model> {
  private final MySelfModule module;

  // Queried again on every get(), so whether callers share one model depends only on the provider
  // passed in.
  private final Provider<MySelfModel> modelProvider;

  public MySelfModule_ProvideMySelfModelFactory(MySelfModule module,
      Provider<MySelfModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MySelfContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MySelfContract.Model provideInstance(MySelfModule module,
      Provider<MySelfModel> modelProvider) {
    return proxyProvideMySelfModel(module, modelProvider.get());
  }

  public static MySelfModule_ProvideMySelfModelFactory create(MySelfModule module,
      Provider<MySelfModel> modelProvider) {
    return new MySelfModule_ProvideMySelfModelFactory(module, modelProvider);
  }

  public static MySelfContract.Model proxyProvideMySelfModel(MySelfModule instance,
      MySelfModel model) {
    return Preconditions.checkNotNull(instance.provideMySelfModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
