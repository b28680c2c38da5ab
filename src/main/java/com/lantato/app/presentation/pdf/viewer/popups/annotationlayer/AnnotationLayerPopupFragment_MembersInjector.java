/*
 * Stores the presenter dependency on an AnnotationLayerPopupFragment as a dagger Lazy, so the
 * presenter is not built during injection but on the first get call.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AnnotationLayerPopupFragment_MembersInjector {
  public AnnotationLayerPopupFragment_MembersInjector() {
  }

  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.annotationlayer.AnnotationLayerPopupFragment.x")
  public static void injectPresenter(AnnotationLayerPopupFragment instance,
      Lazy<AnnotationLayerPopupPresenter> presenter) {
    // Writes the field directly, so daggerPresenter must stay visible to this package or this
    // assignment stops compiling.
    instance.daggerPresenter = presenter;
  }
}
