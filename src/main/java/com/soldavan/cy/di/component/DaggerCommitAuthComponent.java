package com.soldavan.cy.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.module.CommitAuthModule;
import com.soldavan.cy.di.module.CommitAuthModule_ProvideCommitAuthModelFactory;
import com.soldavan.cy.di.module.CommitAuthModule_ProvideCommitAuthViewFactory;
import com.soldavan.cy.mvp.contract.CommitAuthContract;
import com.soldavan.cy.mvp.model.CommitAuthModel;
import com.soldavan.cy.mvp.model.CommitAuthModel_Factory;
import com.soldavan.cy.mvp.presenter.CommitAuthPresenter;
import com.soldavan.cy.mvp.presenter.CommitAuthPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.CommitAuthActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger 2.16-shaped implementation of CommitAuthComponent: CommitAuthModule supplies the view, the
 * model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerCommitAuthComponent implements CommitAuthComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<CommitAuthModel> commitAuthModelProvider;

  private Provider<CommitAuthContract.View> provideCommitAuthViewProvider;

  private Provider<CommitAuthContract.Model> provideCommitAuthModelProvider;

  private Provider<CommitAuthPresenter> commitAuthPresenterProvider;

  private DaggerCommitAuthComponent(Builder builder) {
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
    this.commitAuthModelProvider =
        DoubleCheck.provider(CommitAuthModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideCommitAuthViewProvider =
        DoubleCheck.provider(CommitAuthModule_ProvideCommitAuthViewFactory.create(
            builder.commitAuthModule));
    this.provideCommitAuthModelProvider =
        DoubleCheck.provider(CommitAuthModule_ProvideCommitAuthModelFactory.create(
            builder.commitAuthModule, commitAuthModelProvider));
    this.commitAuthPresenterProvider =
        DoubleCheck.provider(CommitAuthPresenter_Factory.create(provideCommitAuthModelProvider,
            provideCommitAuthViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(CommitAuthActivity activity) {
    injectCommitAuthActivity(activity);
  }

  private CommitAuthActivity injectCommitAuthActivity(CommitAuthActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, commitAuthPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CommitAuthModule commitAuthModule;

    private AppComponent appComponent;

    private Builder() {}

    public CommitAuthComponent build() {
      if (commitAuthModule == null) {
        throw new IllegalStateException(CommitAuthModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommitAuthComponent(this);
    }

    public Builder commitAuthModule(CommitAuthModule commitAuthModule) {
      this.commitAuthModule = Preconditions.checkNotNull(commitAuthModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
