/*
 * Entry point in the fragment component that the Hilt base class casts its component to. Calling
 * inject fills AddSetListToSetListFragmentInDialog's fields.
 */
package com.lantato.app.presentation.localFile.common.addSetListDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AddSetListToSetListFragmentInDialog.class)
public interface AddSetListToSetListFragmentInDialog_GeneratedInjector {
  void inject(AddSetListToSetListFragmentInDialog addSetListToSetListFragmentInDialog);
}
