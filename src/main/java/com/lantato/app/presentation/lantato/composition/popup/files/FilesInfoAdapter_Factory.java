/*
 * Supplies FilesInfoAdapter objects to Dagger; the adapter needs no dependencies, so get() and the
 * static newInstance() both simply construct a new one.
 */
package com.lantato.app.presentation.lantato.composition.popup.files;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilesInfoAdapter_Factory implements Factory<FilesInfoAdapter> {
  @Override
  public FilesInfoAdapter get() {
    return newInstance();
  }

  public static FilesInfoAdapter newInstance() {
    return new FilesInfoAdapter();
  }
}
