/*
 * Hilt entry point in FragmentComponent. The navigation fragment's base class casts its component
 * to this type and calls inject to set the fragment's fields.
 */
package com.lantato.app.presentation.localFile.setList.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SetListNavigationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SetListNavigationFragment_GeneratedInjector {
  void inject(SetListNavigationFragment setListNavigationFragment);
}
