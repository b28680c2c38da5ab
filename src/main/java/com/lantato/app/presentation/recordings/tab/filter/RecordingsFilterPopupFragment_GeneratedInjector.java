/*
 * Entry point installed in FragmentComponent; Hilt_RecordingsFilterPopupFragment casts its
 * component to it and calls injectFragment on itself.
 */
package com.lantato.app.presentation.recordings.tab.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RecordingsFilterPopupFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecordingsFilterPopupFragment_GeneratedInjector {
  void injectFragment(RecordingsFilterPopupFragment recordingsFilterPopupFragment);
}
