/*
 * Supplies the title string list as an ArrayList by calling the module's provideTitles each time
 * get() runs and rejecting a null list.
 */
package com.soldavan.cy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class AddServerModule_ProvideTitlesFactory implements Factory<ArrayList<String>> {
  private final AddServerModule module;

  public AddServerModule_ProvideTitlesFactory(AddServerModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<String> get() {
    return provideInstance(module);
  }

  public static ArrayList<String> provideInstance(AddServerModule module) {
    return proxyProvideTitles(module);
  }

  /**
   * Wraps the module without calling provideTitles, so the list is first built on the first get().
   */
  public static AddServerModule_ProvideTitlesFactory create(AddServerModule module) {
    return new AddServerModule_ProvideTitlesFactory(module);
  }

  public static ArrayList<String> proxyProvideTitles(AddServerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTitles(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
