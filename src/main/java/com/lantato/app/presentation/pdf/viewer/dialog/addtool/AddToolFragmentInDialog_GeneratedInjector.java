/*
 * Entry point installed in the fragment component. Hilt_AddToolFragmentInDialog casts its
 * component to this interface and calls inject at most once per fragment instance to fill
 * AddToolFragmentInDialog's fields.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.addtool;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddToolFragmentInDialog.class
)
@GeneratedEntryPoint
public interface AddToolFragmentInDialog_GeneratedInjector {
  void inject(AddToolFragmentInDialog addToolFragmentInDialog);
}
