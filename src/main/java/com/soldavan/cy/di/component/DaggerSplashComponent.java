/*
 * Sets up SplashActivity's presenter. A Builder receives a SplashModule and an AppComponent, and
 * build() refuses to continue without both, then initialize() connects the AppComponent objects to
 * the concrete SplashModel, the module's contract model and view, and the SplashPresenter.
 * inject() gets the presenter and assigns it with BaseActivity_MembersInjector. Because the model,
 * view and presenter providers are wrapped in DoubleCheck, their objects are made on the first
 * inject() and reused by any later one on the same component.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.SplashModule;
import com.soldavan.cy.di.module.SplashModule_ProvideSplashModelFactory;
import com.soldavan.cy.di.module.SplashModule_ProvideSplashViewFactory;
import com.soldavan.cy.mvp.contract.SplashContract;
import com.soldavan.cy.mvp.model.SplashModel;
import com.soldavan.cy.mvp.model.SplashModel_Factory;
import com.soldavan.cy.mvp.presenter.SplashPresenter;
import com.soldavan.cy.mvp.presenter.SplashPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.SplashActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of SplashComponent: SplashModule supplies the view, the model;
 * AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerSplashComponent implements SplashComponent {
  /**
   * All six come from builder.appComponent and are shared by the model and presenter factories.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The concrete model is made from the repository manager, Gson and application, then passed to
   * the module's model binding.
   */
  private Provider<SplashModel> splashModelProvider;

  private Provider<SplashContract.View> provideSplashViewProvider;

  /**
   * The module converts splashModelProvider into the contract model, and the first result is
   * cached.
   */
  private Provider<SplashContract.Model> provideSplashModelProvider;

  /**
   * A single presenter per component, returned on each inject().
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  /**
   * Private, so only Builder.build(), after its checks, creates instances.
   */
  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order mirrors the dependencies because create() copies current field values; a provider
   * used before it is assigned would be passed as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These app component wrappers are not memoized in this class.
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
    this.splashModelProvider =
        DoubleCheck.provider(SplashModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    // The view is taken from builder.splashModule and kept after the first request.
    this.provideSplashViewProvider =
        DoubleCheck.provider(SplashModule_ProvideSplashViewFactory.create(builder.splashModule));
    this.provideSplashModelProvider =
        DoubleCheck.provider(SplashModule_ProvideSplashModelFactory.create(builder.splashModule,
            splashModelProvider));
    // The presenter factory receives the contract model, the view and four AppComponent providers
    // in create's parameter order, and construction waits for the first get().
    this.splashPresenterProvider =
        DoubleCheck.provider(SplashPresenter_Factory.create(provideSplashModelProvider,
            provideSplashViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  /**
   * Injecting again through the same component reuses the existing presenter.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The first get() constructs the model, the view and the presenter; later calls return the
    // cached one.
    BaseActivity_MembersInjector.injectMPresenter(instance, splashPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs; a repeated setter call replaces the earlier value.
   */
  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing input raises an IllegalStateException with its class name, checking the module
     * first. Each build() yields a separate component with its own cached objects.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    /**
     * checkNotNull rejects null right here, so build() only detects an input that was never set.
     */
    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
