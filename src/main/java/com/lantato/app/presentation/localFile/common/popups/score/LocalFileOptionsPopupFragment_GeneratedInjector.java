/*
 * Declares the fragment-component entry point that Hilt_LocalFileOptionsPopupFragment casts its
 * component to when injecting a LocalFileOptionsPopupFragment.
 */
package com.lantato.app.presentation.localFile.common.popups.score;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocalFileOptionsPopupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LocalFileOptionsPopupFragment_GeneratedInjector {
  void injectLocalFileOptionsPopupFragment(LocalFileOptionsPopupFragment localFileOptionsPopupFragment);
}
