/*
 * Wires the objects that give OrderDynFragment its presenter. build checks the Builder's inputs,
 * an OrderDynModule and an AppComponent. initialize then links providers so that the presenter's
 * factory draws on the contract model, the view and four framework objects. inject fetches the
 * presenter and sets it on the fragment, and the DoubleCheck wrappers mean the model, view and
 * presenter are each made once per component instance.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseFragment_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.OrderDynModule;
import com.soldavan.cy.di.module.OrderDynModule_ProvideOrderDynModelFactory;
import com.soldavan.cy.di.module.OrderDynModule_ProvideOrderDynViewFactory;
import com.soldavan.cy.mvp.contract.OrderDynContract;
import com.soldavan.cy.mvp.model.OrderDynModel;
import com.soldavan.cy.mvp.model.OrderDynModel_Factory;
import com.soldavan.cy.mvp.presenter.OrderDynPresenter;
import com.soldavan.cy.mvp.presenter.OrderDynPresenter_Factory;
import com.soldavan.cy.mvp.ui.fragment.OrderDynFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of OrderDynComponent: OrderDynModule supplies the view, the
 * model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerOrderDynComponent implements OrderDynComponent {
  /**
   * Backed by the builder's AppComponent; this class leaves it without a DoubleCheck wrapper.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The concrete model, built from the repository manager, Gson and the application on its first
   * get.
   */
  private Provider<OrderDynModel> orderDynModelProvider;

  private Provider<OrderDynContract.View> provideOrderDynViewProvider;

  private Provider<OrderDynContract.Model> provideOrderDynModelProvider;

  private Provider<OrderDynPresenter> orderDynPresenterProvider;

  /**
   * Construction only links providers; the objects themselves appear on the first get.
   */
  private DaggerOrderDynComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each create call receives the field's value at that moment, so inputs are assigned before
    // the lines that use them. The presenter step must stay last.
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
    this.orderDynModelProvider =
        DoubleCheck.provider(OrderDynModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    // The view provider depends only on the module instance from the builder.
    this.provideOrderDynViewProvider =
        DoubleCheck.provider(OrderDynModule_ProvideOrderDynViewFactory.create(builder.orderDynModule));
    // The module gets the cached OrderDynModel provider and supplies the OrderDynContract.Model
    // binding from it.
    this.provideOrderDynModelProvider =
        DoubleCheck.provider(OrderDynModule_ProvideOrderDynModelFactory.create(
            builder.orderDynModule, orderDynModelProvider));
    // Arguments follow the parameter list of OrderDynPresenter_Factory.create: contract model,
    // view, error handler, app manager, image loader, application.
    this.orderDynPresenterProvider =
        DoubleCheck.provider(OrderDynPresenter_Factory.create(provideOrderDynModelProvider,
            provideOrderDynViewProvider, rxErrorHandlerProvider, appManagerProvider,
            imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(OrderDynFragment fragment) {
    injectOrderDynFragment(fragment);
  }

  private OrderDynFragment injectOrderDynFragment(OrderDynFragment instance) {
    // The presenter is cached, so repeated injects through one component hand out the same
    // instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, orderDynPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderDynModule orderDynModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing input throws IllegalStateException, with the module checked first. For example, no
     * module gives com.soldavan.cy.di.module.OrderDynModule must be set.
     */
    public OrderDynComponent build() {
      if (orderDynModule == null) {
        throw new IllegalStateException(OrderDynModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDynComponent(this);
    }

    public Builder orderDynModule(OrderDynModule orderDynModule) {
      // A null argument throws NullPointerException at set time, so build only sees fields that
      // were never set.
      this.orderDynModule = Preconditions.checkNotNull(orderDynModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
