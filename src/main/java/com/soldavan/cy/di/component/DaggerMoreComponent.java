/*
 * Builds MoreActivity's presenter and a MoreAdapter from a MoreModule and an AppComponent. Builder
 * enforces that both inputs are present, and the constructor runs initialize once to connect the
 * providers in dependency order. The presenter chain starts from AppComponent framework objects
 * and MoreModel, while the adapter comes from the module alone and goes straight into the
 * activity. inject fetches both from cached providers.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.MoreModule;
import com.soldavan.cy.di.module.MoreModule_ProvideMoreModelFactory;
import com.soldavan.cy.di.module.MoreModule_ProvideMoreViewFactory;
import com.soldavan.cy.di.module.MoreModule_ProvidePageAdapterFactory;
import com.soldavan.cy.mvp.contract.MoreContract;
import com.soldavan.cy.mvp.model.MoreModel;
import com.soldavan.cy.mvp.model.MoreModel_Factory;
import com.soldavan.cy.mvp.presenter.MorePresenter;
import com.soldavan.cy.mvp.presenter.MorePresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.MoreActivity;
import com.soldavan.cy.mvp.ui.activity.MoreActivity_MembersInjector;
import com.soldavan.cy.mvp.ui.adapter.MoreAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of MoreComponent: MoreModule supplies the view, the model and
 * its other bindings; AppComponent supplies the framework objects. Every binding is scoped to one
 * component.
 */
public final class DaggerMoreComponent implements MoreComponent {
  /**
   * Created from builder.appComponent and not wrapped in DoubleCheck, so this component never
   * memoizes their results.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * These five providers are DoubleCheck-wrapped, and each keeps the first object it creates for
   * as long as this component lives.
   */
  private Provider<MoreModel> moreModelProvider;

  private Provider<MoreContract.View> provideMoreViewProvider;

  private Provider<MoreContract.Model> provideMoreModelProvider;

  /**
   * Despite its name, this provider's type is MoreAdapter, and it is what injectMoreActivity
   * passes to injectMoreAdapter.
   */
  private Provider<MoreAdapter> providePageAdapterProvider;

  private Provider<MorePresenter> morePresenterProvider;

  /**
   * Only Builder.build calls this, once both moreModule and appComponent have been checked for
   * null.
   */
  private DaggerMoreComponent(Builder builder) {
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
    this.moreModelProvider =
        DoubleCheck.provider(MoreModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideMoreViewProvider =
        DoubleCheck.provider(MoreModule_ProvideMoreViewFactory.create(builder.moreModule));
    this.provideMoreModelProvider =
        DoubleCheck.provider(MoreModule_ProvideMoreModelFactory.create(builder.moreModule,
            moreModelProvider));
    this.providePageAdapterProvider =
        DoubleCheck.provider(MoreModule_ProvidePageAdapterFactory.create(builder.moreModule));
    // The adapter is not among the presenter's six inputs, so the presenter and the activity share
    // no adapter instance through this component.
    this.morePresenterProvider =
        DoubleCheck.provider(MorePresenter_Factory.create(provideMoreModelProvider,
            provideMoreViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(MoreActivity activity) {
    injectMoreActivity(activity);
  }

  /**
   * The presenter is set first and the adapter second, and the same activity is returned.
   */
  private MoreActivity injectMoreActivity(MoreActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, morePresenterProvider.get());
    MoreActivity_MembersInjector.injectMoreAdapter(instance, providePageAdapterProvider.get());
    return instance;
  }

  /**
   * Stores references only; the last call to each setter wins, and later changes leave components
   * already built untouched.
   */
  public static final class Builder {
    private MoreModule moreModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * MoreModule is checked before AppComponent, so its name appears in the message when both are
     * missing. Each call returns a new component with its own cached adapter and presenter.
     */
    public MoreComponent build() {
      if (moreModule == null) {
        throw new IllegalStateException(MoreModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoreComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException on null, so a missing module can
     * only reach build when this setter is never called.
     */
    public Builder moreModule(MoreModule moreModule) {
      this.moreModule = Preconditions.checkNotNull(moreModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
