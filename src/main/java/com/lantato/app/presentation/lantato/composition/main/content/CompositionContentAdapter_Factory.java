/*
 * Supplies CompositionContentAdapter through its no-argument constructor; each call to get or
 * newInstance returns a new adapter that takes no dependencies.
 */
package com.lantato.app.presentation.lantato.composition.main.content;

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
public final class CompositionContentAdapter_Factory implements Factory<CompositionContentAdapter> {
  @Override
  public CompositionContentAdapter get() {
    return newInstance();
  }

  public static CompositionContentAdapter newInstance() {
    return new CompositionContentAdapter();
  }
}
