/*
 * Dagger factory for HiddenPagesAdapter. Each get() fetches a HiddenPdfPagesDiffUtils from its
 * provider and builds a new adapter around it.
 */
package com.lantato.app.presentation.pdf.reorder.adapters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HiddenPagesAdapter_Factory implements Factory<HiddenPagesAdapter> {
  private Provider<HiddenPdfPagesDiffUtils> hiddenPdfPagesDiffUtilsProvider;

  public HiddenPagesAdapter_Factory(
      Provider<HiddenPdfPagesDiffUtils> hiddenPdfPagesDiffUtilsProvider) {
    this.hiddenPdfPagesDiffUtilsProvider = hiddenPdfPagesDiffUtilsProvider;
  }

  public static HiddenPagesAdapter_Factory create(
      Provider<HiddenPdfPagesDiffUtils> hiddenPdfPagesDiffUtilsProvider) {
    return new HiddenPagesAdapter_Factory(hiddenPdfPagesDiffUtilsProvider);
  }

  @Override
  public HiddenPagesAdapter get() {
    // The provider is called on every get(), so whether adapters share one diff helper depends on
    // how that provider is bound.
    return newInstance(hiddenPdfPagesDiffUtilsProvider.get());
  }

  public static HiddenPagesAdapter newInstance(HiddenPdfPagesDiffUtils hiddenPdfPagesDiffUtils) {
    return new HiddenPagesAdapter(hiddenPdfPagesDiffUtils);
  }
}
