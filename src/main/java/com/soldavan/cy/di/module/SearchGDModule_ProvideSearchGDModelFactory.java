/*
 * Produces a SearchGDContract.Model by passing a SearchGDModel from its Provider to the held
 * SearchGDModule. A call to get runs through provideInstance, which pulls the model, then through
 * the proxy method, which calls the module and checks for null.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.SearchGDContract;
import com.soldavan.cy.mvp.model.SearchGDModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchGDModule_ProvideSearchGDModelFactory implements Factory<SearchGDContract.Model> {
  private final SearchGDModule module;

  /**
   * Asked again on every get, so whether each call gets the same model depends on this provider.
   */
  private final Provider<SearchGDModel> modelProvider;

  public SearchGDModule_ProvideSearchGDModelFactory(SearchGDModule module,
      Provider<SearchGDModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchGDContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SearchGDContract.Model provideInstance(SearchGDModule module,
      Provider<SearchGDModel> modelProvider) {
    return proxyProvideSearchGDModel(module, modelProvider.get());
  }

  public static SearchGDModule_ProvideSearchGDModelFactory create(SearchGDModule module,
      Provider<SearchGDModel> modelProvider) {
    return new SearchGDModule_ProvideSearchGDModelFactory(module, modelProvider);
  }

  public static SearchGDContract.Model proxyProvideSearchGDModel(SearchGDModule instance,
      SearchGDModel model) {
    // If the module gives null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideSearchGDModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
