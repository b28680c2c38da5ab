/*
 * Returns a new PeopleFiltersBundle on every get(); there are no providers because the bundle's
 * constructor takes no arguments, and newInstance() makes the same call statically.
 */
package com.lantato.app.presentation.lantato.people.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PeopleFiltersBundle_Factory implements Factory<PeopleFiltersBundle> {
  @Override
  public PeopleFiltersBundle get() {
    return newInstance();
  }

  public static PeopleFiltersBundle newInstance() {
    return new PeopleFiltersBundle();
  }
}
