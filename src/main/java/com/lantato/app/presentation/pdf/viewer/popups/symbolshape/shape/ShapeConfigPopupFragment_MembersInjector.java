/*
 * Field setters used when ShapeConfigPopupFragment is injected: one stores a lazily resolved
 * presenter in daggerPresenter, and the other stores the shapes adapter. The injectMembers
 * override assigns nothing, so only these static helpers change the fragment's fields.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ShapeConfigPopupFragment_MembersInjector implements MembersInjector<ShapeConfigPopupFragment> {
  @Override
  public void injectMembers(ShapeConfigPopupFragment instance) {
  }

  /**
   * Because a Lazy is stored, the presenter is built on its first get call rather than at
   * injection time.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapeConfigPopupFragment.daggerPresenter")
  public static void injectPresenter(ShapeConfigPopupFragment instance,
      Lazy<ShapeConfigPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapeConfigPopupFragment.shapesAdapter")
  public static void injectAdapter(ShapeConfigPopupFragment instance, ShapesAdapter adapter) {
    instance.shapesAdapter = adapter;
  }
}
