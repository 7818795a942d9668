/*
 * Produces the injector for WithdrawalMoneyActivity. From a WithdrawalMoneyModule and an
 * AppComponent it assembles providers for the concrete and contract models, the view and the
 * WithdrawalMoneyPresenter. The Builder must receive both inputs before build(); the constructor
 * then runs initialize once, and every later inject call reads the cached presenter provider.
 * Construction is lazy, so a failing dependency shows up at the first inject rather than at
 * build().
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.WithdrawalMoneyModule;
import com.soldavan.cy.di.module.WithdrawalMoneyModule_ProvideWithdrawalMoneyModelFactory;
import com.soldavan.cy.di.module.WithdrawalMoneyModule_ProvideWithdrawalMoneyViewFactory;
import com.soldavan.cy.mvp.contract.WithdrawalMoneyContract;
import com.soldavan.cy.mvp.model.WithdrawalMoneyModel;
import com.soldavan.cy.mvp.model.WithdrawalMoneyModel_Factory;
import com.soldavan.cy.mvp.presenter.WithdrawalMoneyPresenter;
import com.soldavan.cy.mvp.presenter.WithdrawalMoneyPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.WithdrawalMoneyActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of WithdrawalMoneyComponent: WithdrawalMoneyModule supplies the
 * view, the model; AppComponent supplies the framework objects. Every binding is scoped to one
 * component.
 */
public final class DaggerWithdrawalMoneyComponent implements WithdrawalMoneyComponent {
  /**
   * Six such providers per component, one per AppComponent object this graph needs. application is
   * the only one passed to two factories.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Concrete model, consumed solely by the module's model factory.
   */
  private Provider<WithdrawalMoneyModel> withdrawalMoneyModelProvider;

  /**
   * View binding from the module alone, with no AppComponent dependency.
   */
  private Provider<WithdrawalMoneyContract.View> provideWithdrawalMoneyViewProvider;

  private Provider<WithdrawalMoneyContract.Model> provideWithdrawalMoneyModelProvider;

  private Provider<WithdrawalMoneyPresenter> withdrawalMoneyPresenterProvider;

  private DaggerWithdrawalMoneyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Ten assignments in dependency-first order: six AppComponent providers, concrete model, view,
   * contract model, presenter. The view could move anywhere before the presenter, but the model
   * and presenter steps must stay after their inputs or they receive null.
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
    this.withdrawalMoneyModelProvider =
        DoubleCheck.provider(WithdrawalMoneyModel_Factory.create(repositoryManagerProvider,
            gsonProvider, applicationProvider));
    this.provideWithdrawalMoneyViewProvider =
        DoubleCheck.provider(WithdrawalMoneyModule_ProvideWithdrawalMoneyViewFactory.create(
            builder.withdrawalMoneyModule));
    this.provideWithdrawalMoneyModelProvider =
        DoubleCheck.provider(WithdrawalMoneyModule_ProvideWithdrawalMoneyModelFactory.create(
            builder.withdrawalMoneyModule, withdrawalMoneyModelProvider));
    // Last of the four local providers. With DoubleCheck around each, one component yields at most
    // one presenter, one contract model and one view, no matter how often inject runs.
    this.withdrawalMoneyPresenterProvider =
        DoubleCheck.provider(WithdrawalMoneyPresenter_Factory.create(
            provideWithdrawalMoneyModelProvider, provideWithdrawalMoneyViewProvider,
            rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(WithdrawalMoneyActivity activity) {
    injectWithdrawalMoneyActivity(activity);
  }

  private WithdrawalMoneyActivity injectWithdrawalMoneyActivity(WithdrawalMoneyActivity instance) {
    // The fetched presenter goes through BaseActivity_MembersInjector, the same injector the other
    // activity components in this package use, not a withdrawal-specific one.
    BaseActivity_MembersInjector.injectMPresenter(instance, withdrawalMoneyPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private WithdrawalMoneyModule withdrawalMoneyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run module-first. For instance, builder().build() fails on WithdrawalMoneyModule even
     * though AppComponent is missing too.
     */
    public WithdrawalMoneyComponent build() {
      if (withdrawalMoneyModule == null) {
        throw new IllegalStateException(WithdrawalMoneyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawalMoneyComponent(this);
    }

    public Builder withdrawalMoneyModule(WithdrawalMoneyModule withdrawalMoneyModule) {
      // checkNotNull throws NullPointerException for null, so the later null test in build() only
      // catches a setter that was never called.
      this.withdrawalMoneyModule = Preconditions.checkNotNull(withdrawalMoneyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
