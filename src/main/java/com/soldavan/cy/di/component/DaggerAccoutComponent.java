/*
 * Wires AccoutActivity to its presenter. The builder collects an AccoutModule and an AppComponent,
 * the private constructor runs initialize once to chain providers from those two sources, and
 * inject hands the resulting presenter to the activity. Framework objects from AppComponent feed
 * the concrete model and the presenter, while the view and the contract-typed model come from the
 * module. The model, view, contract model and presenter providers are wrapped in DoubleCheck, so
 * the first get() fixes each instance and later injections through the same component receive the
 * same presenter.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.AccoutModule;
import com.soldavan.cy.di.module.AccoutModule_ProvideAccoutModelFactory;
import com.soldavan.cy.di.module.AccoutModule_ProvideAccoutViewFactory;
import com.soldavan.cy.mvp.contract.AccoutContract;
import com.soldavan.cy.mvp.model.AccoutModel;
import com.soldavan.cy.mvp.model.AccoutModel_Factory;
import com.soldavan.cy.mvp.presenter.AccoutPresenter;
import com.soldavan.cy.mvp.presenter.AccoutPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.AccoutActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of AccoutComponent: AccoutModule supplies the view, the model;
 * AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerAccoutComponent implements AccoutComponent {
  /**
   * These six providers all wrap the AppComponent handed to the builder and, unlike the
   * module-based providers below, are not wrapped in DoubleCheck.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<AccoutModel> accoutModelProvider;

  private Provider<AccoutContract.View> provideAccoutViewProvider;

  /**
   * Routes the concrete model through the module so the presenter depends on AccoutContract.Model
   * rather than AccoutModel.
   */
  private Provider<AccoutContract.Model> provideAccoutModelProvider;

  /**
   * Top of the chain: its first get() builds the model, view and presenter, and that cached
   * presenter is what every inject call receives.
   */
  private Provider<AccoutPresenter> accoutPresenterProvider;

  /**
   * Private, so build() is the only way in, which guarantees both inputs were checked non-null
   * before initialize reads them.
   */
  private DaggerAccoutComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is dependency order: each create call receives the provider fields as they
   * stand at that moment, so referencing a field before it is assigned would pass null into the
   * factory. AppComponent providers come first, then the concrete model, then the view and
   * contract model, and the presenter last.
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
    // DoubleCheck defers construction to the first get() and reuses that instance afterwards.
    this.accoutModelProvider =
        DoubleCheck.provider(AccoutModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideAccoutViewProvider =
        DoubleCheck.provider(AccoutModule_ProvideAccoutViewFactory.create(builder.accoutModule));
    this.provideAccoutModelProvider =
        DoubleCheck.provider(AccoutModule_ProvideAccoutModelFactory.create(builder.accoutModule,
            accoutModelProvider));
    // Arguments follow AccoutPresenter_Factory.create: model, view, error handler, application,
    // image loader, app manager; the AuthCard, AuthState and ChooseServerSuccess components pass
    // the last four in other orders, so copying this call needs checking against each factory.
    this.accoutPresenterProvider =
        DoubleCheck.provider(AccoutPresenter_Factory.create(provideAccoutModelProvider,
            provideAccoutViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(AccoutActivity activity) {
    // The helper's returned instance is ignored here.
    injectAccoutActivity(activity);
  }

  private AccoutActivity injectAccoutActivity(AccoutActivity instance) {
    // The first get() here is what actually constructs the whole chain; later calls return the
    // cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, accoutPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once through Preconditions.checkNotNull, and calling a setter
   * again replaces the earlier value.
   */
  public static final class Builder {
    private AccoutModule accoutModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before AppComponent, so when both are missing only the module is named in
     * the IllegalStateException.
     */
    public AccoutComponent build() {
      if (accoutModule == null) {
        throw new IllegalStateException(AccoutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccoutComponent(this);
    }

    public Builder accoutModule(AccoutModule accoutModule) {
      this.accoutModule = Preconditions.checkNotNull(accoutModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
