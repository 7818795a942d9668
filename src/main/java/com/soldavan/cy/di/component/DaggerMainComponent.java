/*
 * Assembles MainActivity's presenter from a MainModule and an AppComponent. Besides the usual view
 * and model, the module supplies a list of CustomTabEntity and a HomeViewPagerAdapter, and both go
 * to the presenter rather than to the activity. Builder validates the two inputs, the constructor
 * runs initialize once to link the providers, and inject pulls the presenter so that the whole
 * chain is created on first use.
 */
package com.soldavan.cy.di.component;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.MainModule;
import com.soldavan.cy.di.module.MainModule_ProvideHomeEntityFactory;
import com.soldavan.cy.di.module.MainModule_ProvideHomeVpAdapter$app_releaseFactory;
import com.soldavan.cy.di.module.MainModule_ProvideMainModelFactory;
import com.soldavan.cy.di.module.MainModule_ProvideMainViewFactory;
import com.soldavan.cy.mvp.contract.MainContract;
import com.soldavan.cy.mvp.model.MainModel;
import com.soldavan.cy.mvp.model.MainModel_Factory;
import com.soldavan.cy.mvp.presenter.MainPresenter;
import com.soldavan.cy.mvp.presenter.MainPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.MainActivity;
import com.soldavan.cy.mvp.ui.adapter.HomeViewPagerAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of MainComponent: MainModule supplies the view, the model and
 * its other bindings; AppComponent supplies the framework objects. Every binding is scoped to one
 * component.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * AppComponent-backed providers without DoubleCheck, so each get() reaches the AppComponent
   * wrapper directly.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The six Provider fields from here down are DoubleCheck-wrapped and so cache their first result
   * for this component's lifetime.
   */
  private Provider<MainModel> mainModelProvider;

  private Provider<MainContract.View> provideMainViewProvider;

  private Provider<MainContract.Model> provideMainModelProvider;

  /**
   * The tab entries and the pager adapter come only from the module and do not depend on other
   * providers.
   */
  private Provider<ArrayList<CustomTabEntity>> provideHomeEntityProvider;

  private Provider<HomeViewPagerAdapter> provideHomeVpAdapter$app_releaseProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Only called from Builder.build after both null checks have passed.
   */
  private DaggerMainComponent(Builder builder) {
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
    this.mainModelProvider =
        DoubleCheck.provider(MainModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideMainViewProvider =
        DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(builder.mainModule));
    this.provideMainModelProvider =
        DoubleCheck.provider(MainModule_ProvideMainModelFactory.create(builder.mainModule,
            mainModelProvider));
    // Because these two are cached, the presenter gets one tab list and one adapter per component.
    // A second component from build creates new ones.
    this.provideHomeEntityProvider =
        DoubleCheck.provider(MainModule_ProvideHomeEntityFactory.create(builder.mainModule));
    this.provideHomeVpAdapter$app_releaseProvider =
        DoubleCheck.provider(MainModule_ProvideHomeVpAdapter$app_releaseFactory.create(
            builder.mainModule));
    // MainPresenter_Factory takes eight providers in this order: contract model, view, the four
    // AppComponent providers, then the tab entities and the pager adapter.
    this.mainPresenterProvider =
        DoubleCheck.provider(MainPresenter_Factory.create(provideMainModelProvider,
            provideMainViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider, provideHomeEntityProvider,
            provideHomeVpAdapter$app_releaseProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Sets only mPresenter. The tab list and adapter reach the activity, if at all, through the
   * presenter.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * The last value passed to each setter is the one used, and later changes do not affect
   * components already built.
   */
  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The MainModule check comes first, so with both unset the message names MainModule. Each call
     * returns a new, independent component.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException from Preconditions.checkNotNull.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
