/*
 * Wires ChooseServerSuccessActivity to its presenter. A builder collects a
 * ChooseServerSuccessModule and an AppComponent, the private constructor runs initialize once to
 * link providers drawn from both, and inject sets the presenter on the activity through the
 * BaseActivity injector. AppComponent objects feed the concrete model and the presenter; the
 * module provides the view and wraps the concrete model as the contract model. Because those four
 * providers are wrapped in DoubleCheck, the first get() builds each object and every later
 * injection through the same component reuses it.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.ChooseServerSuccessModule;
import com.soldavan.cy.di.module.ChooseServerSuccessModule_ProvideChooseServerSuccessModelFactory;
import com.soldavan.cy.di.module.ChooseServerSuccessModule_ProvideChooseServerSuccessViewFactory;
import com.soldavan.cy.mvp.contract.ChooseServerSuccessContract;
import com.soldavan.cy.mvp.model.ChooseServerSuccessModel;
import com.soldavan.cy.mvp.model.ChooseServerSuccessModel_Factory;
import com.soldavan.cy.mvp.presenter.ChooseServerSuccessPresenter;
import com.soldavan.cy.mvp.presenter.ChooseServerSuccessPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.ChooseServerSuccessActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of ChooseServerSuccessComponent: ChooseServerSuccessModule
 * supplies the view, the model; AppComponent supplies the framework objects. Every binding is
 * scoped to one component.
 */
public final class DaggerChooseServerSuccessComponent implements ChooseServerSuccessComponent {
  /**
   * All six wrap the AppComponent given to the builder and are passed on as is, without the
   * DoubleCheck wrapping used below.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<ChooseServerSuccessModel> chooseServerSuccessModelProvider;

  private Provider<ChooseServerSuccessContract.View> provideChooseServerSuccessViewProvider;

  /**
   * The presenter takes the model through this contract-typed provider instead of the concrete
   * ChooseServerSuccessModel.
   */
  private Provider<ChooseServerSuccessContract.Model> provideChooseServerSuccessModelProvider;

  /**
   * The first get() on this, made when an activity is injected, is what constructs the model, view
   * and presenter.
   */
  private Provider<ChooseServerSuccessPresenter> chooseServerSuccessPresenterProvider;

  /**
   * Only build() can call this, so initialize always sees a module and an AppComponent that passed
   * the null checks.
   */
  private DaggerChooseServerSuccessComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the provider fields as they are at that point, so the order must
   * follow the dependencies: a field used before it is assigned would give null to the factory.
   * The concrete model is therefore set before the contract model that needs it, and the
   * presenter, which needs six providers, is set last.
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
    // DoubleCheck makes the model lazy: it is created on the first get() and that instance is
    // returned from then on.
    this.chooseServerSuccessModelProvider =
        DoubleCheck.provider(ChooseServerSuccessModel_Factory.create(repositoryManagerProvider,
            gsonProvider, applicationProvider));
    this.provideChooseServerSuccessViewProvider =
        DoubleCheck.provider(ChooseServerSuccessModule_ProvideChooseServerSuccessViewFactory.create(
            builder.chooseServerSuccessModule));
    this.provideChooseServerSuccessModelProvider =
        DoubleCheck.provider(ChooseServerSuccessModule_ProvideChooseServerSuccessModelFactory.create(
            builder.chooseServerSuccessModule, chooseServerSuccessModelProvider));
    // Argument order follows ChooseServerSuccessPresenter_Factory.create: model, view, error
    // handler, app manager, image loader, application, an order used by none of the other
    // presenters here, so it must be checked against that factory when edited.
    this.chooseServerSuccessPresenterProvider =
        DoubleCheck.provider(ChooseServerSuccessPresenter_Factory.create(
            provideChooseServerSuccessModelProvider, provideChooseServerSuccessViewProvider,
            rxErrorHandlerProvider, appManagerProvider, imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(ChooseServerSuccessActivity activity) {
    // The helper returns the instance, but that result is ignored here.
    injectChooseServerSuccessActivity(activity);
  }

  private ChooseServerSuccessActivity injectChooseServerSuccessActivity(ChooseServerSuccessActivity instance) {
    // After the first injection, further injections through this component receive this same
    // cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, chooseServerSuccessPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter calls Preconditions.checkNotNull and so rejects null right away; a repeated call
   * overwrites the earlier value.
   */
  public static final class Builder {
    private ChooseServerSuccessModule chooseServerSuccessModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs before the AppComponent check, so when both are unset the
     * IllegalStateException names only ChooseServerSuccessModule.
     */
    public ChooseServerSuccessComponent build() {
      if (chooseServerSuccessModule == null) {
        throw new IllegalStateException(ChooseServerSuccessModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseServerSuccessComponent(this);
    }

    public Builder chooseServerSuccessModule(ChooseServerSuccessModule chooseServerSuccessModule) {
      this.chooseServerSuccessModule = Preconditions.checkNotNull(chooseServerSuccessModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
