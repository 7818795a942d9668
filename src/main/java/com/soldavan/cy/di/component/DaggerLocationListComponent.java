/*
 * Builds the object graph behind LocationListActivity's presenter. Builder gathers a
 * LocationListModule and an AppComponent and refuses to build without either. The constructor's
 * single initialize call links the providers: framework objects from AppComponent produce a
 * LocationListModel, the module exposes it and a view through the contract types, and the
 * presenter is built from those and more framework objects. inject draws the presenter and stores
 * it on the activity.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.LocationListModule;
import com.soldavan.cy.di.module.LocationListModule_ProvideLocationListModelFactory;
import com.soldavan.cy.di.module.LocationListModule_ProvideLocationListViewFactory;
import com.soldavan.cy.mvp.contract.LocationListContract;
import com.soldavan.cy.mvp.model.LocationListModel;
import com.soldavan.cy.mvp.model.LocationListModel_Factory;
import com.soldavan.cy.mvp.presenter.LocationListPresenter;
import com.soldavan.cy.mvp.presenter.LocationListPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.LocationListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of LocationListComponent: LocationListModule supplies the view,
 * the model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerLocationListComponent implements LocationListComponent {
  /**
   * Built around builder.appComponent and not wrapped in DoubleCheck. Any caching of these objects
   * would have to happen on the AppComponent side, not here.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The model, view, contract-model and presenter providers below are DoubleCheck-wrapped. With
   * one component, each object is created at most once, however often get() is called.
   */
  private Provider<LocationListModel> locationListModelProvider;

  private Provider<LocationListContract.View> provideLocationListViewProvider;

  private Provider<LocationListContract.Model> provideLocationListModelProvider;

  private Provider<LocationListPresenter> locationListPresenterProvider;

  /**
   * Reached only through Builder.build, which guarantees that both inputs are non-null.
   */
  private DaggerLocationListComponent(Builder builder) {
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
    this.locationListModelProvider =
        DoubleCheck.provider(LocationListModel_Factory.create(repositoryManagerProvider,
            gsonProvider, applicationProvider));
    this.provideLocationListViewProvider =
        DoubleCheck.provider(LocationListModule_ProvideLocationListViewFactory.create(
            builder.locationListModule));
    // The module is given both itself and locationListModelProvider. The contract model it returns
    // may therefore be, or wrap, the concrete LocationListModel created on demand.
    this.provideLocationListModelProvider =
        DoubleCheck.provider(LocationListModule_ProvideLocationListModelFactory.create(
            builder.locationListModule, locationListModelProvider));
    this.locationListPresenterProvider =
        DoubleCheck.provider(LocationListPresenter_Factory.create(provideLocationListModelProvider,
            provideLocationListViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(LocationListActivity activity) {
    injectLocationListActivity(activity);
  }

  /**
   * Fills only the presenter field, via BaseActivity_MembersInjector, and returns the same
   * activity.
   */
  private LocationListActivity injectLocationListActivity(LocationListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, locationListPresenterProvider.get());
    return instance;
  }

  /**
   * Setters can come in any order and return the builder for chaining; a later call overwrites an
   * earlier one.
   */
  public static final class Builder {
    private LocationListModule locationListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs first, so with both inputs unset the message names LocationListModule.
     * Every successful call yields a separate component with separate caches.
     */
    public LocationListComponent build() {
      if (locationListModule == null) {
        throw new IllegalStateException(LocationListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocationListComponent(this);
    }

    /**
     * A null module is rejected here with a NullPointerException from Preconditions.checkNotNull.
     */
    public Builder locationListModule(LocationListModule locationListModule) {
      this.locationListModule = Preconditions.checkNotNull(locationListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
