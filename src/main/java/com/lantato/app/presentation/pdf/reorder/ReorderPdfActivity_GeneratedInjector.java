/*
 * Injector interface installed in ActivityComponent. The activity component implements it, so the
 * Hilt base activity can cast its component to this type and call inject.
 */
package com.lantato.app.presentation.pdf.reorder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReorderPdfActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReorderPdfActivity_GeneratedInjector {
  void inject(ReorderPdfActivity reorderPdfActivity);
}
