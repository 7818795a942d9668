/*
 * Wires AddServerActivity to its presenter and to three string lists. The builder collects an
 * AddServerModule and an AppComponent, initialize chains providers from them once, and inject sets
 * the presenter through the BaseActivity injector and the image URLs, titles and subtitles through
 * AddServerActivity_MembersInjector. Framework objects from AppComponent feed the concrete model
 * and the presenter; the module supplies the view, the contract-typed model and the three lists.
 * Every module-side provider is wrapped in DoubleCheck, so repeated injections through one
 * component share the same presenter and the same list objects.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.AddServerModule;
import com.soldavan.cy.di.module.AddServerModule_ProvideAddServerModelFactory;
import com.soldavan.cy.di.module.AddServerModule_ProvideAddServerViewFactory;
import com.soldavan.cy.di.module.AddServerModule_ProvideImageUrlsFactory;
import com.soldavan.cy.di.module.AddServerModule_ProvideSubTitlesFactory;
import com.soldavan.cy.di.module.AddServerModule_ProvideTitlesFactory;
import com.soldavan.cy.mvp.contract.AddServerContract;
import com.soldavan.cy.mvp.model.AddServerModel;
import com.soldavan.cy.mvp.model.AddServerModel_Factory;
import com.soldavan.cy.mvp.presenter.AddServerPresenter;
import com.soldavan.cy.mvp.presenter.AddServerPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.AddServerActivity;
import com.soldavan.cy.mvp.ui.activity.AddServerActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of AddServerComponent: AddServerModule supplies the view, the
 * model and its other bindings; AppComponent supplies the framework objects. Every binding is
 * scoped to one component.
 */
public final class DaggerAddServerComponent implements AddServerComponent {
  /**
   * These six providers wrap the builder's AppComponent and are not wrapped in DoubleCheck, unlike
   * the module-based ones below.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<AddServerModel> addServerModelProvider;

  private Provider<AddServerContract.View> provideAddServerViewProvider;

  /**
   * Exposes the concrete model as AddServerContract.Model, which is the type the presenter factory
   * takes.
   */
  private Provider<AddServerContract.Model> provideAddServerModelProvider;

  /**
   * The three list providers take only the module, so they have no ordering constraint against the
   * model chain; because each is cached, anything that mutates an injected list changes the list
   * seen by later injections from this component.
   */
  private Provider<ArrayList<String>> provideImageUrlsProvider;

  private Provider<ArrayList<String>> provideTitlesProvider;

  private Provider<ArrayList<String>> provideSubTitlesProvider;

  private Provider<AddServerPresenter> addServerPresenterProvider;

  /**
   * Private, so instances only come from Builder.build(), after both inputs have been checked.
   */
  private DaggerAddServerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the provider fields as they stand when it runs, so a field used
   * before its assignment would hand null to the factory. The concrete model is therefore built
   * before the contract model that wraps it, and the presenter is built last because it needs the
   * model, the view and four AppComponent providers.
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
    // DoubleCheck delays creation to the first get() and returns that instance from then on.
    this.addServerModelProvider =
        DoubleCheck.provider(AddServerModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideAddServerViewProvider =
        DoubleCheck.provider(AddServerModule_ProvideAddServerViewFactory.create(
            builder.addServerModule));
    this.provideAddServerModelProvider =
        DoubleCheck.provider(AddServerModule_ProvideAddServerModelFactory.create(
            builder.addServerModule, addServerModelProvider));
    this.provideImageUrlsProvider =
        DoubleCheck.provider(AddServerModule_ProvideImageUrlsFactory.create(builder.addServerModule));
    this.provideTitlesProvider =
        DoubleCheck.provider(AddServerModule_ProvideTitlesFactory.create(builder.addServerModule));
    this.provideSubTitlesProvider =
        DoubleCheck.provider(AddServerModule_ProvideSubTitlesFactory.create(builder.addServerModule));
    // Argument order matches AddServerPresenter_Factory.create: model, view, error handler,
    // application, image loader, app manager.
    this.addServerPresenterProvider =
        DoubleCheck.provider(AddServerPresenter_Factory.create(provideAddServerModelProvider,
            provideAddServerViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(AddServerActivity activity) {
    // The helper's returned instance is discarded.
    injectAddServerActivity(activity);
  }

  private AddServerActivity injectAddServerActivity(AddServerActivity instance) {
    // The presenter is set first, then the three lists; the first get() on each provider creates
    // its value and every later call returns the cached one.
    BaseActivity_MembersInjector.injectMPresenter(instance, addServerPresenterProvider.get());
    AddServerActivity_MembersInjector.injectImageUrls(instance, provideImageUrlsProvider.get());
    AddServerActivity_MembersInjector.injectTitles(instance, provideTitlesProvider.get());
    AddServerActivity_MembersInjector.injectSubTitles(instance, provideSubTitlesProvider.get());
    return instance;
  }

  /**
   * Setters reject null immediately via Preconditions.checkNotNull; a second call to a setter
   * simply overwrites the first value.
   */
  public static final class Builder {
    private AddServerModule addServerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with neither input set the IllegalStateException names only
     * AddServerModule.
     */
    public AddServerComponent build() {
      if (addServerModule == null) {
        throw new IllegalStateException(AddServerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddServerComponent(this);
    }

    public Builder addServerModule(AddServerModule addServerModule) {
      this.addServerModule = Preconditions.checkNotNull(addServerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
