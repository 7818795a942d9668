/*
 * Wires CommActivity to its presenter. The builder gathers a CommModule and an AppComponent,
 * initialize runs once from the private constructor to join providers from both, and inject places
 * the presenter on the activity through the BaseActivity injector. AppComponent objects supply the
 * concrete model and the presenter's framework dependencies; the module supplies the view and
 * exposes the concrete model as the contract model. DoubleCheck wrapping means each of those four
 * objects is built on its first get() and reused for the life of the component.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.CommModule;
import com.soldavan.cy.di.module.CommModule_ProvideCommModelFactory;
import com.soldavan.cy.di.module.CommModule_ProvideCommViewFactory;
import com.soldavan.cy.mvp.contract.CommContract;
import com.soldavan.cy.mvp.model.CommModel;
import com.soldavan.cy.mvp.model.CommModel_Factory;
import com.soldavan.cy.mvp.presenter.CommPresenter;
import com.soldavan.cy.mvp.presenter.CommPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.CommActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of CommComponent: CommModule supplies the view, the model;
 * AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerCommComponent implements CommComponent {
  /**
   * These six each wrap the builder's AppComponent and are not wrapped in DoubleCheck, unlike the
   * providers that follow.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<CommModel> commModelProvider;

  private Provider<CommContract.View> provideCommViewProvider;

  /**
   * Contract-typed view of the concrete model, obtained through the module; this is what the
   * presenter receives.
   */
  private Provider<CommContract.Model> provideCommModelProvider;

  /**
   * Its first get(), in the inject helper, builds the whole chain.
   */
  private Provider<CommPresenter> commPresenterProvider;

  /**
   * Private, so build() is the sole way to create it, after both inputs have been checked.
   */
  private DaggerCommComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order because each create call is handed the provider fields as
   * they stand at that moment, and a field read before it is set would pass null. The concrete
   * model comes before the contract model, and the presenter last.
   */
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
    // DoubleCheck builds the model on the first get() and keeps returning that instance.
    this.commModelProvider =
        DoubleCheck.provider(CommModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideCommViewProvider =
        DoubleCheck.provider(CommModule_ProvideCommViewFactory.create(builder.commModule));
    this.provideCommModelProvider =
        DoubleCheck.provider(CommModule_ProvideCommModelFactory.create(builder.commModule,
            commModelProvider));
    // Argument order matches CommPresenter_Factory.create: model, view, error handler,
    // application, image loader, app manager.
    this.commPresenterProvider =
        DoubleCheck.provider(CommPresenter_Factory.create(provideCommModelProvider,
            provideCommViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(CommActivity activity) {
    // The helper's returned instance goes unused.
    injectCommActivity(activity);
  }

  private CommActivity injectCommActivity(CommActivity instance) {
    // Later injections through the same component reuse this cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, commPresenterProvider.get());
    return instance;
  }

  /**
   * Preconditions.checkNotNull in each setter fails immediately on null; calling a setter twice
   * keeps the second value.
   */
  public static final class Builder {
    private CommModule commModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * CommModule is checked before AppComponent, so if both are missing only CommModule is named
     * in the IllegalStateException.
     */
    public CommComponent build() {
      if (commModule == null) {
        throw new IllegalStateException(CommModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommComponent(this);
    }

    public Builder commModule(CommModule commModule) {
      this.commModule = Preconditions.checkNotNull(commModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
