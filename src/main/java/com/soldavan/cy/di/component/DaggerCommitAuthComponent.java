/*
 * Assembles the presenter for one CommitAuthActivity and hands it to that activity. The Builder
 * collects a CommitAuthModule and an AppComponent, and the private constructor runs initialize
 * once to wire the providers. AppComponent-backed providers feed the concrete model, the module
 * turns it into the contract model and view, and all of these feed the presenter. Nothing is
 * created until inject calls get() on the presenter provider, which then pulls the whole chain in
 * dependency order.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.CommitAuthModule;
import com.soldavan.cy.di.module.CommitAuthModule_ProvideCommitAuthModelFactory;
import com.soldavan.cy.di.module.CommitAuthModule_ProvideCommitAuthViewFactory;
import com.soldavan.cy.mvp.contract.CommitAuthContract;
import com.soldavan.cy.mvp.model.CommitAuthModel;
import com.soldavan.cy.mvp.model.CommitAuthModel_Factory;
import com.soldavan.cy.mvp.presenter.CommitAuthPresenter;
import com.soldavan.cy.mvp.presenter.CommitAuthPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.CommitAuthActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of CommitAuthComponent: CommitAuthModule supplies the view, the
 * model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerCommitAuthComponent implements CommitAuthComponent {
  /**
   * These six AppComponent-backed providers are built from builder.appComponent and are not
   * wrapped in DoubleCheck, so this component does not cache what they return.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The four Provider fields from here down hold DoubleCheck wrappers. The first get() creates the
   * object, and every later get() on this component instance returns that same object.
   */
  private Provider<CommitAuthModel> commitAuthModelProvider;

  private Provider<CommitAuthContract.View> provideCommitAuthViewProvider;

  private Provider<CommitAuthContract.Model> provideCommitAuthModelProvider;

  private Provider<CommitAuthPresenter> commitAuthPresenterProvider;

  private DaggerCommitAuthComponent(Builder builder) {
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
    this.commitAuthModelProvider =
        DoubleCheck.provider(CommitAuthModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideCommitAuthViewProvider =
        DoubleCheck.provider(CommitAuthModule_ProvideCommitAuthViewFactory.create(
            builder.commitAuthModule));
    // The contract model depends on commitAuthModelProvider, so its first get() also builds the
    // concrete CommitAuthModel from the repository manager, Gson and application providers.
    this.provideCommitAuthModelProvider =
        DoubleCheck.provider(CommitAuthModule_ProvideCommitAuthModelFactory.create(
            builder.commitAuthModule, commitAuthModelProvider));
    this.commitAuthPresenterProvider =
        DoubleCheck.provider(CommitAuthPresenter_Factory.create(provideCommitAuthModelProvider,
            provideCommitAuthViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(CommitAuthActivity activity) {
    injectCommitAuthActivity(activity);
  }

  private CommitAuthActivity injectCommitAuthActivity(CommitAuthActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, commitAuthPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CommitAuthModule commitAuthModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when both are missing the exception names
     * CommitAuthModule. Each successful call returns a new component.
     */
    public CommitAuthComponent build() {
      if (commitAuthModule == null) {
        throw new IllegalStateException(CommitAuthModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommitAuthComponent(this);
    }

    /**
     * A null argument fails at once through Preconditions.checkNotNull with a
     * NullPointerException, instead of surfacing later as the IllegalStateException in build.
     */
    public Builder commitAuthModule(CommitAuthModule commitAuthModule) {
      this.commitAuthModule = Preconditions.checkNotNull(commitAuthModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
