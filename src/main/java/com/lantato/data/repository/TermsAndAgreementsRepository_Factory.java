/*
 * Builds TermsAndAgreementsRepository for Dagger from SharedPreferences alone. The constructor
 * stores the provider, get() resolves it, and newInstance passes the value to the constructor.
 */
package com.lantato.data.repository;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TermsAndAgreementsRepository_Factory implements Factory<TermsAndAgreementsRepository> {
  private final Provider<SharedPreferences> preferencesProvider;

  public TermsAndAgreementsRepository_Factory(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TermsAndAgreementsRepository get() {
    // Each call makes one provider call and builds one new repository. If the provider throws,
    // nothing is constructed.
    return newInstance(preferencesProvider.get());
  }

  public static TermsAndAgreementsRepository newInstance(SharedPreferences preferences) {
    return new TermsAndAgreementsRepository(preferences);
  }
}
