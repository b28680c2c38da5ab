/*
 * Dagger factory for HiddenPdfPagesDiffUtils, which has no dependencies. It holds no providers,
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
public final class HiddenPdfPagesDiffUtils_Factory implements Factory<HiddenPdfPagesDiffUtils> {
  @Override
  public HiddenPdfPagesDiffUtils get() {
    return newInstance();
  }

  public static HiddenPdfPagesDiffUtils newInstance() {
    return new HiddenPdfPagesDiffUtils();
  }
}
