/*
 * Hilt entry point installed in the activity component. Hilt_AddEditJumpActivity casts its
 * component to this type and calls inject to fill AddEditJumpActivity's fields.
 */
package com.lantato.app.presentation.pdf.jump;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddEditJumpActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddEditJumpActivity_GeneratedInjector {
  void inject(AddEditJumpActivity addEditJumpActivity);
}
