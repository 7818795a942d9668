/*
 * Produces the presenter for ReportActivity from a ReportModule and an AppComponent and injects it
 * into the activity. A caller chains builder(), the two setters and build(); build() checks both
 * inputs, then the constructor calls initialize once. initialize wires adapter providers over the
 * AppComponent, then the memoized model, view and presenter providers in dependency order. inject
 * is the sole operation after construction.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.ReportModule;
import com.soldavan.cy.di.module.ReportModule_ProvideReportModelFactory;
import com.soldavan.cy.di.module.ReportModule_ProvideReportViewFactory;
import com.soldavan.cy.mvp.contract.ReportContract;
import com.soldavan.cy.mvp.model.ReportModel;
import com.soldavan.cy.mvp.model.ReportModel_Factory;
import com.soldavan.cy.mvp.presenter.ReportPresenter;
import com.soldavan.cy.mvp.presenter.ReportPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.ReportActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of ReportComponent: ReportModule supplies the view, the model;
 * AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerReportComponent implements ReportComponent {
  /**
   * Adapter providers reading from the AppComponent. None is memoized here, so this class keeps no
   * copy of what they return.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Memoized with DoubleCheck: one model, view, contract model and presenter per component
   * instance at most.
   */
  private Provider<ReportModel> reportModelProvider;

  private Provider<ReportContract.View> provideReportViewProvider;

  private Provider<ReportContract.Model> provideReportModelProvider;

  private Provider<ReportPresenter> reportPresenterProvider;

  /**
   * Called only from Builder.build(), after both inputs have been verified as set.
   */
  private DaggerReportComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories copy the provider references passed to create immediately. reportModelProvider must
   * therefore be assigned before the module's model factory uses it, and the contract providers
   * before the presenter factory, or null would be captured.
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
    this.reportModelProvider =
        DoubleCheck.provider(ReportModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideReportViewProvider =
        DoubleCheck.provider(ReportModule_ProvideReportViewFactory.create(builder.reportModule));
    this.provideReportModelProvider =
        DoubleCheck.provider(ReportModule_ProvideReportModelFactory.create(builder.reportModule,
            reportModelProvider));
    // The argument order follows ReportPresenter_Factory.create, which ends with application,
    // image loader, app manager; the arguments must stay in that order.
    this.reportPresenterProvider =
        DoubleCheck.provider(ReportPresenter_Factory.create(provideReportModelProvider,
            provideReportViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  /**
   * The presenter is cached per component, so a second inject through the same component passes
   * the first presenter again.
   */
  @Override
  public void inject(ReportActivity activity) {
    injectReportActivity(activity);
  }

  private ReportActivity injectReportActivity(ReportActivity instance) {
    // The first get() constructs the presenter and the model and view it needs; later gets return
    // the stored one.
    BaseActivity_MembersInjector.injectMPresenter(instance, reportPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the module and AppComponent; the setters chain, and a repeated call replaces the earlier
   * value.
   */
  public static final class Builder {
    private ReportModule reportModule;

    private AppComponent appComponent;

    private Builder() {}

    public ReportComponent build() {
      // The setters stop null with NullPointerException, so only a missing setter call reaches
      // this IllegalStateException.
      if (reportModule == null) {
        throw new IllegalStateException(ReportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportComponent(this);
    }

    public Builder reportModule(ReportModule reportModule) {
      this.reportModule = Preconditions.checkNotNull(reportModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
