/*
 * Supplies the main screen's list of CustomTabEntity tab entries to a Dagger graph by calling the
 * module's provideHomeEntity on every get(). Whether calls share one list is up to the module,
 * since nothing is stored here.
 */
package com.soldavan.cy.di.module;

import com.flyco.tablayout.listener.CustomTabEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class MainModule_ProvideHomeEntityFactory implements Factory<ArrayList<CustomTabEntity>> {
  private final MainModule module;

  public MainModule_ProvideHomeEntityFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<CustomTabEntity> get() {
    return provideInstance(module);
  }

  public static ArrayList<CustomTabEntity> provideInstance(MainModule module) {
    return proxyProvideHomeEntity(module);
  }

  public static MainModule_ProvideHomeEntityFactory create(MainModule module) {
    return new MainModule_ProvideHomeEntityFactory(module);
  }

  /**
   * The module must return a list, possibly empty, but not null. A null makes checkNotNull throw
   * NullPointerException with this message.
   */
  public static ArrayList<CustomTabEntity> proxyProvideHomeEntity(MainModule instance) {
    return Preconditions.checkNotNull(instance.provideHomeEntity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
