/*
 * Supplies a HomeFragment with its presenter. A HomeModule and an AppComponent go into the
 * Builder; initialize links the framework providers, the concrete HomeModel, the module's view and
 * model bindings, and finally the presenter. The only entry point is inject, whose get() on the
 * presenter provider builds and caches each object the presenter needs.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseFragment_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.HomeModule;
import com.soldavan.cy.di.module.HomeModule_ProvideHomeModelFactory;
import com.soldavan.cy.di.module.HomeModule_ProvideHomeViewFactory;
import com.soldavan.cy.mvp.contract.HomeContract;
import com.soldavan.cy.mvp.model.HomeModel;
import com.soldavan.cy.mvp.model.HomeModel_Factory;
import com.soldavan.cy.mvp.presenter.HomePresenter;
import com.soldavan.cy.mvp.presenter.HomePresenter_Factory;
import com.soldavan.cy.mvp.ui.fragment.HomeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of HomeComponent: HomeModule supplies the view, the model;
 * AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Plain AppComponent-backed providers: each get() goes through to the wrapper built from
   * builder.appComponent, with no caching added here.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Each of the four providers from here down is memoized by DoubleCheck for the life of this
   * component.
   */
  private Provider<HomeModel> homeModelProvider;

  private Provider<HomeContract.View> provideHomeViewProvider;

  private Provider<HomeContract.Model> provideHomeModelProvider;

  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Only Builder.build calls this, after confirming that homeModule and appComponent are both
   * non-null.
   */
  private DaggerHomeComponent(Builder builder) {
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
    this.homeModelProvider =
        DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    // The view comes from the HomeModule instance given to the builder, so this component's
    // HomeContract.View is whatever that module returns on the first get().
    this.provideHomeViewProvider =
        DoubleCheck.provider(HomeModule_ProvideHomeViewFactory.create(builder.homeModule));
    this.provideHomeModelProvider =
        DoubleCheck.provider(HomeModule_ProvideHomeModelFactory.create(builder.homeModule,
            homeModelProvider));
    this.homePresenterProvider =
        DoubleCheck.provider(HomePresenter_Factory.create(provideHomeModelProvider,
            provideHomeViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  /**
   * Setters can be called in any order and more than once, and the last value wins. The component
   * captures the builder's references in its constructor, so setter calls made after build do not
   * affect it.
   */
  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * With both inputs missing, the HomeModule check fails first.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * Passing null throws a NullPointerException here, through Preconditions.checkNotNull.
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
