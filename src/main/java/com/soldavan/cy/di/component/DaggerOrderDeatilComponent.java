/*
 * Wires the objects that give OrderDeatilActivity its presenter. The Builder takes an
 * OrderDeatilModule and an AppComponent, and build refuses to continue unless both are set. The
 * constructor's initialize then links providers from the framework objects through the model and
 * view to the presenter. inject pulls one presenter from that chain and sets it on the activity,
 * and DoubleCheck keeps the model, view and presenter to one instance each per component.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.OrderDeatilModule;
import com.soldavan.cy.di.module.OrderDeatilModule_ProvideOrderDeatilModelFactory;
import com.soldavan.cy.di.module.OrderDeatilModule_ProvideOrderDeatilViewFactory;
import com.soldavan.cy.mvp.contract.OrderDeatilContract;
import com.soldavan.cy.mvp.model.OrderDeatilModel;
import com.soldavan.cy.mvp.model.OrderDeatilModel_Factory;
import com.soldavan.cy.mvp.presenter.OrderDeatilPresenter;
import com.soldavan.cy.mvp.presenter.OrderDeatilPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.OrderDeatilActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of OrderDeatilComponent: OrderDeatilModule supplies the view,
 * the model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerOrderDeatilComponent implements OrderDeatilComponent {
  /**
   * These framework providers read from the builder's AppComponent; this class adds no DoubleCheck
   * around them.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<OrderDeatilModel> orderDeatilModelProvider;

  private Provider<OrderDeatilContract.View> provideOrderDeatilViewProvider;

  private Provider<OrderDeatilContract.Model> provideOrderDeatilModelProvider;

  /**
   * Pulling this provider is what triggers construction of the whole chain beneath it.
   */
  private Provider<OrderDeatilPresenter> orderDeatilPresenterProvider;

  private DaggerOrderDeatilComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Fields are assigned bottom-up. A create call receives each field's value at that moment, so
    // every input must already be set; reordering would pass null into a factory.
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
    // The concrete model needs only the repository manager, Gson and the application.
    this.orderDeatilModelProvider =
        DoubleCheck.provider(OrderDeatilModel_Factory.create(repositoryManagerProvider,
            gsonProvider, applicationProvider));
    this.provideOrderDeatilViewProvider =
        DoubleCheck.provider(OrderDeatilModule_ProvideOrderDeatilViewFactory.create(
            builder.orderDeatilModule));
    // The module turns the cached OrderDeatilModel provider into the OrderDeatilContract.Model
    // binding that the presenter takes.
    this.provideOrderDeatilModelProvider =
        DoubleCheck.provider(OrderDeatilModule_ProvideOrderDeatilModelFactory.create(
            builder.orderDeatilModule, orderDeatilModelProvider));
    // Argument order matches OrderDeatilPresenter_Factory.create: contract model, view, error
    // handler, application, image loader, app manager.
    this.orderDeatilPresenterProvider =
        DoubleCheck.provider(OrderDeatilPresenter_Factory.create(provideOrderDeatilModelProvider,
            provideOrderDeatilViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(OrderDeatilActivity activity) {
    injectOrderDeatilActivity(activity);
  }

  private OrderDeatilActivity injectOrderDeatilActivity(OrderDeatilActivity instance) {
    // This uses the activity-side members injector. Since the presenter is cached, a second inject
    // through the same component reuses it.
    BaseActivity_MembersInjector.injectMPresenter(instance, orderDeatilPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderDeatilModule orderDeatilModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException that names the missing class. The module is checked
     * first, so a build with neither input set reports only the module.
     */
    public OrderDeatilComponent build() {
      if (orderDeatilModule == null) {
        throw new IllegalStateException(OrderDeatilModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDeatilComponent(this);
    }

    public Builder orderDeatilModule(OrderDeatilModule orderDeatilModule) {
      // A null argument throws NullPointerException here rather than at build.
      this.orderDeatilModule = Preconditions.checkNotNull(orderDeatilModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
