package com.soldavan.cy.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.module.PersonDetail_UserModule;
import com.soldavan.cy.di.module.PersonDetail_UserModule_ProvidePersonDetail_UserModelFactory;
import com.soldavan.cy.di.module.PersonDetail_UserModule_ProvidePersonDetail_UserViewFactory;
import com.soldavan.cy.mvp.contract.PersonDetail_UserContract;
import com.soldavan.cy.mvp.model.PersonDetail_UserModel;
import com.soldavan.cy.mvp.model.PersonDetail_UserModel_Factory;
import com.soldavan.cy.mvp.presenter.PersonDetail_UserPresenter;
import com.soldavan.cy.mvp.presenter.PersonDetail_UserPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.PersonDetail_UserActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger 2.16-shaped implementation of PersonDetail_UserComponent: PersonDetail_UserModule supplies
 * the view, the model; AppComponent supplies the framework objects. Every binding is scoped to one
 * component.
 */
public final class DaggerPersonDetail_UserComponent implements PersonDetail_UserComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<PersonDetail_UserModel> personDetail_UserModelProvider;

  private Provider<PersonDetail_UserContract.View> providePersonDetail_UserViewProvider;

  private Provider<PersonDetail_UserContract.Model> providePersonDetail_UserModelProvider;

  private Provider<PersonDetail_UserPresenter> personDetail_UserPresenterProvider;

  private DaggerPersonDetail_UserComponent(Builder builder) {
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
    this.personDetail_UserModelProvider =
        DoubleCheck.provider(PersonDetail_UserModel_Factory.create(repositoryManagerProvider,
            gsonProvider, applicationProvider));
    this.providePersonDetail_UserViewProvider =
        DoubleCheck.provider(PersonDetail_UserModule_ProvidePersonDetail_UserViewFactory.create(
            builder.personDetail_UserModule));
    this.providePersonDetail_UserModelProvider =
        DoubleCheck.provider(PersonDetail_UserModule_ProvidePersonDetail_UserModelFactory.create(
            builder.personDetail_UserModule, personDetail_UserModelProvider));
    this.personDetail_UserPresenterProvider =
        DoubleCheck.provider(PersonDetail_UserPresenter_Factory.create(
            providePersonDetail_UserModelProvider, providePersonDetail_UserViewProvider,
            rxErrorHandlerProvider, appManagerProvider, applicationProvider, imageLoaderProvider));
  }

  @Override
  public void inject(PersonDetail_UserActivity activity) {
    injectPersonDetail_UserActivity(activity);
  }

  private PersonDetail_UserActivity injectPersonDetail_UserActivity(PersonDetail_UserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, personDetail_UserPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersonDetail_UserModule personDetail_UserModule;

    private AppComponent appComponent;

    private Builder() {}

    public PersonDetail_UserComponent build() {
      if (personDetail_UserModule == null) {
        throw new IllegalStateException(PersonDetail_UserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonDetail_UserComponent(this);
    }

    public Builder personDetail_UserModule(PersonDetail_UserModule personDetail_UserModule) {
      this.personDetail_UserModule = Preconditions.checkNotNull(personDetail_UserModule);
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
