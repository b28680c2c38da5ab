/*
 * Dagger factory that builds a new PagesListInteractor on each get() from a String array and two
 * String values, taken from three providers.
 */
package com.lantato.app.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PagesListInteractor_Factory implements Factory<PagesListInteractor> {
  /**
   * The two String providers share a type, so only position tells them apart. Swapping
   * stringProvider and secondStringProvider anywhere in this class still compiles but hands each
   * value to the other constructor parameter.
   */
  private Provider<String[]> stringArrayProvider;

  private Provider<String> stringProvider;

  private Provider<String> secondStringProvider;

  public PagesListInteractor_Factory(Provider<String[]> stringArrayProvider,
      Provider<String> stringProvider, Provider<String> secondStringProvider) {
    this.stringArrayProvider = stringArrayProvider;
    this.stringProvider = stringProvider;
    this.secondStringProvider = secondStringProvider;
  }

  @Override
  public PagesListInteractor get() {
    return newInstance(stringArrayProvider.get(), stringProvider.get(), secondStringProvider.get());
  }

  public static PagesListInteractor newInstance(String[] stringArray, String string,
      String secondString) {
    return new PagesListInteractor(stringArray, string, secondString);
  }
}
