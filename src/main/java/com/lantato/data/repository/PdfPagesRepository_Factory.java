/*
 * Provides PdfPagesRepository objects built around the BoxStore returned by its one provider,
 * fetched on each get() and forwarded through newInstance to the constructor.
 */
package com.lantato.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PdfPagesRepository_Factory implements Factory<PdfPagesRepository> {
  private final Provider<BoxStore> boxStoreProvider;

  public PdfPagesRepository_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public PdfPagesRepository get() {
    return newInstance(boxStoreProvider.get());
  }

  /**
   * Direct construction from a BoxStore the caller already holds.
   */
  public static PdfPagesRepository newInstance(BoxStore boxStore) {
    return new PdfPagesRepository(boxStore);
  }
}
