/*
 * Entry point on Hilt's FragmentComponent for AutomaticFoldersFragmentInDialog.
 * Hilt_AutomaticFoldersFragmentInDialog casts its component to this type and calls the method
 * once, from injectOnce during onAttach.
 */
package com.lantato.app.presentation.folder.type;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AutomaticFoldersFragmentInDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AutomaticFoldersFragmentInDialog_GeneratedInjector {
  void injectAutomaticFoldersFragmentInDialog(
      AutomaticFoldersFragmentInDialog automaticFoldersFragmentInDialog);
}
