/*
 * Supplies a list of image URL strings, as an ArrayList, taken from the module's provideImageUrls
 * on each get(). A null list is rejected.
 */
package com.soldavan.cy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class AddServerModule_ProvideImageUrlsFactory implements Factory<ArrayList<String>> {
  private final AddServerModule module;

  public AddServerModule_ProvideImageUrlsFactory(AddServerModule module) {
    this.module = module;
  }

  /**
   * No copy or cache is kept here, so callers get whatever list object the module returns.
   */
  @Override
  public ArrayList<String> get() {
    return provideInstance(module);
  }

  public static ArrayList<String> provideInstance(AddServerModule module) {
    return proxyProvideImageUrls(module);
  }

  public static AddServerModule_ProvideImageUrlsFactory create(AddServerModule module) {
    return new AddServerModule_ProvideImageUrlsFactory(module);
  }

  /**
   * An empty list passes the check. Only a null list throws NullPointerException.
   */
  public static ArrayList<String> proxyProvideImageUrls(AddServerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideImageUrls(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
