/*
 * Hilt entry point in the activity component through which an EditPdfActivity gets its fields
 * injected. Hilt_EditPdfActivity casts its component to this type and calls inject.
 */
package com.lantato.app.presentation.pdf.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditPdfActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EditPdfActivity_GeneratedInjector {
  void inject(EditPdfActivity editPdfActivity);
}
