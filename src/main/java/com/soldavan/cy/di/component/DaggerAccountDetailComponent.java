/*
 * Assembles the dependencies for AccountDetailActivity. The Builder takes an AccountDetailModule
 * and an AppComponent, initialize connects the providers, and inject stores the presenter in the
 * activity. AccountDetailModel is built from the repository manager, Gson and Application adapters
 * and then exposed through the module as AccountDetailContract.Model. The presenter combines that
 * model, the module's view and four framework objects. Model, view and presenter are each wrapped
 * in DoubleCheck, so within one component instance each is created on first use and then reused.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.AccountDetailModule;
import com.soldavan.cy.di.module.AccountDetailModule_ProvideAccountDetailModelFactory;
import com.soldavan.cy.di.module.AccountDetailModule_ProvideAccountDetailViewFactory;
import com.soldavan.cy.mvp.contract.AccountDetailContract;
import com.soldavan.cy.mvp.model.AccountDetailModel;
import com.soldavan.cy.mvp.model.AccountDetailModel_Factory;
import com.soldavan.cy.mvp.presenter.AccountDetailPresenter;
import com.soldavan.cy.mvp.presenter.AccountDetailPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.AccountDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of AccountDetailComponent: AccountDetailModule supplies the
 * view, the model; AppComponent supplies the framework objects. Every binding is scoped to one
 * component.
 */
public final class DaggerAccountDetailComponent implements AccountDetailComponent {
  /**
   * These are adapters from AppComponentProviders. Each get() goes back to AppComponent instead of
   * caching a value.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * This concrete model provider serves only as input to the module's model method, which decides
   * what the presenter receives as the contract model.
   */
  private Provider<AccountDetailModel> accountDetailModelProvider;

  private Provider<AccountDetailContract.View> provideAccountDetailViewProvider;

  private Provider<AccountDetailContract.Model> provideAccountDetailModelProvider;

  private Provider<AccountDetailPresenter> accountDetailPresenterProvider;

  /**
   * Only Builder.build reaches this constructor, and it does so after confirming that both
   * required inputs are present.
   */
  private DaggerAccountDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The assignments run in dependency order: adapters first, then the concrete model, the module
    // view, the module model and finally the presenter. Factories keep the provider references
    // they are given, so a reordered step would capture fields that are still null.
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
    // DoubleCheck ensures the model is constructed at most once per component, even when get() is
    // called from several threads.
    this.accountDetailModelProvider =
        DoubleCheck.provider(AccountDetailModel_Factory.create(repositoryManagerProvider,
            gsonProvider, applicationProvider));
    this.provideAccountDetailViewProvider =
        DoubleCheck.provider(AccountDetailModule_ProvideAccountDetailViewFactory.create(
            builder.accountDetailModule));
    this.provideAccountDetailModelProvider =
        DoubleCheck.provider(AccountDetailModule_ProvideAccountDetailModelFactory.create(
            builder.accountDetailModule, accountDetailModelProvider));
    // The parameter order follows AccountDetailPresenter_Factory.create: rxErrorHandler,
    // application, imageLoader, appManager. The about-me component uses a different order for its
    // own factory.
    this.accountDetailPresenterProvider =
        DoubleCheck.provider(AccountDetailPresenter_Factory.create(
            provideAccountDetailModelProvider, provideAccountDetailViewProvider,
            rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(AccountDetailActivity activity) {
    // Repeated injections through the same component receive the same presenter instance, because
    // its provider is memoized.
    injectAccountDetailActivity(activity);
  }

  private AccountDetailActivity injectAccountDetailActivity(AccountDetailActivity instance) {
    // Calling get() here builds the presenter and its model and view on first use. The result is
    // then assigned to mPresenter through BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectMPresenter(instance, accountDetailPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AccountDetailModule accountDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public AccountDetailComponent build() {
      // Leaving out either input makes build throw IllegalStateException with the class's
      // canonical name, for example "com.soldavan.cy.di.module.AccountDetailModule must be set".
      if (accountDetailModule == null) {
        throw new IllegalStateException(AccountDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountDetailComponent(this);
    }

    public Builder accountDetailModule(AccountDetailModule accountDetailModule) {
      // Passing null throws a NullPointerException at once instead of deferring the failure to
      // build or inject.
      this.accountDetailModule = Preconditions.checkNotNull(accountDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
