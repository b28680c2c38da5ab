/*
 * Entry point installed in Hilt's FragmentComponent; that component implements it, which lets
 * Hilt_SetListOptionsPopupFragment cast generatedComponent() to this type and call injectFragment
 * once.
 */
package com.lantato.app.presentation.localFile.setList.navigation.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SetListOptionsPopupFragment.class
)
@GeneratedEntryPoint
@InstallIn({
    FragmentComponent.class
})
public interface SetListOptionsPopupFragment_GeneratedInjector {
  void injectFragment(SetListOptionsPopupFragment setListOptionsPopupFragment);
}
