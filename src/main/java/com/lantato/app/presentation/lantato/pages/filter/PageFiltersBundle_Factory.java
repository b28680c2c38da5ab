/*
 * Supplies a new PageFiltersBundle from its no-argument constructor on every get, keeping no
 * providers.
 */
package com.lantato.app.presentation.lantato.pages.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PageFiltersBundle_Factory implements Factory<PageFiltersBundle> {
  @Override
  public PageFiltersBundle get() {
    return newInstance();
  }

  public static PageFiltersBundle newInstance() {
    return new PageFiltersBundle();
  }
}
