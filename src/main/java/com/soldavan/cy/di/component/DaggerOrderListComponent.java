/*
 * Wires the two things OrderListActivity receives: a presenter and a pager adapter. A Builder
 * collects an OrderListModule and an AppComponent, and build checks both. initialize links
 * providers from the framework objects through the model and view to the presenter, plus a
 * separate adapter provider that needs only the module. inject fills both members from those
 * providers, and DoubleCheck makes the model, view, adapter and presenter each get built once per
 * component instance.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.OrderListModule;
import com.soldavan.cy.di.module.OrderListModule_ProvideOrderListModelFactory;
import com.soldavan.cy.di.module.OrderListModule_ProvideOrderListViewFactory;
import com.soldavan.cy.di.module.OrderListModule_ProvidePageAdapter$app_releaseFactory;
import com.soldavan.cy.mvp.contract.OrderListContract;
import com.soldavan.cy.mvp.model.OrderListModel;
import com.soldavan.cy.mvp.model.OrderListModel_Factory;
import com.soldavan.cy.mvp.presenter.OrderListPresenter;
import com.soldavan.cy.mvp.presenter.OrderListPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.OrderListActivity;
import com.soldavan.cy.mvp.ui.activity.OrderListActivity_MembersInjector;
import com.soldavan.cy.mvp.ui.adapter.OrderlistAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of OrderListComponent: OrderListModule supplies the view, the
 * model and its other bindings; AppComponent supplies the framework objects. Every binding is
 * scoped to one component.
 */
public final class DaggerOrderListComponent implements OrderListComponent {
  /**
   * Framework providers drawn from the builder's AppComponent; this class does not wrap them in
   * DoubleCheck.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<OrderListModel> orderListModelProvider;

  private Provider<OrderListContract.View> provideOrderListViewProvider;

  private Provider<OrderListContract.Model> provideOrderListModelProvider;

  /**
   * Feeds only the activity's adapter member; the presenter factory below does not take it.
   */
  private Provider<OrderlistAdapter> providePageAdapter$app_releaseProvider;

  private Provider<OrderListPresenter> orderListPresenterProvider;

  /**
   * Only providers are linked here; nothing in the graph is built before inject.
   */
  private DaggerOrderListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // A create call receives each field's value as it stands, so the model chain must come before
    // the presenter. The adapter step uses only the module, so nothing else depends on its
    // position.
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
    // The concrete model is built from the repository manager, Gson and the application.
    this.orderListModelProvider =
        DoubleCheck.provider(OrderListModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideOrderListViewProvider =
        DoubleCheck.provider(OrderListModule_ProvideOrderListViewFactory.create(
            builder.orderListModule));
    // The module turns the cached OrderListModel provider into the OrderListContract.Model
    // binding.
    this.provideOrderListModelProvider =
        DoubleCheck.provider(OrderListModule_ProvideOrderListModelFactory.create(
            builder.orderListModule, orderListModelProvider));
    // Built by the module alone; no other provider is passed in.
    this.providePageAdapter$app_releaseProvider =
        DoubleCheck.provider(OrderListModule_ProvidePageAdapter$app_releaseFactory.create(
            builder.orderListModule));
    // Arguments follow OrderListPresenter_Factory.create: contract model, view, error handler, app
    // manager, image loader, application.
    this.orderListPresenterProvider =
        DoubleCheck.provider(OrderListPresenter_Factory.create(provideOrderListModelProvider,
            provideOrderListViewProvider, rxErrorHandlerProvider, appManagerProvider,
            imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(OrderListActivity activity) {
    injectOrderListActivity(activity);
  }

  private OrderListActivity injectOrderListActivity(OrderListActivity instance) {
    // The presenter is set first, then the adapter. Both providers cache, so injecting twice
    // through one component reuses the same presenter and adapter.
    BaseActivity_MembersInjector.injectMPresenter(instance, orderListPresenterProvider.get());
    OrderListActivity_MembersInjector.injectMyPagerAdapter(instance,
        providePageAdapter$app_releaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderListModule orderListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for a missing input, checking the module first. With nothing
     * set, the message is com.soldavan.cy.di.module.OrderListModule must be set.
     */
    public OrderListComponent build() {
      if (orderListModule == null) {
        throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderListComponent(this);
    }

    public Builder orderListModule(OrderListModule orderListModule) {
      // checkNotNull makes a null argument fail here with NullPointerException.
      this.orderListModule = Preconditions.checkNotNull(orderListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
