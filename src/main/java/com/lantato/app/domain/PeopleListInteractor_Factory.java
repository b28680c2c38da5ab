/*
 * Dagger factory that creates a new PeopleListInteractor on every get() from one String array and
 * two String values, each fetched from its own provider.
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
public final class PeopleListInteractor_Factory implements Factory<PeopleListInteractor> {
  private Provider<String[]> stringArrayProvider;

  private Provider<String> stringProvider;

  /**
   * secondStringProvider has the same type as stringProvider, so the compiler cannot catch a
   * mix-up between them. Their order in get() and newInstance decides which constructor parameter
   * gets which value.
   */
  private Provider<String> secondStringProvider;

  public PeopleListInteractor_Factory(Provider<String[]> stringArrayProvider,
      Provider<String> stringProvider, Provider<String> secondStringProvider) {
    this.stringArrayProvider = stringArrayProvider;
    this.stringProvider = stringProvider;
    this.secondStringProvider = secondStringProvider;
  }

  @Override
  public PeopleListInteractor get() {
    return newInstance(stringArrayProvider.get(), stringProvider.get(), secondStringProvider.get());
  }

  public static PeopleListInteractor newInstance(String[] stringArray, String string,
      String secondString) {
    return new PeopleListInteractor(stringArray, string, secondString);
  }
}
