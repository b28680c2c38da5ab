/*
 * Supplies AnnotationLayerSyncAdapter instances without dependencies: get() forwards to
 * newInstance(), which invokes the no-argument constructor, so every call creates a separate
 * adapter.
 */
package com.lantato.data.sync;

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
public final class AnnotationLayerSyncAdapter_Factory implements Factory<AnnotationLayerSyncAdapter> {
  @Override
  public AnnotationLayerSyncAdapter get() {
    return newInstance();
  }

  public static AnnotationLayerSyncAdapter newInstance() {
    return new AnnotationLayerSyncAdapter();
  }
}
