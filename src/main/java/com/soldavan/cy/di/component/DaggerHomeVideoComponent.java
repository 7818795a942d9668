/*
 * Wires the presenter for HomeVideoActivity from a HomeVideoModule and an AppComponent. The
 * Builder must have both before build creates the component, and the constructor then runs
 * initialize once. Each provider there is handed the providers it depends on: AppComponent data
 * sources lead to HomeVideoModel, the module wraps it as the contract model beside its view, and
 * the presenter takes both plus four framework providers.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.HomeVideoModule;
import com.soldavan.cy.di.module.HomeVideoModule_ProvideHomeVideoModelFactory;
import com.soldavan.cy.di.module.HomeVideoModule_ProvideHomeVideoViewFactory;
import com.soldavan.cy.mvp.contract.HomeVideoContract;
import com.soldavan.cy.mvp.model.HomeVideoModel;
import com.soldavan.cy.mvp.model.HomeVideoModel_Factory;
import com.soldavan.cy.mvp.presenter.HomeVideoPresenter;
import com.soldavan.cy.mvp.presenter.HomeVideoPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.HomeVideoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of HomeVideoComponent: HomeVideoModule supplies the view, the
 * model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerHomeVideoComponent implements HomeVideoComponent {
  /**
   * These six providers are built from builder.appComponent and used without DoubleCheck, unlike
   * the four fields below.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The concrete model, cached after its first get(). The module's model binding is the only
   * provider in this component that reads it.
   */
  private Provider<HomeVideoModel> homeVideoModelProvider;

  private Provider<HomeVideoContract.View> provideHomeVideoViewProvider;

  private Provider<HomeVideoContract.Model> provideHomeVideoModelProvider;

  private Provider<HomeVideoPresenter> homeVideoPresenterProvider;

  /**
   * Runs initialize exactly once per component, so each component gets its own fresh set of cached
   * providers.
   */
  private DaggerHomeVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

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
    this.homeVideoModelProvider =
        DoubleCheck.provider(HomeVideoModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideHomeVideoViewProvider =
        DoubleCheck.provider(HomeVideoModule_ProvideHomeVideoViewFactory.create(
            builder.homeVideoModule));
    this.provideHomeVideoModelProvider =
        DoubleCheck.provider(HomeVideoModule_ProvideHomeVideoModelFactory.create(
            builder.homeVideoModule, homeVideoModelProvider));
    // The presenter factory receives six providers: the contract model, the view, and four from
    // AppComponent, in the order HomeVideoPresenter_Factory.create lists them.
    this.homeVideoPresenterProvider =
        DoubleCheck.provider(HomeVideoPresenter_Factory.create(provideHomeVideoModelProvider,
            provideHomeVideoViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(HomeVideoActivity activity) {
    injectHomeVideoActivity(activity);
  }

  /**
   * Only mPresenter is set on the activity, and the same instance is returned.
   */
  private HomeVideoActivity injectHomeVideoActivity(HomeVideoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homeVideoPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two inputs until build. A setter called again replaces the earlier value.
   */
  public static final class Builder {
    private HomeVideoModule homeVideoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming HomeVideoModule or AppComponent, whichever is unset,
     * checking the module first. Otherwise it returns a new component on every call.
     */
    public HomeVideoComponent build() {
      if (homeVideoModule == null) {
        throw new IllegalStateException(HomeVideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeVideoComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null immediately, so build never sees a null that was
     * passed explicitly.
     */
    public Builder homeVideoModule(HomeVideoModule homeVideoModule) {
      this.homeVideoModule = Preconditions.checkNotNull(homeVideoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
