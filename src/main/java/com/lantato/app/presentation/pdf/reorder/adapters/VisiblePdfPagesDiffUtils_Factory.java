/*
 * Dagger factory for VisiblePdfPagesDiffUtils, which has no dependencies. It holds no providers,
 * and each get() returns a new instance.
 */
package com.lantato.app.presentation.pdf.reorder.adapters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VisiblePdfPagesDiffUtils_Factory implements Factory<VisiblePdfPagesDiffUtils> {
  @Override
  public VisiblePdfPagesDiffUtils get() {
    return newInstance();
  }

  public static VisiblePdfPagesDiffUtils newInstance() {
    return new VisiblePdfPagesDiffUtils();
  }
}
