/*
 * Creates the presenter for RecordingVideo2Activity from a RecordingVideo2Module and an
 * AppComponent, and injects it into the activity. Construction goes through builder(), both
 * setters, then build(). build() verifies the inputs and runs initialize once. initialize builds
 * adapter providers over the AppComponent first and then the memoized providers that depend on
 * them, ending with the presenter. inject then takes that single presenter from its provider and
 * passes it with the activity to BaseActivity_MembersInjector.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.RecordingVideo2Module;
import com.soldavan.cy.di.module.RecordingVideo2Module_ProvideRecordingVideo2ModelFactory;
import com.soldavan.cy.di.module.RecordingVideo2Module_ProvideRecordingVideo2ViewFactory;
import com.soldavan.cy.mvp.contract.RecordingVideo2Contract;
import com.soldavan.cy.mvp.model.RecordingVideo2Model;
import com.soldavan.cy.mvp.model.RecordingVideo2Model_Factory;
import com.soldavan.cy.mvp.presenter.RecordingVideo2Presenter;
import com.soldavan.cy.mvp.presenter.RecordingVideo2Presenter_Factory;
import com.soldavan.cy.mvp.ui.activity.RecordingVideo2Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of RecordingVideo2Component: RecordingVideo2Module supplies the
 * view, the model; AppComponent supplies the framework objects. Every binding is scoped to one
 * component.
 */
public final class DaggerRecordingVideo2Component implements RecordingVideo2Component {
  /**
   * Each adapter wraps the AppComponent from the Builder. None is wrapped in DoubleCheck here, so
   * any reuse of the objects they return is left to the AppComponent.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * DoubleCheck-backed providers; within one component the model, view, contract model and
   * presenter are each created at most once.
   */
  private Provider<RecordingVideo2Model> recordingVideo2ModelProvider;

  private Provider<RecordingVideo2Contract.View> provideRecordingVideo2ViewProvider;

  private Provider<RecordingVideo2Contract.Model> provideRecordingVideo2ModelProvider;

  private Provider<RecordingVideo2Presenter> recordingVideo2PresenterProvider;

  /**
   * Private constructor: Builder.build() is the only caller, and it has already ensured both
   * inputs are present.
   */
  private DaggerRecordingVideo2Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence follows the dependency order: adapters, then the concrete model, then the view
   * and the contract model that wraps the concrete model's provider, and last the presenter. Each
   * create call copies field references immediately, so using a field before its assignment would
   * hand that factory null.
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
    // The concrete model takes the repository manager, Gson and Application adapters. Memoizing it
    // means the module's model factory below draws on one shared instance.
    this.recordingVideo2ModelProvider =
        DoubleCheck.provider(RecordingVideo2Model_Factory.create(repositoryManagerProvider,
            gsonProvider, applicationProvider));
    this.provideRecordingVideo2ViewProvider =
        DoubleCheck.provider(RecordingVideo2Module_ProvideRecordingVideo2ViewFactory.create(
            builder.recordingVideo2Module));
    this.provideRecordingVideo2ModelProvider =
        DoubleCheck.provider(RecordingVideo2Module_ProvideRecordingVideo2ModelFactory.create(
            builder.recordingVideo2Module, recordingVideo2ModelProvider));
    // The arguments must follow the order that RecordingVideo2Presenter_Factory.create declares:
    // contract model, view, error handler, app manager, application, image loader.
    this.recordingVideo2PresenterProvider =
        DoubleCheck.provider(RecordingVideo2Presenter_Factory.create(
            provideRecordingVideo2ModelProvider, provideRecordingVideo2ViewProvider,
            rxErrorHandlerProvider, appManagerProvider, applicationProvider, imageLoaderProvider));
  }

  /**
   * Repeated calls on one component reuse the cached presenter. For example, inject(a) then
   * inject(b) hands the same presenter to both a and b.
   */
  @Override
  public void inject(RecordingVideo2Activity activity) {
    injectRecordingVideo2Activity(activity);
  }

  private RecordingVideo2Activity injectRecordingVideo2Activity(RecordingVideo2Activity instance) {
    // The first get() constructs the presenter along with the providers it depends on, and later
    // calls return the stored instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, recordingVideo2PresenterProvider.get());
    return instance;
  }

  /**
   * Gathers the module and AppComponent. Setter order is free, and calling a setter again
   * overwrites the previous value.
   */
  public static final class Builder {
    private RecordingVideo2Module recordingVideo2Module;

    private AppComponent appComponent;

    private Builder() {}

    public RecordingVideo2Component build() {
      // The setters throw NullPointerException on null, so reaching this IllegalStateException
      // means the setter was never called at all.
      if (recordingVideo2Module == null) {
        throw new IllegalStateException(RecordingVideo2Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecordingVideo2Component(this);
    }

    public Builder recordingVideo2Module(RecordingVideo2Module recordingVideo2Module) {
      this.recordingVideo2Module = Preconditions.checkNotNull(recordingVideo2Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
