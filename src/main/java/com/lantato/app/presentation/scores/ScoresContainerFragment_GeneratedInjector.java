/*
 * Entry point installed in FragmentComponent; Hilt_ScoresContainerFragment casts its component to
 * this type to inject a ScoresContainerFragment.
 */
package com.lantato.app.presentation.scores;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ScoresContainerFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScoresContainerFragment_GeneratedInjector {
  void injectFragment(ScoresContainerFragment scoresContainerFragment);
}
