/*
 * Entry point installed in FragmentComponent; Hilt_RecordingsContainerFragment casts its component
 * to this type to inject a RecordingsContainerFragment.
 */
package com.lantato.app.presentation.recordings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RecordingsContainerFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecordingsContainerFragment_GeneratedInjector {
  void injectFragment(RecordingsContainerFragment recordingsContainerFragment);
}
