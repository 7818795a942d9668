/*
 * Supplies the main model to a Dagger graph. get() calls provideInstance, which draws a MainModel
 * from the stored Provider and passes it to the module's provideMainModel. Nothing is cached, so
 * each get() repeats the provider call and the module call.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.MainContract;
import com.soldavan.cy.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  /**
   * Queried once per get(), ahead of the module method. Its scoping decides whether MainModel
   * instances repeat.
   */
  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMainModelFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MainContract.Model provideInstance(MainModule module,
      Provider<MainModel> modelProvider) {
    return proxyProvideMainModel(module, modelProvider.get());
  }

  public static MainModule_ProvideMainModelFactory create(MainModule module,
      Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * For callers with a MainModel already built. A null from the module causes checkNotNull to
   * throw NullPointerException with this message.
   */
  public static MainContract.Model proxyProvideMainModel(MainModule instance, MainModel model) {
    return Preconditions.checkNotNull(instance.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
