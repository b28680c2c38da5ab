/*
 * Supplies CompositionInfoAdapter instances to Dagger. get delegates to the static newInstance,
 * which calls the no-argument constructor, so each call returns a fresh adapter that needs no
 * dependencies.
 */
package com.lantato.app.presentation.lantato.composition.popup.composition;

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
public final class CompositionInfoAdapter_Factory implements Factory<CompositionInfoAdapter> {
  @Override
  public CompositionInfoAdapter get() {
    return newInstance();
  }

  public static CompositionInfoAdapter newInstance() {
    return new CompositionInfoAdapter();
  }
}
