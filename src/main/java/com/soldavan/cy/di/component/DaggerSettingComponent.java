/*
 * Provides SettingActivity with a SettingPresenter. A Builder takes a SettingModule and an
 * AppComponent, build() rejects either one missing, and initialize() links providers from the
 * AppComponent objects into the concrete model, through the module's view and model bindings, and
 * into the presenter. inject() fetches the presenter and sets it with
 * BaseActivity_MembersInjector. All the model, view and presenter providers are wrapped in
 * DoubleCheck, so the first inject() builds them and every later inject() on the same component
 * reuses them.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.SettingModule;
import com.soldavan.cy.di.module.SettingModule_ProvideSettingModelFactory;
import com.soldavan.cy.di.module.SettingModule_ProvideSettingViewFactory;
import com.soldavan.cy.mvp.contract.SettingContract;
import com.soldavan.cy.mvp.model.SettingModel;
import com.soldavan.cy.mvp.model.SettingModel_Factory;
import com.soldavan.cy.mvp.presenter.SettingPresenter;
import com.soldavan.cy.mvp.presenter.SettingPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.SettingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of SettingComponent: SettingModule supplies the view, the
 * model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerSettingComponent implements SettingComponent {
  /**
   * Each AppComponent-backed field is made once from builder.appComponent and passed to both the
   * model and presenter factories.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The concrete model is built from the repository manager, Gson and application, and is wrapped
   * by the module's binding before the presenter sees it.
   */
  private Provider<SettingModel> settingModelProvider;

  private Provider<SettingContract.View> provideSettingViewProvider;

  /**
   * The module turns settingModelProvider into the contract model; DoubleCheck caches the result.
   */
  private Provider<SettingContract.Model> provideSettingModelProvider;

  /**
   * One presenter is held per component, and it is returned on each inject().
   */
  private Provider<SettingPresenter> settingPresenterProvider;

  /**
   * Only Builder.build() calls this, after confirming both inputs are set.
   */
  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any factory that takes it, because create() receives the
   * field's current value. Reordering so that a consumer comes first would pass null into that
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These wrappers around the app component are not memoized in this class.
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
    this.settingModelProvider =
        DoubleCheck.provider(SettingModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    // The view is supplied by builder.settingModule, and the first value returned is kept.
    this.provideSettingViewProvider =
        DoubleCheck.provider(SettingModule_ProvideSettingViewFactory.create(builder.settingModule));
    this.provideSettingModelProvider =
        DoubleCheck.provider(SettingModule_ProvideSettingModelFactory.create(builder.settingModule,
            settingModelProvider));
    // The presenter depends on the contract model, the view and four AppComponent objects.
    // DoubleCheck postpones all construction until the first get().
    this.settingPresenterProvider =
        DoubleCheck.provider(SettingPresenter_Factory.create(provideSettingModelProvider,
            provideSettingViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  /**
   * Repeated injections through one component assign the same presenter instance.
   */
  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    // The first call here constructs the model, the view and the presenter; later calls hit the
    // cache.
    BaseActivity_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build(). A later setter call replaces an earlier one.
   */
  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module or AppComponent raises an IllegalStateException naming it, with the module
     * checked first. Each call returns a new component with its own cached objects.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    /**
     * Null is rejected at once by checkNotNull rather than at build().
     */
    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
