/*
 * Resolves PersonDetail_UserContract.Model. get() takes a PersonDetail_UserModel from the held
 * Provider and passes it to PersonDetail_UserModule.providePersonDetail_UserModel. The result is
 * null-checked before return. Static provideInstance and the proxy let callers with only a module
 * and provider get the same result. The fields are final and set only in the constructor.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.PersonDetail_UserContract;
import com.soldavan.cy.mvp.model.PersonDetail_UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonDetail_UserModule_ProvidePersonDetail_UserModelFactory implements Factory<PersonDetail_UserContract.Model> {
  private final PersonDetail_UserModule module;

  private final Provider<PersonDetail_UserModel> modelProvider;

  // Stores both arguments without checking them. A null module or provider only fails later, when
  // get() dereferences it.
  public PersonDetail_UserModule_ProvidePersonDetail_UserModelFactory(
      PersonDetail_UserModule module, Provider<PersonDetail_UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonDetail_UserContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PersonDetail_UserContract.Model provideInstance(PersonDetail_UserModule module,
      Provider<PersonDetail_UserModel> modelProvider) {
    return proxyProvidePersonDetail_UserModel(module, modelProvider.get());
  }

  public static PersonDetail_UserModule_ProvidePersonDetail_UserModelFactory create(
      PersonDetail_UserModule module, Provider<PersonDetail_UserModel> modelProvider) {
    return new PersonDetail_UserModule_ProvidePersonDetail_UserModelFactory(module, modelProvider);
  }

  // The last step of the chain. A null return from the module causes a NullPointerException with
  // the message shown.
  public static PersonDetail_UserContract.Model proxyProvidePersonDetail_UserModel(
      PersonDetail_UserModule instance, PersonDetail_UserModel model) {
    return Preconditions.checkNotNull(instance.providePersonDetail_UserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
