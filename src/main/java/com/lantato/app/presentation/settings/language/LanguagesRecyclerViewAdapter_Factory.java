/*
 * Supplies LanguagesRecyclerViewAdapter objects for injection.
 */
package com.lantato.app.presentation.settings.language;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanguagesRecyclerViewAdapter_Factory implements Factory<LanguagesRecyclerViewAdapter> {
  @Override
  public LanguagesRecyclerViewAdapter get() {
    // Each call makes a new adapter through the no-argument constructor; no instance is kept or
    // shared.
    return newInstance();
  }

  public static LanguagesRecyclerViewAdapter newInstance() {
    return new LanguagesRecyclerViewAdapter();
  }
}
