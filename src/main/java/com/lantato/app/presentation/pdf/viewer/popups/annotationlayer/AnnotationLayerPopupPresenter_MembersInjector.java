/*
 * An empty, stateless class with only a no-argument constructor; the presenter's auth interactor
 * is set by AnnotationLayerPopupPresenter_Factory through BasePresenter_MembersInjector instead.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer;

import dagger.internal.DaggerGenerated;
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
public final class AnnotationLayerPopupPresenter_MembersInjector {
  public AnnotationLayerPopupPresenter_MembersInjector() {
  }
}
