/*
 * Connects ServiceGirlListActivity to a ServiceGirlListPresenter. The Builder requires a
 * ServiceGirlListModule and an AppComponent, and build() checks for both before creating the
 * component. initialize() builds six providers over the AppComponent, a memoized concrete model
 * from three of them, the module's view and contract-model bindings, and finally the presenter
 * from the contract model, the view and four AppComponent objects. inject() requests the presenter
 * and places it on the activity through BaseActivity_MembersInjector; the first such request is
 * what actually constructs the chain.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.ServiceGirlListModule;
import com.soldavan.cy.di.module.ServiceGirlListModule_ProvideServiceGirlListModelFactory;
import com.soldavan.cy.di.module.ServiceGirlListModule_ProvideServiceGirlListViewFactory;
import com.soldavan.cy.mvp.contract.ServiceGirlListContract;
import com.soldavan.cy.mvp.model.ServiceGirlListModel;
import com.soldavan.cy.mvp.model.ServiceGirlListModel_Factory;
import com.soldavan.cy.mvp.presenter.ServiceGirlListPresenter;
import com.soldavan.cy.mvp.presenter.ServiceGirlListPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.ServiceGirlListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of ServiceGirlListComponent: ServiceGirlListModule supplies the
 * view, the model; AppComponent supplies the framework objects. Every binding is scoped to one
 * component.
 */
public final class DaggerServiceGirlListComponent implements ServiceGirlListComponent {
  /**
   * The fields from here through appManagerProvider are all built over builder.appComponent and
   * shared among the factories in initialize().
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The concrete model needs the repository manager, Gson and application, and it reaches the
   * presenter only through the module's model binding.
   */
  private Provider<ServiceGirlListModel> serviceGirlListModelProvider;

  private Provider<ServiceGirlListContract.View> provideServiceGirlListViewProvider;

  /**
   * This is the contract-typed model returned by the module from serviceGirlListModelProvider,
   * cached after the first call.
   */
  private Provider<ServiceGirlListContract.Model> provideServiceGirlListModelProvider;

  /**
   * This provider holds one presenter per component; each inject() receives that instance.
   */
  private Provider<ServiceGirlListPresenter> serviceGirlListPresenterProvider;

  /**
   * Construction is only possible via Builder.build(), after both builder fields have passed the
   * null checks.
   */
  private DaggerServiceGirlListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order follows the dependencies, because factories copy the provider references
   * passed to create(). Assigning the presenter before the module model binding, for instance,
   * would give the presenter factory a null model provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These providers are not wrapped in DoubleCheck, so repeated get() calls go straight to the
    // AppComponent-backed wrapper each time.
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
    this.serviceGirlListModelProvider =
        DoubleCheck.provider(ServiceGirlListModel_Factory.create(repositoryManagerProvider,
            gsonProvider, applicationProvider));
    // The view comes from the module handed to the builder, and DoubleCheck retains the first
    // value.
    this.provideServiceGirlListViewProvider =
        DoubleCheck.provider(ServiceGirlListModule_ProvideServiceGirlListViewFactory.create(
            builder.serviceGirlListModule));
    this.provideServiceGirlListModelProvider =
        DoubleCheck.provider(ServiceGirlListModule_ProvideServiceGirlListModelFactory.create(
            builder.serviceGirlListModule, serviceGirlListModelProvider));
    // The presenter factory's arguments are ordered to match its create signature: the contract
    // model, the view, then the error handler, application, image loader and app manager. Nothing
    // is built until the first get().
    this.serviceGirlListPresenterProvider =
        DoubleCheck.provider(ServiceGirlListPresenter_Factory.create(
            provideServiceGirlListModelProvider, provideServiceGirlListViewProvider,
            rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * A second activity injected through the same component receives the same presenter and view as
   * the first.
   */
  @Override
  public void inject(ServiceGirlListActivity activity) {
    injectServiceGirlListActivity(activity);
  }

  private ServiceGirlListActivity injectServiceGirlListActivity(ServiceGirlListActivity instance) {
    // The first get() builds the model, the view and the presenter in that order of need;
    // afterwards the cached presenter is returned.
    BaseActivity_MembersInjector.injectMPresenter(instance, serviceGirlListPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two mandatory inputs; the setters chain, and the last call for each input wins.
   */
  public static final class Builder {
    private ServiceGirlListModule serviceGirlListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validation checks the module before the AppComponent, so the exception names whichever is
     * missing first. Every build() makes a fresh component with separate cached objects, even from
     * the same Builder.
     */
    public ServiceGirlListComponent build() {
      if (serviceGirlListModule == null) {
        throw new IllegalStateException(ServiceGirlListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceGirlListComponent(this);
    }

    /**
     * checkNotNull throws on a null argument, so build() sees only never-set fields as null.
     */
    public Builder serviceGirlListModule(ServiceGirlListModule serviceGirlListModule) {
      this.serviceGirlListModule = Preconditions.checkNotNull(serviceGirlListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
