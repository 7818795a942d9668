/*
 * Wires AuthCardActivity to its presenter. The builder takes an AuthCardModule and an
 * AppComponent, the private constructor calls initialize once to link providers from both, and
 * inject sets the presenter on the activity through the BaseActivity injector. AppComponent
 * supplies the repository manager, Gson and application to the concrete model and the error
 * handler, app manager, application and image loader to the presenter; the module supplies the
 * view and the contract-typed model. DoubleCheck wrapping on the module-side providers makes the
 * first get() fix each instance for the component's lifetime.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.AuthCardModule;
import com.soldavan.cy.di.module.AuthCardModule_ProvideAuthCardModelFactory;
import com.soldavan.cy.di.module.AuthCardModule_ProvideAuthCardViewFactory;
import com.soldavan.cy.mvp.contract.AuthCardContract;
import com.soldavan.cy.mvp.model.AuthCardModel;
import com.soldavan.cy.mvp.model.AuthCardModel_Factory;
import com.soldavan.cy.mvp.presenter.AuthCardPresenter;
import com.soldavan.cy.mvp.presenter.AuthCardPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.AuthCardActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of AuthCardComponent: AuthCardModule supplies the view, the
 * model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerAuthCardComponent implements AuthCardComponent {
  /**
   * Each of these six wraps the AppComponent from the builder and, unlike the providers below, is
   * not wrapped in DoubleCheck.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<AuthCardModel> authCardModelProvider;

  private Provider<AuthCardContract.View> provideAuthCardViewProvider;

  /**
   * The presenter receives the model through this contract-typed provider, not the concrete one.
   */
  private Provider<AuthCardContract.Model> provideAuthCardModelProvider;

  /**
   * Its first get(), made in the inject helper, triggers construction of the model, view and
   * presenter.
   */
  private Provider<AuthCardPresenter> authCardPresenterProvider;

  /**
   * Reached only through build(), so both the module and AppComponent are known to be non-null
   * here.
   */
  private DaggerAuthCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the current value of the provider fields, so an earlier assignment
   * must exist for every field passed in; otherwise null would reach the factory. This is why the
   * concrete model precedes the contract model and the presenter comes last.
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
    // Wrapping with DoubleCheck creates the model on the first get() and reuses it after that.
    this.authCardModelProvider =
        DoubleCheck.provider(AuthCardModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideAuthCardViewProvider =
        DoubleCheck.provider(AuthCardModule_ProvideAuthCardViewFactory.create(builder.authCardModule));
    this.provideAuthCardModelProvider =
        DoubleCheck.provider(AuthCardModule_ProvideAuthCardModelFactory.create(
            builder.authCardModule, authCardModelProvider));
    // Argument order follows AuthCardPresenter_Factory.create: model, view, error handler, app
    // manager, application, image loader, which differs from the order used for the Accout and
    // Comm presenters.
    this.authCardPresenterProvider =
        DoubleCheck.provider(AuthCardPresenter_Factory.create(provideAuthCardModelProvider,
            provideAuthCardViewProvider, rxErrorHandlerProvider, appManagerProvider,
            applicationProvider, imageLoaderProvider));
  }

  @Override
  public void inject(AuthCardActivity activity) {
    // The instance returned by the helper is not used.
    injectAuthCardActivity(activity);
  }

  private AuthCardActivity injectAuthCardActivity(AuthCardActivity instance) {
    // Later injections through this same component receive the same cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, authCardPresenterProvider.get());
    return instance;
  }

  /**
   * Preconditions.checkNotNull in each setter fails fast on null; setting a value twice keeps the
   * later one.
   */
  public static final class Builder {
    private AuthCardModule authCardModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * AuthCardModule is checked before AppComponent, so if both are missing only the module is
     * named in the IllegalStateException.
     */
    public AuthCardComponent build() {
      if (authCardModule == null) {
        throw new IllegalStateException(AuthCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthCardComponent(this);
    }

    public Builder authCardModule(AuthCardModule authCardModule) {
      this.authCardModule = Preconditions.checkNotNull(authCardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
