/*
 * Builds the object graph that gives SecretaryTideFragment its presenter. The Builder takes a
 * SecretaryTideModule and an AppComponent, and build() refuses to proceed unless both are present,
 * then initialize() links providers: AppComponent objects feed the concrete model, the module
 * turns that model and itself into the contract model and view, and those feed the presenter.
 * inject() asks for the presenter and sets it on the fragment via BaseFragment_MembersInjector.
 * DoubleCheck wrapping makes each linked object a single instance per component, created lazily on
 * first use.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseFragment_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.SecretaryTideModule;
import com.soldavan.cy.di.module.SecretaryTideModule_ProvideSecretaryTideModelFactory;
import com.soldavan.cy.di.module.SecretaryTideModule_ProvideSecretaryTideViewFactory;
import com.soldavan.cy.mvp.contract.SecretaryTideContract;
import com.soldavan.cy.mvp.model.SecretaryTideModel;
import com.soldavan.cy.mvp.model.SecretaryTideModel_Factory;
import com.soldavan.cy.mvp.presenter.SecretaryTidePresenter;
import com.soldavan.cy.mvp.presenter.SecretaryTidePresenter_Factory;
import com.soldavan.cy.mvp.ui.fragment.SecretaryTideFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of SecretaryTideComponent: SecretaryTideModule supplies the
 * view, the model; AppComponent supplies the framework objects. Every binding is scoped to one
 * component.
 */
public final class DaggerSecretaryTideComponent implements SecretaryTideComponent {
  /**
   * The AppComponent-backed providers are all built from builder.appComponent, and the same
   * instances are reused by both the model factory and the presenter factory.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The concrete model depends on the repository manager, Gson and application providers, and is
   * only reached through the module's model binding.
   */
  private Provider<SecretaryTideModel> secretaryTideModelProvider;

  private Provider<SecretaryTideContract.View> provideSecretaryTideViewProvider;

  /**
   * The module receives secretaryTideModelProvider and returns the contract model; DoubleCheck
   * keeps the first result.
   */
  private Provider<SecretaryTideContract.Model> provideSecretaryTideModelProvider;

  /**
   * The presenter is held once per component, so repeated inject() calls share one presenter.
   */
  private Provider<SecretaryTidePresenter> secretaryTidePresenterProvider;

  /**
   * The constructor is reachable only through Builder.build(), which guarantees both builder
   * fields are non-null here.
   */
  private DaggerSecretaryTideComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider field's value at the moment of the call, so dependencies
   * are assigned first. For example, the model provider must precede the module model binding and
   * both must precede the presenter, or a factory would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Six thin providers over the app component; they carry no DoubleCheck, so any reuse of their
    // objects is decided by the AppComponent implementation.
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
    this.secretaryTideModelProvider =
        DoubleCheck.provider(SecretaryTideModel_Factory.create(repositoryManagerProvider,
            gsonProvider, applicationProvider));
    // The view is supplied by the module instance passed to the builder and memoized on first
    // request.
    this.provideSecretaryTideViewProvider =
        DoubleCheck.provider(SecretaryTideModule_ProvideSecretaryTideViewFactory.create(
            builder.secretaryTideModule));
    this.provideSecretaryTideModelProvider =
        DoubleCheck.provider(SecretaryTideModule_ProvideSecretaryTideModelFactory.create(
            builder.secretaryTideModule, secretaryTideModelProvider));
    // The presenter factory takes the contract model, the view and four AppComponent objects in
    // the order its create signature expects. Construction waits until the first get().
    this.secretaryTidePresenterProvider =
        DoubleCheck.provider(SecretaryTidePresenter_Factory.create(
            provideSecretaryTideModelProvider, provideSecretaryTideViewProvider,
            rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * A fragment recreated and injected again through the same component gets the already-built
   * presenter rather than a new one.
   */
  @Override
  public void inject(SecretaryTideFragment fragment) {
    injectSecretaryTideFragment(fragment);
  }

  private SecretaryTideFragment injectSecretaryTideFragment(SecretaryTideFragment instance) {
    // The first get() here builds the model, the view and the presenter in dependency order; the
    // returned fragment is the one passed in.
    BaseFragment_MembersInjector.injectMPresenter(instance, secretaryTidePresenterProvider.get());
    return instance;
  }

  /**
   * Both inputs are required. Each setter returns this for chaining, and a repeated setter call
   * replaces the earlier value.
   */
  public static final class Builder {
    private SecretaryTideModule secretaryTideModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both inputs are missing the exception names
     * SecretaryTideModule. Each build() creates a separate component with its own cached objects.
     */
    public SecretaryTideComponent build() {
      if (secretaryTideModule == null) {
        throw new IllegalStateException(SecretaryTideModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSecretaryTideComponent(this);
    }

    /**
     * A null argument is rejected immediately by checkNotNull instead of surfacing later at
     * build().
     */
    public Builder secretaryTideModule(SecretaryTideModule secretaryTideModule) {
      this.secretaryTideModule = Preconditions.checkNotNull(secretaryTideModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
