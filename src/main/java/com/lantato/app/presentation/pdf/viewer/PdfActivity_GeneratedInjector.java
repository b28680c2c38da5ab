/*
 * Entry point installed in the activity component. injectIfNecessary in Hilt_PdfActivity casts
 * that component to this interface and calls inject to fill PdfActivity's fields.
 */
package com.lantato.app.presentation.pdf.viewer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PdfActivity.class
)
@GeneratedEntryPoint
public interface PdfActivity_GeneratedInjector {
  void inject(PdfActivity pdfActivity);
}
