/*
 * Supplies CompositionNavigationAdapter through its no-argument constructor; with no providers to
 * read, every get call returns a new adapter, and newInstance does the same without the factory.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompositionNavigationAdapter_Factory implements Factory<CompositionNavigationAdapter> {
  @Override
  public CompositionNavigationAdapter get() {
    return newInstance();
  }

  public static CompositionNavigationAdapter newInstance() {
    return new CompositionNavigationAdapter();
  }
}
