/*
 * Wires SearchGDActivity to a SearchGDPresenter. A Builder collects a SearchGDModule and an
 * AppComponent, and build() checks both and runs initialize(), which chains providers from the
 * AppComponent objects through the model and view bindings up to the presenter. inject() then
 * pulls the presenter and stores it on the activity through BaseActivity_MembersInjector. Each
 * step of the chain is wrapped in DoubleCheck, so its object is made on first request and reused
 * for the rest of this component's life. The Builder setters must run before build(), and build()
 * before inject().
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.SearchGDModule;
import com.soldavan.cy.di.module.SearchGDModule_ProvideSearchGDModelFactory;
import com.soldavan.cy.di.module.SearchGDModule_ProvideSearchGDViewFactory;
import com.soldavan.cy.mvp.contract.SearchGDContract;
import com.soldavan.cy.mvp.model.SearchGDModel;
import com.soldavan.cy.mvp.model.SearchGDModel_Factory;
import com.soldavan.cy.mvp.presenter.SearchGDPresenter;
import com.soldavan.cy.mvp.presenter.SearchGDPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.SearchGDActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of SearchGDComponent: SearchGDModule supplies the view, the
 * model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerSearchGDComponent implements SearchGDComponent {
  /**
   * The six AppComponent-backed fields are each created once in initialize() from the same
   * appComponent and shared by the model and presenter factories below.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * This is the concrete model, built from the repository manager, Gson and application providers.
   * It is passed to the module's model binding rather than injected directly.
   */
  private Provider<SearchGDModel> searchGDModelProvider;

  private Provider<SearchGDContract.View> provideSearchGDViewProvider;

  /**
   * The contract-typed model resolves to whatever the module returns when given
   * searchGDModelProvider, computed once.
   */
  private Provider<SearchGDContract.Model> provideSearchGDModelProvider;

  /**
   * Because DoubleCheck wraps it, every inject() on this component receives the same presenter
   * instance.
   */
  private Provider<SearchGDPresenter> searchGDPresenterProvider;

  /**
   * The constructor is private, so instances come only from Builder.build(), after both inputs are
   * checked.
   */
  private DaggerSearchGDComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: Java passes the current field value, so each provider must be set
   * before a later factory captures it. Moving the model provider below the module model binding
   * would hand that factory a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These wrappers are not wrapped in DoubleCheck here, so whether repeated get() calls reuse an
    // object depends on the AppComponent side.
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
    this.searchGDModelProvider =
        DoubleCheck.provider(SearchGDModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    // The view comes from the SearchGDModule given to the builder, and DoubleCheck keeps the first
    // value it returns.
    this.provideSearchGDViewProvider =
        DoubleCheck.provider(SearchGDModule_ProvideSearchGDViewFactory.create(builder.searchGDModule));
    this.provideSearchGDModelProvider =
        DoubleCheck.provider(SearchGDModule_ProvideSearchGDModelFactory.create(
            builder.searchGDModule, searchGDModelProvider));
    // Nothing in the chain is constructed yet, because DoubleCheck defers each factory until its
    // first get(), which happens in injectSearchGDActivity.
    this.searchGDPresenterProvider =
        DoubleCheck.provider(SearchGDPresenter_Factory.create(provideSearchGDModelProvider,
            provideSearchGDViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  /**
   * Injecting two activities through one component gives both the same presenter, and so the same
   * module-supplied view.
   */
  @Override
  public void inject(SearchGDActivity activity) {
    injectSearchGDActivity(activity);
  }

  private SearchGDActivity injectSearchGDActivity(SearchGDActivity instance) {
    // The first call triggers construction of the model, the view and then the presenter; later
    // calls return the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, searchGDPresenterProvider.get());
    return instance;
  }

  /**
   * The Builder holds the two required inputs. Setters may be called again before build(), and the
   * last value wins.
   */
  public static final class Builder {
    private SearchGDModule searchGDModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing input fails with an IllegalStateException naming its class. Reusing a Builder for
     * a second build() yields a new component with fresh memoized providers but the same module
     * object.
     */
    public SearchGDComponent build() {
      if (searchGDModule == null) {
        throw new IllegalStateException(SearchGDModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchGDComponent(this);
    }

    /**
     * checkNotNull throws at this call on null, so build()'s own check only catches a setter that
     * was never called.
     */
    public Builder searchGDModule(SearchGDModule searchGDModule) {
      this.searchGDModule = Preconditions.checkNotNull(searchGDModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
