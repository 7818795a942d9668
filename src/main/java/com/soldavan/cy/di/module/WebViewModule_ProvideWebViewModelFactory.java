/*
 * Produces WebViewContract.Model for Dagger: a WebViewModel comes from the held provider and is
 * passed to WebViewModule.provideWebViewModel, whose result is null-checked and returned. get(),
 * provideInstance and proxyProvideWebViewModel call one another in that order, and the two static
 * methods can be used without an instance.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.WebViewContract;
import com.soldavan.cy.mvp.model.WebViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewModule_ProvideWebViewModelFactory implements Factory<WebViewContract.Model> {
  private final WebViewModule module;

  /**
   * The provider is read on each request and its WebViewModel is not stored here.
   */
  private final Provider<WebViewModel> modelProvider;

  public WebViewModule_ProvideWebViewModelFactory(WebViewModule module,
      Provider<WebViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WebViewContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static WebViewContract.Model provideInstance(WebViewModule module,
      Provider<WebViewModel> modelProvider) {
    // The provider is called before the module, so a model is always built even if the module
    // later returns null.
    return proxyProvideWebViewModel(module, modelProvider.get());
  }

  public static WebViewModule_ProvideWebViewModelFactory create(WebViewModule module,
      Provider<WebViewModel> modelProvider) {
    return new WebViewModule_ProvideWebViewModelFactory(module, modelProvider);
  }

  public static WebViewContract.Model proxyProvideWebViewModel(WebViewModule instance,
      WebViewModel model) {
    // A null from the module fails here with the quoted message.
    return Preconditions.checkNotNull(instance.provideWebViewModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
