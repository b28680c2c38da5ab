/*
 * Creates ImportMetadataRepository with no dependencies; the factory holds no state, so get() and
 * newInstance each produce a new object on every call.
 */
package com.lantato.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImportMetadataRepository_Factory implements Factory<ImportMetadataRepository> {
  @Override
  public ImportMetadataRepository get() {
    return newInstance();
  }

  public static ImportMetadataRepository newInstance() {
    return new ImportMetadataRepository();
  }
}
