/*
 * Declares the entry point that Hilt installs in the fragment component.
 * Hilt_AllScoreRecordingFragment casts its component to this interface and calls its one inject
 * method when the fragment first attaches.
 */
package com.lantato.app.presentation.localFile.common.all;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AllScoreRecordingFragment.class
)
public interface AllScoreRecordingFragment_GeneratedInjector {
  void injectAllScoreRecordingFragment(AllScoreRecordingFragment allScoreRecordingFragment);
}
