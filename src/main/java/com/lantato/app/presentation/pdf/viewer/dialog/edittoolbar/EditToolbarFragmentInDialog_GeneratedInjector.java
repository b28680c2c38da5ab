/*
 * Entry point on the fragment component that Hilt_EditToolbarFragmentInDialog casts its component
 * to, so it can inject the fragment when it is attached.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditToolbarFragmentInDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditToolbarFragmentInDialog_GeneratedInjector {
  void inject(EditToolbarFragmentInDialog editToolbarFragmentInDialog);
}
