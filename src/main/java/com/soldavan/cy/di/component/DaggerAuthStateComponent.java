/*
 * Wires AuthStateActivity to its presenter. Its builder gathers an AuthStateModule and an
 * AppComponent, the constructor runs initialize once to connect providers from both, and inject
 * assigns the presenter through the BaseActivity injector. The concrete model draws its repository
 * manager, Gson and application from AppComponent, the module turns it into the contract model and
 * supplies the view, and the presenter combines those with four more AppComponent objects. The
 * model, view, contract model and presenter providers are wrapped in DoubleCheck, so each is built
 * once per component on its first get().
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.AuthStateModule;
import com.soldavan.cy.di.module.AuthStateModule_ProvideAuthStateModelFactory;
import com.soldavan.cy.di.module.AuthStateModule_ProvideAuthStateViewFactory;
import com.soldavan.cy.mvp.contract.AuthStateContract;
import com.soldavan.cy.mvp.model.AuthStateModel;
import com.soldavan.cy.mvp.model.AuthStateModel_Factory;
import com.soldavan.cy.mvp.presenter.AuthStatePresenter;
import com.soldavan.cy.mvp.presenter.AuthStatePresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.AuthStateActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of AuthStateComponent: AuthStateModule supplies the view, the
 * model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerAuthStateComponent implements AuthStateComponent {
  /**
   * These six wrap the builder's AppComponent and are used without DoubleCheck, in contrast to the
   * module-side providers.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<AuthStateModel> authStateModelProvider;

  private Provider<AuthStateContract.View> provideAuthStateViewProvider;

  /**
   * The contract-typed model the presenter depends on; it wraps authStateModelProvider through the
   * module.
   */
  private Provider<AuthStateContract.Model> provideAuthStateModelProvider;

  /**
   * First requested in the inject helper, which is the point at which the whole chain is
   * instantiated.
   */
  private Provider<AuthStatePresenter> authStatePresenterProvider;

  /**
   * Private, so only build() constructs it, after both inputs have been validated.
   */
  private DaggerAuthStateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The fields are assigned in dependency order because each create call captures the provider
   * objects passed at that moment; a field read before its assignment would pass null.
   * AppComponent providers go first, the concrete model next, then the view and contract model,
   * and the presenter last.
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
    // DoubleCheck postpones building the model to its first get() and returns that same instance
    // afterwards.
    this.authStateModelProvider =
        DoubleCheck.provider(AuthStateModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideAuthStateViewProvider =
        DoubleCheck.provider(AuthStateModule_ProvideAuthStateViewFactory.create(
            builder.authStateModule));
    this.provideAuthStateModelProvider =
        DoubleCheck.provider(AuthStateModule_ProvideAuthStateModelFactory.create(
            builder.authStateModule, authStateModelProvider));
    // Argument order matches AuthStatePresenter_Factory.create: model, view, error handler, app
    // manager, application, image loader, the same order as the AuthCard presenter but not the
    // Accout one.
    this.authStatePresenterProvider =
        DoubleCheck.provider(AuthStatePresenter_Factory.create(provideAuthStateModelProvider,
            provideAuthStateViewProvider, rxErrorHandlerProvider, appManagerProvider,
            applicationProvider, imageLoaderProvider));
  }

  @Override
  public void inject(AuthStateActivity activity) {
    // The helper's return value is dropped.
    injectAuthStateActivity(activity);
  }

  private AuthStateActivity injectAuthStateActivity(AuthStateActivity instance) {
    // Repeated injections through one component get the cached presenter from this get().
    BaseActivity_MembersInjector.injectMPresenter(instance, authStatePresenterProvider.get());
    return instance;
  }

  /**
   * Setters use Preconditions.checkNotNull, so a null argument fails immediately; calling a setter
   * again replaces the stored value.
   */
  public static final class Builder {
    private AuthStateModule authStateModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * AuthStateModule is tested first, so with both inputs missing only its name appears in the
     * IllegalStateException.
     */
    public AuthStateComponent build() {
      if (authStateModule == null) {
        throw new IllegalStateException(AuthStateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthStateComponent(this);
    }

    public Builder authStateModule(AuthStateModule authStateModule) {
      this.authStateModule = Preconditions.checkNotNull(authStateModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
