/*
 * Builds SetListForPdfViewerAdapter with no dependencies; get and newInstance each return a new
 * adapter.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SetListForPdfViewerAdapter_Factory implements Factory<SetListForPdfViewerAdapter> {
  @Override
  public SetListForPdfViewerAdapter get() {
    return newInstance();
  }

  public static SetListForPdfViewerAdapter newInstance() {
    return new SetListForPdfViewerAdapter();
  }
}
