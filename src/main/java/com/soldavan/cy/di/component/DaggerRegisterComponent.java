/*
 * Puts together the presenter for RegisterActivity from a RegisterModule and an AppComponent. The
 * Builder collects both inputs, build() refuses to continue if one is absent, and the constructor
 * runs initialize once to set every provider field. Adapter providers expose AppComponent objects,
 * and the module contributes the view and contract model. inject reads the memoized presenter and
 * passes it, with the activity, to BaseActivity_MembersInjector.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.RegisterModule;
import com.soldavan.cy.di.module.RegisterModule_ProvideRegisterModelFactory;
import com.soldavan.cy.di.module.RegisterModule_ProvideRegisterViewFactory;
import com.soldavan.cy.mvp.contract.RegisterContract;
import com.soldavan.cy.mvp.model.RegisterModel;
import com.soldavan.cy.mvp.model.RegisterModel_Factory;
import com.soldavan.cy.mvp.presenter.RegisterPresenter;
import com.soldavan.cy.mvp.presenter.RegisterPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.RegisterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of RegisterComponent: RegisterModule supplies the view, the
 * model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Adapters over the AppComponent from the Builder. These six are not wrapped in DoubleCheck, so
   * this component does not cache their results.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The four DoubleCheck providers each keep their first result for the life of this component
   * instance.
   */
  private Provider<RegisterModel> registerModelProvider;

  private Provider<RegisterContract.View> provideRegisterViewProvider;

  private Provider<RegisterContract.Model> provideRegisterModelProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  /**
   * Only Builder.build() creates instances, so the builder's module and AppComponent are non-null
   * when initialize runs.
   */
  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order tracks dependencies, because create captures the current field values.
   * registerModelProvider feeds the module's model factory, and both contract providers feed the
   * presenter factory; moving an assignment below its use would pass null.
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
    this.registerModelProvider =
        DoubleCheck.provider(RegisterModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideRegisterViewProvider =
        DoubleCheck.provider(RegisterModule_ProvideRegisterViewFactory.create(builder.registerModule));
    this.provideRegisterModelProvider =
        DoubleCheck.provider(RegisterModule_ProvideRegisterModelFactory.create(
            builder.registerModule, registerModelProvider));
    // RegisterPresenter_Factory.create takes its trailing arguments in the order application,
    // image loader, app manager. The arguments here must keep exactly that order.
    this.registerPresenterProvider =
        DoubleCheck.provider(RegisterPresenter_Factory.create(provideRegisterModelProvider,
            provideRegisterViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  /**
   * Each call on the same component delivers the same cached presenter, so separate activities
   * injected through one component share it.
   */
  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    // The first get() builds the presenter from the memoized model and view; subsequent calls
    // return that same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, registerPresenterProvider.get());
    return instance;
  }

  /**
   * Collects both inputs for build(); setters return this, and the latest value given to each
   * wins.
   */
  public static final class Builder {
    private RegisterModule registerModule;

    private AppComponent appComponent;

    private Builder() {}

    public RegisterComponent build() {
      // Null is rejected earlier by the setters with NullPointerException. This
      // IllegalStateException therefore means the setter was skipped, and its message names the
      // missing class.
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
