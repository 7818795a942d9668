/*
 * Produces PersonDetailContract.Model for injection. The held Provider supplies a
 * PersonDetailModel, which PersonDetailModule.providePersonDetailModel returns as the contract
 * type. get(), provideInstance and the proxy form one chain. Only its last step checks for null,
 * so a null result from the module throws NullPointerException.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.PersonDetailContract;
import com.soldavan.cy.mvp.model.PersonDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonDetailModule_ProvidePersonDetailModelFactory implements Factory<PersonDetailContract.Model> {
  private final PersonDetailModule module;

  // Read only inside get(), so swapping what it supplies changes the model given by later calls,
  // not earlier ones.
  private final Provider<PersonDetailModel> modelProvider;

  public PersonDetailModule_ProvidePersonDetailModelFactory(PersonDetailModule module,
      Provider<PersonDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PersonDetailContract.Model provideInstance(PersonDetailModule module,
      Provider<PersonDetailModel> modelProvider) {
    return proxyProvidePersonDetailModel(module, modelProvider.get());
  }

  public static PersonDetailModule_ProvidePersonDetailModelFactory create(PersonDetailModule module,
      Provider<PersonDetailModel> modelProvider) {
    return new PersonDetailModule_ProvidePersonDetailModelFactory(module, modelProvider);
  }

  // The module receives the model exactly as resolved; the non-null rule applies to what the
  // module returns.
  public static PersonDetailContract.Model proxyProvidePersonDetailModel(
      PersonDetailModule instance, PersonDetailModel model) {
    return Preconditions.checkNotNull(instance.providePersonDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
