/*
 * Supplies WXPayEntryActivity, which sits in the wxapi package, with a WXPayEntryPresenter. A
 * WXPayEntryModule and an AppComponent go in through the Builder, build() validates them, the
 * constructor calls initialize to connect providers, and inject pulls the presenter through its
 * member injector. The presenter depends on the module's contract model and view and on four
 * AppComponent objects. The contract model in turn depends on a concrete model built from three
 * AppComponent objects, one of them shared with the presenter.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.WXPayEntryModule;
import com.soldavan.cy.di.module.WXPayEntryModule_ProvideWXPayEntryModelFactory;
import com.soldavan.cy.di.module.WXPayEntryModule_ProvideWXPayEntryViewFactory;
import com.soldavan.cy.mvp.contract.WXPayEntryContract;
import com.soldavan.cy.mvp.model.WXPayEntryModel;
import com.soldavan.cy.mvp.model.WXPayEntryModel_Factory;
import com.soldavan.cy.mvp.presenter.WXPayEntryPresenter;
import com.soldavan.cy.mvp.presenter.WXPayEntryPresenter_Factory;
import com.soldavan.cy.wxapi.WXPayEntryActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of WXPayEntryComponent: WXPayEntryModule supplies the view, the
 * model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerWXPayEntryComponent implements WXPayEntryComponent {
  /**
   * Not cached in this class: each get() goes straight to this wrapper, in contrast to the
   * DoubleCheck-wrapped providers further down.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<WXPayEntryModel> wXPayEntryModelProvider;

  private Provider<WXPayEntryContract.View> provideWXPayEntryViewProvider;

  private Provider<WXPayEntryContract.Model> provideWXPayEntryModelProvider;

  private Provider<WXPayEntryPresenter> wXPayEntryPresenterProvider;

  private DaggerWXPayEntryComponent(Builder builder) {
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
    // Created two steps before the module's model provider, because that factory takes this
    // provider as an argument; inverting the two would hand it null.
    this.wXPayEntryModelProvider =
        DoubleCheck.provider(WXPayEntryModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideWXPayEntryViewProvider =
        DoubleCheck.provider(WXPayEntryModule_ProvideWXPayEntryViewFactory.create(
            builder.wXPayEntryModule));
    this.provideWXPayEntryModelProvider =
        DoubleCheck.provider(WXPayEntryModule_ProvideWXPayEntryModelFactory.create(
            builder.wXPayEntryModule, wXPayEntryModelProvider));
    // DoubleCheck makes the presenter a single instance per component. The other three local
    // providers are wrapped the same way, so model and view are shared across inject calls too.
    this.wXPayEntryPresenterProvider =
        DoubleCheck.provider(WXPayEntryPresenter_Factory.create(provideWXPayEntryModelProvider,
            provideWXPayEntryViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(WXPayEntryActivity activity) {
    injectWXPayEntryActivity(activity);
  }

  private WXPayEntryActivity injectWXPayEntryActivity(WXPayEntryActivity instance) {
    // The activity's presenter member is set from the cached provider. If presenter construction
    // throws, the exception surfaces from inject and the member stays unset, since get() runs
    // before the injector call.
    BaseActivity_MembersInjector.injectMPresenter(instance, wXPayEntryPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build(). The component does not keep the Builder
   * afterwards, because initialize copies what it needs into providers.
   */
  public static final class Builder {
    private WXPayEntryModule wXPayEntryModule;

    private AppComponent appComponent;

    private Builder() {}

    public WXPayEntryComponent build() {
      if (wXPayEntryModule == null) {
        throw new IllegalStateException(WXPayEntryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWXPayEntryComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so build() can only see a null
     * module if this setter was never called.
     */
    public Builder wXPayEntryModule(WXPayEntryModule wXPayEntryModule) {
      this.wXPayEntryModule = Preconditions.checkNotNull(wXPayEntryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
