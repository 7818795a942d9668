/*
 * Builds the object graph for AboutMeActivity. The Builder collects an AboutMeModule and an
 * AppComponent, initialize wires the providers once, and inject hands the activity its presenter.
 * Values flow from the AppComponent adapters into AboutMeModel. The module exposes that model as
 * AboutMeContract.Model and also supplies the view, and both feed AboutMePresenter together with
 * framework objects. Providers wrapped by DoubleCheck build their object on the first get() and
 * return it afterwards, so one component instance produces at most one model, view and presenter.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.AboutMeModule;
import com.soldavan.cy.di.module.AboutMeModule_ProvideAboutMeModelFactory;
import com.soldavan.cy.di.module.AboutMeModule_ProvideAboutMeViewFactory;
import com.soldavan.cy.mvp.contract.AboutMeContract;
import com.soldavan.cy.mvp.model.AboutMeModel;
import com.soldavan.cy.mvp.model.AboutMeModel_Factory;
import com.soldavan.cy.mvp.presenter.AboutMePresenter;
import com.soldavan.cy.mvp.presenter.AboutMePresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.AboutMeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of AboutMeComponent: AboutMeModule supplies the view, the
 * model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerAboutMeComponent implements AboutMeComponent {
  /**
   * These adapters read AppComponent on every get(). Only the factories that receive them decide
   * how often they are called.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * This provides the concrete AboutMeModel. It is passed to the module's model method rather than
   * straight to the presenter.
   */
  private Provider<AboutMeModel> aboutMeModelProvider;

  private Provider<AboutMeContract.View> provideAboutMeViewProvider;

  private Provider<AboutMeContract.Model> provideAboutMeModelProvider;

  private Provider<AboutMePresenter> aboutMePresenterProvider;

  /**
   * The constructor is private, so a component can only come from Builder.build, after both inputs
   * have been checked.
   */
  private DaggerAboutMeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The order of assignments matters, because each create call captures the provider objects
    // passed to it. A factory created before its inputs were assigned would hold null providers,
    // so the presenter step must come after the model and view steps.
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
    // DoubleCheck.provider memoizes the factory: the first get() builds the model and later calls
    // return the same object, with locking so that concurrent first calls also share it.
    this.aboutMeModelProvider =
        DoubleCheck.provider(AboutMeModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideAboutMeViewProvider =
        DoubleCheck.provider(AboutMeModule_ProvideAboutMeViewFactory.create(builder.aboutMeModule));
    this.provideAboutMeModelProvider =
        DoubleCheck.provider(AboutMeModule_ProvideAboutMeModelFactory.create(builder.aboutMeModule,
            aboutMeModelProvider));
    // The argument order is dictated by AboutMePresenter_Factory.create. It differs from the order
    // in the account-detail component, so the two cannot be copied into each other unchanged.
    this.aboutMePresenterProvider =
        DoubleCheck.provider(AboutMePresenter_Factory.create(provideAboutMeModelProvider,
            provideAboutMeViewProvider, rxErrorHandlerProvider, appManagerProvider,
            imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(AboutMeActivity activity) {
    // Because of DoubleCheck, injecting several activities with the same component instance gives
    // them one shared presenter. A fresh component is needed for a separate presenter.
    injectAboutMeActivity(activity);
  }

  private AboutMeActivity injectAboutMeActivity(AboutMeActivity instance) {
    // The first get() here triggers the whole chain of the model, the module model, the view and
    // the presenter. The result is stored into the activity's mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, aboutMePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AboutMeModule aboutMeModule;

    private AppComponent appComponent;

    private Builder() {}

    public AboutMeComponent build() {
      // Both inputs are required. If one is missing, build throws IllegalStateException naming it,
      // for example "com.jess.arms.di.component.AppComponent must be set".
      if (aboutMeModule == null) {
        throw new IllegalStateException(AboutMeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutMeComponent(this);
    }

    public Builder aboutMeModule(AboutMeModule aboutMeModule) {
      // A null argument is rejected here with a NullPointerException, so the checks in build only
      // catch a setter that was never called.
      this.aboutMeModule = Preconditions.checkNotNull(aboutMeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
