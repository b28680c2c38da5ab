/*
 * Hilt entry point in the fragment component. Hilt_AllAutomaticFoldersFragmentInDialog casts its
 * component to this type and calls inject() on attach to set the fragment's fields.
 */
package com.lantato.app.presentation.folder.all;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AllAutomaticFoldersFragmentInDialog.class
)
public interface AllAutomaticFoldersFragmentInDialog_GeneratedInjector {
  void inject(AllAutomaticFoldersFragmentInDialog allAutomaticFoldersFragmentInDialog);
}
