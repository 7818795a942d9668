package com.soldavan.cy.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.module.SendOrderModule;
import com.soldavan.cy.di.module.SendOrderModule_ProvideSendOrderModelFactory;
import com.soldavan.cy.di.module.SendOrderModule_ProvideSendOrderViewFactory;
import com.soldavan.cy.mvp.contract.SendOrderContract;
import com.soldavan.cy.mvp.model.SendOrderModel;
import com.soldavan.cy.mvp.model.SendOrderModel_Factory;
import com.soldavan.cy.mvp.presenter.SendOrderPresenter;
import com.soldavan.cy.mvp.presenter.SendOrderPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.SendOrderActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger 2.16-shaped implementation of SendOrderComponent: SendOrderModule supplies the view, the
 * model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerSendOrderComponent implements SendOrderComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<SendOrderModel> sendOrderModelProvider;

  private Provider<SendOrderContract.View> provideSendOrderViewProvider;

  private Provider<SendOrderContract.Model> provideSendOrderModelProvider;

  private Provider<SendOrderPresenter> sendOrderPresenterProvider;

  private DaggerSendOrderComponent(Builder builder) {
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
    this.sendOrderModelProvider =
        DoubleCheck.provider(SendOrderModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideSendOrderViewProvider =
        DoubleCheck.provider(SendOrderModule_ProvideSendOrderViewFactory.create(
            builder.sendOrderModule));
    this.provideSendOrderModelProvider =
        DoubleCheck.provider(SendOrderModule_ProvideSendOrderModelFactory.create(
            builder.sendOrderModule, sendOrderModelProvider));
    this.sendOrderPresenterProvider =
        DoubleCheck.provider(SendOrderPresenter_Factory.create(provideSendOrderModelProvider,
            provideSendOrderViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SendOrderActivity activity) {
    injectSendOrderActivity(activity);
  }

  private SendOrderActivity injectSendOrderActivity(SendOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, sendOrderPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SendOrderModule sendOrderModule;

    private AppComponent appComponent;

    private Builder() {}

    public SendOrderComponent build() {
      if (sendOrderModule == null) {
        throw new IllegalStateException(SendOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendOrderComponent(this);
    }

    public Builder sendOrderModule(SendOrderModule sendOrderModule) {
      this.sendOrderModule = Preconditions.checkNotNull(sendOrderModule);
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
