/*
 * Returns the SearchGDContract.View provided by the held module each time get runs, by way of
 * provideInstance and the proxy method. No other dependency is used.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.SearchGDContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchGDModule_ProvideSearchGDViewFactory implements Factory<SearchGDContract.View> {
  private final SearchGDModule module;

  public SearchGDModule_ProvideSearchGDViewFactory(SearchGDModule module) {
    this.module = module;
  }

  @Override
  public SearchGDContract.View get() {
    return provideInstance(module);
  }

  public static SearchGDContract.View provideInstance(SearchGDModule module) {
    return proxyProvideSearchGDView(module);
  }

  public static SearchGDModule_ProvideSearchGDViewFactory create(SearchGDModule module) {
    return new SearchGDModule_ProvideSearchGDViewFactory(module);
  }

  public static SearchGDContract.View proxyProvideSearchGDView(SearchGDModule instance) {
    // A null view from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSearchGDView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
