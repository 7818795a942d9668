/*
 * Wires the objects that give PayActivity its presenter. A Builder collects a PayModule and an
 * AppComponent, and build checks both. initialize links providers from the framework objects
 * through the model and view, plus an Observable<Long> timer from the module, into the presenter.
 * inject takes one presenter from that chain and sets it on the activity, and DoubleCheck makes
 * the model, view, timer and presenter each get built once per component instance.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.PayModule;
import com.soldavan.cy.di.module.PayModule_ProvidePayModelFactory;
import com.soldavan.cy.di.module.PayModule_ProvidePayViewFactory;
import com.soldavan.cy.di.module.PayModule_ProvideTimer$app_releaseFactory;
import com.soldavan.cy.mvp.contract.PayContract;
import com.soldavan.cy.mvp.model.PayModel;
import com.soldavan.cy.mvp.model.PayModel_Factory;
import com.soldavan.cy.mvp.presenter.PayPresenter;
import com.soldavan.cy.mvp.presenter.PayPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.PayActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of PayComponent: PayModule supplies the view, the model and its
 * other bindings; AppComponent supplies the framework objects. Every binding is scoped to one
 * component.
 */
public final class DaggerPayComponent implements PayComponent {
  /**
   * Providers over the builder's AppComponent; this class does not wrap them in DoubleCheck.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<PayModel> payModelProvider;

  private Provider<PayContract.View> providePayViewProvider;

  private Provider<PayContract.Model> providePayModelProvider;

  /**
   * A single cached Observable<Long> from the module, passed to the presenter factory rather than
   * injected into the activity.
   */
  private Provider<Observable<Long>> provideTimer$app_releaseProvider;

  private Provider<PayPresenter> payPresenterProvider;

  /**
   * Only provider objects are made here; the first get from inject builds the rest.
   */
  private DaggerPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // A create call receives each field's value at that point. The timer and model providers must
    // therefore be assigned before the presenter line, or its factory would get null.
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
    this.payModelProvider =
        DoubleCheck.provider(PayModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.providePayViewProvider =
        DoubleCheck.provider(PayModule_ProvidePayViewFactory.create(builder.payModule));
    // The module turns the cached PayModel provider into the PayContract.Model binding.
    this.providePayModelProvider =
        DoubleCheck.provider(PayModule_ProvidePayModelFactory.create(builder.payModule,
            payModelProvider));
    // Built from the module alone, so its position among the earlier steps is free as long as it
    // comes before the presenter.
    this.provideTimer$app_releaseProvider =
        DoubleCheck.provider(PayModule_ProvideTimer$app_releaseFactory.create(builder.payModule));
    // The timer sits third, right after the view; the arguments follow the parameter order of
    // PayPresenter_Factory.create.
    this.payPresenterProvider =
        DoubleCheck.provider(PayPresenter_Factory.create(providePayModelProvider,
            providePayViewProvider, provideTimer$app_releaseProvider, rxErrorHandlerProvider,
            applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(PayActivity activity) {
    injectPayActivity(activity);
  }

  private PayActivity injectPayActivity(PayActivity instance) {
    // The presenter is cached, so repeated injects through one component share it.
    BaseActivity_MembersInjector.injectMPresenter(instance, payPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PayModule payModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing input throws IllegalStateException, with the module checked first. Without a
     * module the message is com.soldavan.cy.di.module.PayModule must be set.
     */
    public PayComponent build() {
      if (payModule == null) {
        throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    public Builder payModule(PayModule payModule) {
      // checkNotNull makes a null argument fail here with NullPointerException.
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
