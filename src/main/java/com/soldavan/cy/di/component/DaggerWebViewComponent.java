/*
 * Connects WebViewActivity to a WebViewPresenter built from WebViewModule and AppComponent
 * bindings. The Builder's two setters fill required slots, build() refuses to proceed if either is
 * empty, and initialize creates six AppComponent-backed providers followed by four cached local
 * ones. inject, the one public injection method, requests the presenter and sets it on the
 * activity, which is the moment the whole chain is first instantiated.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.WebViewModule;
import com.soldavan.cy.di.module.WebViewModule_ProvideWebViewModelFactory;
import com.soldavan.cy.di.module.WebViewModule_ProvideWebViewViewFactory;
import com.soldavan.cy.mvp.contract.WebViewContract;
import com.soldavan.cy.mvp.model.WebViewModel;
import com.soldavan.cy.mvp.model.WebViewModel_Factory;
import com.soldavan.cy.mvp.presenter.WebViewPresenter;
import com.soldavan.cy.mvp.presenter.WebViewPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.WebViewActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of WebViewComponent: WebViewModule supplies the view, the
 * model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerWebViewComponent implements WebViewComponent {
  /**
   * One of six same-shaped providers built from builder.appComponent. repositoryManager and gson
   * are used only by the concrete model, never by the presenter.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<WebViewModel> webViewModelProvider;

  private Provider<WebViewContract.View> provideWebViewViewProvider;

  private Provider<WebViewContract.Model> provideWebViewModelProvider;

  /**
   * Read only by injectWebViewActivity; the other three local providers exist to feed it.
   */
  private Provider<WebViewPresenter> webViewPresenterProvider;

  private DaggerWebViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both module-based providers read builder.webViewModule, which build() guarantees is non-null,
   * so initialize needs no checks of its own.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Concrete model factory. Its three inputs must already be assigned above, which is why the
    // AppComponent block comes first.
    this.webViewModelProvider =
        DoubleCheck.provider(WebViewModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideWebViewViewProvider =
        DoubleCheck.provider(WebViewModule_ProvideWebViewViewFactory.create(builder.webViewModule));
    // Takes the module and the concrete model provider. The module method decides which contract
    // model the presenter gets, and DoubleCheck keeps that result for the component's lifetime.
    this.provideWebViewModelProvider =
        DoubleCheck.provider(WebViewModule_ProvideWebViewModelFactory.create(builder.webViewModule,
            webViewModelProvider));
    this.webViewPresenterProvider =
        DoubleCheck.provider(WebViewPresenter_Factory.create(provideWebViewModelProvider,
            provideWebViewViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(WebViewActivity activity) {
    injectWebViewActivity(activity);
  }

  /**
   * Returns the same instance it was given; inject discards that return value.
   */
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, webViewPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private WebViewModule webViewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, builder().webViewModule(m).appComponent(c).build() yields a component, while
     * omitting either call yields IllegalStateException with that type's canonical name followed
     * by must be set.
     */
    public WebViewComponent build() {
      if (webViewModule == null) {
        throw new IllegalStateException(WebViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebViewComponent(this);
    }

    public Builder webViewModule(WebViewModule webViewModule) {
      this.webViewModule = Preconditions.checkNotNull(webViewModule);
      return this;
    }

    /**
     * The last value wins if called twice, and null throws NullPointerException before the field
     * is touched.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
