/*
 * Wires the presenter, contract model and view for PersonDetail_UserActivity and delivers the
 * presenter to it. The Builder must receive a PersonDetail_UserModule and an AppComponent before
 * build() constructs the component. That constructor calls initialize exactly once, which creates
 * adapter providers over the AppComponent and then the memoized model, view and presenter
 * providers. inject is the only public operation afterwards; it fetches the presenter from its
 * provider and gives it to BaseActivity_MembersInjector together with the activity.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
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

/**
 * Dagger 2.16-shaped implementation of PersonDetail_UserComponent: PersonDetail_UserModule supplies
 * the view, the model; AppComponent supplies the framework objects. Every binding is scoped to one
 * component.
 */
public final class DaggerPersonDetail_UserComponent implements PersonDetail_UserComponent {
  /**
   * Six adapter providers read framework objects from the AppComponent. They are handed straight
   * to factories without DoubleCheck, so this class adds no caching around them.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Memoized through DoubleCheck: for one component instance, the first get() on each of these
   * four providers fixes the value every later get() returns.
   */
  private Provider<PersonDetail_UserModel> personDetail_UserModelProvider;

  private Provider<PersonDetail_UserContract.View> providePersonDetail_UserViewProvider;

  private Provider<PersonDetail_UserContract.Model> providePersonDetail_UserModelProvider;

  private Provider<PersonDetail_UserPresenter> personDetail_UserPresenterProvider;

  /**
   * Reachable only through Builder.build(), so initialize can rely on
   * builder.personDetail_UserModule and builder.appComponent being non-null.
   */
  private DaggerPersonDetail_UserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields as they are when create runs. Reordering these
   * assignments so a provider is used before it is assigned would pass null into that factory. For
   * example, personDetail_UserModelProvider must exist before the module's model factory is
   * created from it.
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
    // The concrete model depends on the repository manager, Gson and Application adapters. Its
    // memoized provider is then handed to the module's model factory instead of a new factory.
    this.personDetail_UserModelProvider =
        DoubleCheck.provider(PersonDetail_UserModel_Factory.create(repositoryManagerProvider,
            gsonProvider, applicationProvider));
    this.providePersonDetail_UserViewProvider =
        DoubleCheck.provider(PersonDetail_UserModule_ProvidePersonDetail_UserViewFactory.create(
            builder.personDetail_UserModule));
    this.providePersonDetail_UserModelProvider =
        DoubleCheck.provider(PersonDetail_UserModule_ProvidePersonDetail_UserModelFactory.create(
            builder.personDetail_UserModule, personDetail_UserModelProvider));
    // The arguments follow PersonDetail_UserPresenter_Factory.create: contract model, view, error
    // handler, app manager, application, image loader.
    this.personDetail_UserPresenterProvider =
        DoubleCheck.provider(PersonDetail_UserPresenter_Factory.create(
            providePersonDetail_UserModelProvider, providePersonDetail_UserViewProvider,
            rxErrorHandlerProvider, appManagerProvider, applicationProvider, imageLoaderProvider));
  }

  /**
   * The same component instance gives every injected activity the same presenter, because the
   * presenter provider caches its first value.
   */
  @Override
  public void inject(PersonDetail_UserActivity activity) {
    injectPersonDetail_UserActivity(activity);
  }

  private PersonDetail_UserActivity injectPersonDetail_UserActivity(PersonDetail_UserActivity instance) {
    // The first call builds the presenter and, through it, the model and view providers; any later
    // call reuses that presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, personDetail_UserPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two inputs until build(). Each setter returns this so calls can be chained, and the
   * last value set wins.
   */
  public static final class Builder {
    private PersonDetail_UserModule personDetail_UserModule;

    private AppComponent appComponent;

    private Builder() {}

    public PersonDetail_UserComponent build() {
      // A null argument never reaches these fields, because the setters throw
      // NullPointerException. These checks therefore catch only a setter that was skipped,
      // reporting the module or AppComponent class by canonical name.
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
}
