/*
 * Supplies RecordingVideoActivity with a presenter built from a RecordingVideoModule and an
 * AppComponent. The Builder gathers both inputs, and build() rejects a missing one before
 * constructing the component. The constructor calls initialize once: it creates adapter providers
 * over the AppComponent, then wraps the model, view, contract model and presenter factories in
 * DoubleCheck. The component exposes only inject, which hands the activity the one presenter that
 * the memoized provider yields.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.RecordingVideoModule;
import com.soldavan.cy.di.module.RecordingVideoModule_ProvideRecordingVideoModelFactory;
import com.soldavan.cy.di.module.RecordingVideoModule_ProvideRecordingVideoViewFactory;
import com.soldavan.cy.mvp.contract.RecordingVideoContract;
import com.soldavan.cy.mvp.model.RecordingVideoModel;
import com.soldavan.cy.mvp.model.RecordingVideoModel_Factory;
import com.soldavan.cy.mvp.presenter.RecordingVideoPresenter;
import com.soldavan.cy.mvp.presenter.RecordingVideoPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.RecordingVideoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of RecordingVideoComponent: RecordingVideoModule supplies the
 * view, the model; AppComponent supplies the framework objects. Every binding is scoped to one
 * component.
 */
public final class DaggerRecordingVideoComponent implements RecordingVideoComponent {
  /**
   * Adapter providers over the AppComponent captured at build time. They are passed to factories
   * as they are, with no DoubleCheck wrapping in this class.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * These four are memoized, so for one component instance each yields a single object no matter
   * how often get() is called.
   */
  private Provider<RecordingVideoModel> recordingVideoModelProvider;

  private Provider<RecordingVideoContract.View> provideRecordingVideoViewProvider;

  private Provider<RecordingVideoContract.Model> provideRecordingVideoModelProvider;

  private Provider<RecordingVideoPresenter> recordingVideoPresenterProvider;

  /**
   * Only Builder.build() calls this, after confirming that recordingVideoModule and appComponent
   * are both set.
   */
  private DaggerRecordingVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call stores the provider references it is given right away. The concrete model's
   * provider must therefore be assigned before the module's model factory, and both contract
   * providers before the presenter factory; otherwise a factory would hold null.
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
    // Three adapters feed the concrete model. Its memoized provider, not a fresh factory, is what
    // the module's model factory receives next.
    this.recordingVideoModelProvider =
        DoubleCheck.provider(RecordingVideoModel_Factory.create(repositoryManagerProvider,
            gsonProvider, applicationProvider));
    this.provideRecordingVideoViewProvider =
        DoubleCheck.provider(RecordingVideoModule_ProvideRecordingVideoViewFactory.create(
            builder.recordingVideoModule));
    this.provideRecordingVideoModelProvider =
        DoubleCheck.provider(RecordingVideoModule_ProvideRecordingVideoModelFactory.create(
            builder.recordingVideoModule, recordingVideoModelProvider));
    // The order of these arguments is fixed by RecordingVideoPresenter_Factory.create: contract
    // model, view, error handler, app manager, application, image loader.
    this.recordingVideoPresenterProvider =
        DoubleCheck.provider(RecordingVideoPresenter_Factory.create(
            provideRecordingVideoModelProvider, provideRecordingVideoViewProvider,
            rxErrorHandlerProvider, appManagerProvider, applicationProvider, imageLoaderProvider));
  }

  /**
   * Because the presenter is cached per component, injecting a second activity through the same
   * component passes it the presenter already given to the first one.
   */
  @Override
  public void inject(RecordingVideoActivity activity) {
    injectRecordingVideoActivity(activity);
  }

  private RecordingVideoActivity injectRecordingVideoActivity(RecordingVideoActivity instance) {
    // On the first call get() builds the presenter and whatever it depends on; on later calls it
    // returns the cached object.
    BaseActivity_MembersInjector.injectMPresenter(instance, recordingVideoPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs; setters chain, may be called in any order, and overwrite on
   * repeat.
   */
  public static final class Builder {
    private RecordingVideoModule recordingVideoModule;

    private AppComponent appComponent;

    private Builder() {}

    public RecordingVideoComponent build() {
      // A null argument is already stopped in the setters by NullPointerException, so this branch
      // covers only an input that was never supplied.
      if (recordingVideoModule == null) {
        throw new IllegalStateException(RecordingVideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecordingVideoComponent(this);
    }

    public Builder recordingVideoModule(RecordingVideoModule recordingVideoModule) {
      this.recordingVideoModule = Preconditions.checkNotNull(recordingVideoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
