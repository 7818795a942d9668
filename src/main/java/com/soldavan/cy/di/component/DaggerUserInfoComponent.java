/*
 * Wires the presenter of UserInfoActivity from a UserInfoModule and an AppComponent. The Builder
 * gathers both, build() rejects a missing one, and the private constructor runs initialize.
 * initialize turns AppComponent accessors into providers and layers factories on top: concrete
 * model, the module's contract model, the module's view, then the presenter. inject is the single
 * entry point, and the first presenter request is what actually builds the model and view.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.UserInfoModule;
import com.soldavan.cy.di.module.UserInfoModule_ProvideUserInfoModelFactory;
import com.soldavan.cy.di.module.UserInfoModule_ProvideUserInfoViewFactory;
import com.soldavan.cy.mvp.contract.UserInfoContract;
import com.soldavan.cy.mvp.model.UserInfoModel;
import com.soldavan.cy.mvp.model.UserInfoModel_Factory;
import com.soldavan.cy.mvp.presenter.UserInfoPresenter;
import com.soldavan.cy.mvp.presenter.UserInfoPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.UserInfoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of UserInfoComponent: UserInfoModule supplies the view, the
 * model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerUserInfoComponent implements UserInfoComponent {
  /**
   * Built once in initialize from builder.appComponent; this component keeps no further reference
   * to the AppComponent itself.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Sole input of the module's model factory. The presenter never sees the concrete UserInfoModel
   * directly, only the contract type below.
   */
  private Provider<UserInfoModel> userInfoModelProvider;

  private Provider<UserInfoContract.View> provideUserInfoViewProvider;

  /**
   * What the presenter actually receives as its model. The module produces it from
   * userInfoModelProvider and DoubleCheck caches it, so the module method's result is reused for
   * the life of the component.
   */
  private Provider<UserInfoContract.Model> provideUserInfoModelProvider;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private DaggerUserInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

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
    this.userInfoModelProvider =
        DoubleCheck.provider(UserInfoModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideUserInfoViewProvider =
        DoubleCheck.provider(UserInfoModule_ProvideUserInfoViewFactory.create(builder.userInfoModule));
    this.provideUserInfoModelProvider =
        DoubleCheck.provider(UserInfoModule_ProvideUserInfoModelFactory.create(
            builder.userInfoModule, userInfoModelProvider));
    // Six inputs in the factory's parameter order: model, view, then four AppComponent objects.
    // applicationProvider is shared with the model factory, so both draw the application from one
    // provider object.
    this.userInfoPresenterProvider =
        DoubleCheck.provider(UserInfoPresenter_Factory.create(provideUserInfoModelProvider,
            provideUserInfoViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(UserInfoActivity activity) {
    injectUserInfoActivity(activity);
  }

  private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
    // Calling get() here is what triggers construction of presenter, model and view on the first
    // inject. Later calls return the cached presenter before it is stored on the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UserInfoModule userInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().userInfoModule(m).build() without an AppComponent passes the first check
     * and throws IllegalStateException at the second, naming AppComponent's canonical name.
     */
    public UserInfoComponent build() {
      if (userInfoModule == null) {
        throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserInfoComponent(this);
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
