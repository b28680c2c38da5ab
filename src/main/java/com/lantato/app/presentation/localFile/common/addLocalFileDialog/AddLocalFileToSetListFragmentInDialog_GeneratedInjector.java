/*
 * Entry point installed in the fragment component. The fragment's Hilt base class casts its
 * component to this interface and calls inject, which fills
 * AddLocalFileToSetListFragmentInDialog's fields.
 */
package com.lantato.app.presentation.localFile.common.addLocalFileDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AddLocalFileToSetListFragmentInDialog.class)
public interface AddLocalFileToSetListFragmentInDialog_GeneratedInjector {
  void inject(AddLocalFileToSetListFragmentInDialog addLocalFileToSetListFragmentInDialog);
}
