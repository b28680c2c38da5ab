/*
 * Declares the entry point, installed in the activity component, through which that component
 * fills the injected fields of a FullscreenVideoActivity instance.
 */
package com.lantato.app.presentation.media.fullscreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FullscreenVideoActivity.class
)
public interface FullscreenVideoActivity_GeneratedInjector
    {
  void inject(FullscreenVideoActivity hiltInternalUnsafeCastMe);
}
