/*
 * Supplies FolderAttributesSyncAdapter instances with no dependencies: get() delegates to
 * newInstance(), which invokes the no-argument constructor, so each call yields a separate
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
public final class FolderAttributesSyncAdapter_Factory implements Factory<FolderAttributesSyncAdapter> {
  @Override
  public FolderAttributesSyncAdapter get() {
    return newInstance();
  }

  public static FolderAttributesSyncAdapter newInstance() {
    return new FolderAttributesSyncAdapter();
  }
}
