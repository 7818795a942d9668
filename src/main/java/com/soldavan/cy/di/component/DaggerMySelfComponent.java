/*
 * Wires the objects that give MySelfFragment its presenter. A Builder collects a MySelfModule and
 * an AppComponent, build checks that both were set, and initialize turns them into a chain of
 * providers that runs from the framework objects through the model and view up to the presenter.
 * inject asks that chain for a presenter and hands it to the fragment. DoubleCheck makes the
 * model, view and presenter get built once per component instance.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseFragment_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.MySelfModule;
import com.soldavan.cy.di.module.MySelfModule_ProvideMySelfModelFactory;
import com.soldavan.cy.di.module.MySelfModule_ProvideMySelfViewFactory;
import com.soldavan.cy.mvp.contract.MySelfContract;
import com.soldavan.cy.mvp.model.MySelfModel;
import com.soldavan.cy.mvp.model.MySelfModel_Factory;
import com.soldavan.cy.mvp.presenter.MySelfPresenter;
import com.soldavan.cy.mvp.presenter.MySelfPresenter_Factory;
import com.soldavan.cy.mvp.ui.fragment.MySelfFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of MySelfComponent: MySelfModule supplies the view, the model;
 * AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerMySelfComponent implements MySelfComponent {
  /**
   * These AppComponent-backed providers are built from the builder's AppComponent. Unlike the four
   * providers below, this class does not wrap them in DoubleCheck.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<MySelfModel> mySelfModelProvider;

  private Provider<MySelfContract.View> provideMySelfViewProvider;

  private Provider<MySelfContract.Model> provideMySelfModelProvider;

  private Provider<MySelfPresenter> mySelfPresenterProvider;

  private DaggerMySelfComponent(Builder builder) {
    // Only provider objects are created here; no model, view or presenter exists until inject
    // calls get.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: each create call receives a field's value at that moment, so a field must be
    // assigned before any later line passes it. Moving the presenter step up would hand its
    // factory nulls.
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
    this.mySelfModelProvider =
        DoubleCheck.provider(MySelfModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    // The view comes from the module instance held by the builder; its factory takes no other
    // provider.
    this.provideMySelfViewProvider =
        DoubleCheck.provider(MySelfModule_ProvideMySelfViewFactory.create(builder.mySelfModule));
    // The module receives the cached MySelfModel provider and builds the MySelfContract.Model
    // binding from it, so the presenter sees the model only by its contract type.
    this.provideMySelfModelProvider =
        DoubleCheck.provider(MySelfModule_ProvideMySelfModelFactory.create(builder.mySelfModule,
            mySelfModelProvider));
    // Arguments follow the parameter order of MySelfPresenter_Factory.create: contract model,
    // view, error handler, application, image loader, app manager.
    this.mySelfPresenterProvider =
        DoubleCheck.provider(MySelfPresenter_Factory.create(provideMySelfModelProvider,
            provideMySelfViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(MySelfFragment fragment) {
    injectMySelfFragment(fragment);
  }

  private MySelfFragment injectMySelfFragment(MySelfFragment instance) {
    // The presenter provider caches, so two fragments injected by one component share one
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mySelfPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MySelfModule mySelfModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent. Omitting the module throws IllegalStateException
     * reading com.soldavan.cy.di.module.MySelfModule must be set.
     */
    public MySelfComponent build() {
      if (mySelfModule == null) {
        throw new IllegalStateException(MySelfModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMySelfComponent(this);
    }

    public Builder mySelfModule(MySelfModule mySelfModule) {
      // checkNotNull throws NullPointerException on null, so build's checks only catch a setter
      // that was never called.
      this.mySelfModule = Preconditions.checkNotNull(mySelfModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
