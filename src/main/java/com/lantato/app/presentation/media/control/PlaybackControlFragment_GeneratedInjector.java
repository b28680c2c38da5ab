/*
 * Entry point installed in Hilt's fragment component; Hilt_PlaybackControlFragment casts its
 * component to this interface and calls inject during onAttach.
 */
package com.lantato.app.presentation.media.control;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlaybackControlFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlaybackControlFragment_GeneratedInjector {
  void inject(PlaybackControlFragment playbackControlFragment);
}
