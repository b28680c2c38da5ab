/*
 * Entry point installed in Hilt's FragmentComponent for RenameFolderPopupFragment. The component
 * implements this interface, so calling its single method fills the fragment's injected fields.
 */
package com.lantato.app.presentation.folder.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RenameFolderPopupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RenameFolderPopupFragment_GeneratedInjector {
  void injectRenameFolderPopupFragment(RenameFolderPopupFragment renameFolderPopupFragment);
}
