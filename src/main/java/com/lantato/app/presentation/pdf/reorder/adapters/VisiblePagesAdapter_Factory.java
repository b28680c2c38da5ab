/*
 * Dagger factory for VisiblePagesAdapter. Each get() fetches a VisiblePdfPagesDiffUtils from its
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
public final class VisiblePagesAdapter_Factory implements Factory<VisiblePagesAdapter> {
  private Provider<VisiblePdfPagesDiffUtils> visiblePdfPagesDiffUtilsProvider;

  public VisiblePagesAdapter_Factory(
      Provider<VisiblePdfPagesDiffUtils> visiblePdfPagesDiffUtilsProvider) {
    this.visiblePdfPagesDiffUtilsProvider = visiblePdfPagesDiffUtilsProvider;
  }

  public static VisiblePagesAdapter_Factory create(
      Provider<VisiblePdfPagesDiffUtils> visiblePdfPagesDiffUtilsProvider) {
    return new VisiblePagesAdapter_Factory(visiblePdfPagesDiffUtilsProvider);
  }

  @Override
  public VisiblePagesAdapter get() {
    // The provider is called on every get(), so whether adapters share one diff helper depends on
    // how that provider is bound.
    return newInstance(visiblePdfPagesDiffUtilsProvider.get());
  }

  public static VisiblePagesAdapter newInstance(VisiblePdfPagesDiffUtils visiblePdfPagesDiffUtils) {
    return new VisiblePagesAdapter(visiblePdfPagesDiffUtils);
  }
}
