/*
 * Builds TagHomeContract.Model for Dagger: get() hands the stored TagHomeModule and
 * Provider<TagHomeModel> to provideInstance, which obtains a TagHomeModel and passes it to
 * proxyProvideTagHomeModel. That method calls the module's provideTagHomeModel and checks the
 * result, so the module decides what object consumers actually receive.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.TagHomeContract;
import com.soldavan.cy.mvp.model.TagHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TagHomeModule_ProvideTagHomeModelFactory implements Factory<TagHomeContract.Model> {
  private final TagHomeModule module;

  /**
   * The provider is queried on each provideInstance call and its TagHomeModel is not cached here.
   */
  private final Provider<TagHomeModel> modelProvider;

  public TagHomeModule_ProvideTagHomeModelFactory(TagHomeModule module,
      Provider<TagHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TagHomeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static TagHomeContract.Model provideInstance(TagHomeModule module,
      Provider<TagHomeModel> modelProvider) {
    // The model is fetched before the module is called, so a failure inside the provider surfaces
    // here, before provideTagHomeModel runs.
    return proxyProvideTagHomeModel(module, modelProvider.get());
  }

  public static TagHomeModule_ProvideTagHomeModelFactory create(TagHomeModule module,
      Provider<TagHomeModel> modelProvider) {
    return new TagHomeModule_ProvideTagHomeModelFactory(module, modelProvider);
  }

  public static TagHomeContract.Model proxyProvideTagHomeModel(TagHomeModule instance,
      TagHomeModel model) {
    // A null from the module ends the call with this message.
    return Preconditions.checkNotNull(instance.provideTagHomeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
