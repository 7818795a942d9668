/*
 * Wires the objects that give OrderList_FFragment its presenter. The Builder holds an
 * OrderList_FModule and an AppComponent, and build insists on both. initialize links providers
 * from the framework objects through the model and view into the presenter. inject gets one
 * presenter from the chain and sets it on the fragment, and DoubleCheck limits the model, view and
 * presenter to one instance each per component.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseFragment_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.OrderList_FModule;
import com.soldavan.cy.di.module.OrderList_FModule_ProvideOrderList_FModelFactory;
import com.soldavan.cy.di.module.OrderList_FModule_ProvideOrderList_FViewFactory;
import com.soldavan.cy.mvp.contract.OrderList_FContract;
import com.soldavan.cy.mvp.model.OrderList_FModel;
import com.soldavan.cy.mvp.model.OrderList_FModel_Factory;
import com.soldavan.cy.mvp.presenter.OrderList_FPresenter;
import com.soldavan.cy.mvp.presenter.OrderList_FPresenter_Factory;
import com.soldavan.cy.mvp.ui.fragment.OrderList_FFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of OrderList_FComponent: OrderList_FModule supplies the view,
 * the model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerOrderList_FComponent implements OrderList_FComponent {
  /**
   * Providers over the builder's AppComponent; this class leaves them without DoubleCheck.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<OrderList_FModel> orderList_FModelProvider;

  private Provider<OrderList_FContract.View> provideOrderList_FViewProvider;

  private Provider<OrderList_FContract.Model> provideOrderList_FModelProvider;

  /**
   * Head of the chain; its first get constructs everything the presenter needs from the module
   * side.
   */
  private Provider<OrderList_FPresenter> orderList_FPresenterProvider;

  /**
   * Links providers only; nothing is built until inject.
   */
  private DaggerOrderList_FComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order is required here. Each create call gets a field's value at that moment, so every input
    // is assigned before the line that uses it.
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
    // The concrete model depends on the repository manager, Gson and the application only.
    this.orderList_FModelProvider =
        DoubleCheck.provider(OrderList_FModel_Factory.create(repositoryManagerProvider,
            gsonProvider, applicationProvider));
    // The view provider is built from the module alone.
    this.provideOrderList_FViewProvider =
        DoubleCheck.provider(OrderList_FModule_ProvideOrderList_FViewFactory.create(
            builder.orderList_FModule));
    // The cached OrderList_FModel provider goes into the module, which yields the
    // OrderList_FContract.Model binding that the presenter takes.
    this.provideOrderList_FModelProvider =
        DoubleCheck.provider(OrderList_FModule_ProvideOrderList_FModelFactory.create(
            builder.orderList_FModule, orderList_FModelProvider));
    // Follows the parameter order of OrderList_FPresenter_Factory.create: contract model, view,
    // error handler, application, image loader, app manager.
    this.orderList_FPresenterProvider =
        DoubleCheck.provider(OrderList_FPresenter_Factory.create(provideOrderList_FModelProvider,
            provideOrderList_FViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(OrderList_FFragment fragment) {
    injectOrderList_FFragment(fragment);
  }

  private OrderList_FFragment injectOrderList_FFragment(OrderList_FFragment instance) {
    // The presenter is cached, so a component that injects several fragments gives each the same
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, orderList_FPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderList_FModule orderList_FModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing input throws IllegalStateException, with the module checked first. For example, no
     * module yields com.soldavan.cy.di.module.OrderList_FModule must be set.
     */
    public OrderList_FComponent build() {
      if (orderList_FModule == null) {
        throw new IllegalStateException(OrderList_FModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderList_FComponent(this);
    }

    public Builder orderList_FModule(OrderList_FModule orderList_FModule) {
      // A null argument fails immediately with NullPointerException, so build's checks only see
      // unset fields.
      this.orderList_FModule = Preconditions.checkNotNull(orderList_FModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
