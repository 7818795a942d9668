package com.soldavan.cy.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.module.SettingModule;
import com.soldavan.cy.di.module.SettingModule_ProvideSettingModelFactory;
import com.soldavan.cy.di.module.SettingModule_ProvideSettingViewFactory;
import com.soldavan.cy.mvp.contract.SettingContract;
import com.soldavan.cy.mvp.model.SettingModel;
import com.soldavan.cy.mvp.model.SettingModel_Factory;
import com.soldavan.cy.mvp.presenter.SettingPresenter;
import com.soldavan.cy.mvp.presenter.SettingPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.SettingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger 2.16-shaped implementation of SettingComponent: SettingModule supplies the view, the
 * model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerSettingComponent implements SettingComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<SettingModel> settingModelProvider;

  private Provider<SettingContract.View> provideSettingViewProvider;

  private Provider<SettingContract.Model> provideSettingModelProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private DaggerSettingComponent(Builder builder) {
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
    this.settingModelProvider =
        DoubleCheck.provider(SettingModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideSettingViewProvider =
        DoubleCheck.provider(SettingModule_ProvideSettingViewFactory.create(builder.settingModule));
    this.provideSettingModelProvider =
        DoubleCheck.provider(SettingModule_ProvideSettingModelFactory.create(builder.settingModule,
            settingModelProvider));
    this.settingPresenterProvider =
        DoubleCheck.provider(SettingPresenter_Factory.create(provideSettingModelProvider,
            provideSettingViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {}

    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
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
