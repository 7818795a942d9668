/*
 * Supplies SendOrderActivity with its presenter. A Builder gathers a SendOrderModule and an
 * AppComponent, and build() validates them and hands the Builder to initialize(), which links
 * AppComponent objects into the SendOrderModel factory, passes that model through the module's
 * contract binding beside the module's view, and feeds both to the presenter factory. inject()
 * obtains the presenter and assigns it with BaseActivity_MembersInjector. Every link except the
 * six AppComponent wrappers is held by DoubleCheck, so each object is built at most once per
 * component and only when first needed.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.SendOrderModule;
import com.soldavan.cy.di.module.SendOrderModule_ProvideSendOrderModelFactory;
import com.soldavan.cy.di.module.SendOrderModule_ProvideSendOrderViewFactory;
import com.soldavan.cy.mvp.contract.SendOrderContract;
import com.soldavan.cy.mvp.model.SendOrderModel;
import com.soldavan.cy.mvp.model.SendOrderModel_Factory;
import com.soldavan.cy.mvp.presenter.SendOrderPresenter;
import com.soldavan.cy.mvp.presenter.SendOrderPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.SendOrderActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of SendOrderComponent: SendOrderModule supplies the view, the
 * model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerSendOrderComponent implements SendOrderComponent {
  /**
   * These fields are created from the builder's appComponent during initialize() and passed
   * unchanged into two factories.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The concrete model, made from the repository manager, Gson and application, is consumed only
   * by the module's model binding.
   */
  private Provider<SendOrderModel> sendOrderModelProvider;

  private Provider<SendOrderContract.View> provideSendOrderViewProvider;

  /**
   * The module maps sendOrderModelProvider to the contract model type, and the first result is
   * cached.
   */
  private Provider<SendOrderContract.Model> provideSendOrderModelProvider;

  /**
   * The single presenter for this component, shared by every inject() call.
   */
  private Provider<SendOrderPresenter> sendOrderPresenterProvider;

  /**
   * Private, so the checks in Builder.build() cannot be skipped.
   */
  private DaggerSendOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order because each create() receives field values as they stand now;
   * swapping a later assignment ahead of its inputs would pass nulls into the factories.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Unlike the bindings below, these are not memoized here; reuse of their objects, if any, is
    // up to AppComponent.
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
    this.sendOrderModelProvider =
        DoubleCheck.provider(SendOrderModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    // The view is taken from builder.sendOrderModule, and DoubleCheck keeps the first view
    // returned.
    this.provideSendOrderViewProvider =
        DoubleCheck.provider(SendOrderModule_ProvideSendOrderViewFactory.create(
            builder.sendOrderModule));
    this.provideSendOrderModelProvider =
        DoubleCheck.provider(SendOrderModule_ProvideSendOrderModelFactory.create(
            builder.sendOrderModule, sendOrderModelProvider));
    // DoubleCheck delays building the presenter, and with it the model and the view, until the
    // first get() in injectSendOrderActivity.
    this.sendOrderPresenterProvider =
        DoubleCheck.provider(SendOrderPresenter_Factory.create(provideSendOrderModelProvider,
            provideSendOrderViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  /**
   * Injecting twice through one component stores the same presenter both times.
   */
  @Override
  public void inject(SendOrderActivity activity) {
    injectSendOrderActivity(activity);
  }

  private SendOrderActivity injectSendOrderActivity(SendOrderActivity instance) {
    // The first get() constructs the whole chain; later calls return the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, sendOrderPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two inputs until build(). Calling a setter again overwrites the previous value.
   */
  public static final class Builder {
    private SendOrderModule sendOrderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each missing input raises an IllegalStateException with that input's class name, checking
     * the module first. Two build() calls on one Builder give two independent components sharing
     * the module object.
     */
    public SendOrderComponent build() {
      if (sendOrderModule == null) {
        throw new IllegalStateException(SendOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendOrderComponent(this);
    }

    /**
     * Null is refused here through checkNotNull, so build() only detects setters never called.
     */
    public Builder sendOrderModule(SendOrderModule sendOrderModule) {
      this.sendOrderModule = Preconditions.checkNotNull(sendOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
