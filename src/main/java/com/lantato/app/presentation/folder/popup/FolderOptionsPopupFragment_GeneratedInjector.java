/*
 * Hilt entry point in the fragment component. Hilt_FolderOptionsPopupFragment casts its component
 * to this interface and calls inject() once when the fragment attaches.
 */
package com.lantato.app.presentation.folder.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FolderOptionsPopupFragment.class
)
public interface FolderOptionsPopupFragment_GeneratedInjector {
  void inject(FolderOptionsPopupFragment folderOptionsPopupFragment);
}
