/*
 * Supplies WebViewContract.View to Dagger from WebViewModule.provideWebViewView(), with get()
 * passing through provideInstance to proxyProvideWebViewView.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.WebViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewModule_ProvideWebViewViewFactory implements Factory<WebViewContract.View> {
  private final WebViewModule module;

  /**
   * The module is not checked when it is stored; a null one throws NullPointerException on the
   * first get().
   */
  public WebViewModule_ProvideWebViewViewFactory(WebViewModule module) {
    this.module = module;
  }

  @Override
  public WebViewContract.View get() {
    return provideInstance(module);
  }

  public static WebViewContract.View provideInstance(WebViewModule module) {
    return proxyProvideWebViewView(module);
  }

  public static WebViewModule_ProvideWebViewViewFactory create(WebViewModule module) {
    return new WebViewModule_ProvideWebViewViewFactory(module);
  }

  public static WebViewContract.View proxyProvideWebViewView(WebViewModule instance) {
    // The view is asked for anew on each call, and a null one is refused here.
    return Preconditions.checkNotNull(instance.provideWebViewView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
