/*
 * Gives SignActivity its presenter, which needs an Observable<Long> timer besides the usual model,
 * view and AppComponent objects. The Builder takes a SignModule and an AppComponent, build()
 * checks both, and initialize() links AppComponent providers into the concrete model, the module's
 * view, model and timer bindings, and then the presenter. inject() requests the presenter and
 * stores it via BaseActivity_MembersInjector. DoubleCheck makes the model, view, timer and
 * presenter single instances per component, built lazily on the first inject().
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.SignModule;
import com.soldavan.cy.di.module.SignModule_GetMsgCodeTimerFactory;
import com.soldavan.cy.di.module.SignModule_ProvideSignModelFactory;
import com.soldavan.cy.di.module.SignModule_ProvideSignViewFactory;
import com.soldavan.cy.mvp.contract.SignContract;
import com.soldavan.cy.mvp.model.SignModel;
import com.soldavan.cy.mvp.model.SignModel_Factory;
import com.soldavan.cy.mvp.presenter.SignPresenter;
import com.soldavan.cy.mvp.presenter.SignPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.SignActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of SignComponent: SignModule supplies the view, the model and
 * its other bindings; AppComponent supplies the framework objects. Every binding is scoped to one
 * component.
 */
public final class DaggerSignComponent implements SignComponent {
  /**
   * These six are created from builder.appComponent and reused by the model factory and the
   * presenter factory.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The concrete model, from the repository manager, Gson and application, is reached only through
   * the module's model binding.
   */
  private Provider<SignModel> signModelProvider;

  private Provider<SignContract.View> provideSignViewProvider;

  /**
   * This is the contract model the module returns for signModelProvider, cached after the first
   * call.
   */
  private Provider<SignContract.Model> provideSignModelProvider;

  /**
   * The module supplies this timer; because DoubleCheck wraps it, the presenter of this component
   * always gets the same Observable object.
   */
  private Provider<Observable<Long>> getMsgCodeTimerProvider;

  /**
   * The presenter provider is shared by every inject() on this component.
   */
  private Provider<SignPresenter> signPresenterProvider;

  /**
   * Reachable only from Builder.build(), after both inputs pass the null checks.
   */
  private DaggerSignComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories receive the provider fields' values at the time of create(), so every dependency is
   * assigned first. The timer in particular must be set before the presenter line, or the
   * presenter factory would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These are not wrapped in DoubleCheck, so any reuse of these objects depends on AppComponent.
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
    this.signModelProvider =
        DoubleCheck.provider(SignModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    // The view and the timer both come from builder.signModule and are kept after their first
    // request.
    this.provideSignViewProvider =
        DoubleCheck.provider(SignModule_ProvideSignViewFactory.create(builder.signModule));
    this.provideSignModelProvider =
        DoubleCheck.provider(SignModule_ProvideSignModelFactory.create(builder.signModule,
            signModelProvider));
    this.getMsgCodeTimerProvider =
        DoubleCheck.provider(SignModule_GetMsgCodeTimerFactory.create(builder.signModule));
    // This factory takes seven providers, with the timer last, matching the order of its create
    // signature. Nothing is built until the first get().
    this.signPresenterProvider =
        DoubleCheck.provider(SignPresenter_Factory.create(provideSignModelProvider,
            provideSignViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider, getMsgCodeTimerProvider));
  }

  /**
   * Injecting a second activity through the same component hands it the same presenter and
   * therefore the same timer Observable.
   */
  @Override
  public void inject(SignActivity activity) {
    injectSignActivity(activity);
  }

  private SignActivity injectSignActivity(SignActivity instance) {
    // The first get() builds the model, the view, the timer and the presenter; later calls return
    // the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, signPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the SignModule and the AppComponent; each setter chains and the last value wins.
   */
  public static final class Builder {
    private SignModule signModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, and a missing one fails with
     * IllegalStateException. Separate build() calls produce separate components, each with its own
     * timer and presenter.
     */
    public SignComponent build() {
      if (signModule == null) {
        throw new IllegalStateException(SignModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignComponent(this);
    }

    /**
     * checkNotNull throws on null here, so build() only catches a setter that was never called.
     */
    public Builder signModule(SignModule signModule) {
      this.signModule = Preconditions.checkNotNull(signModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
