/*
 * Entry-point interface installed in the fragment component; its single method lets the Hilt base
 * class inject an UpdateProfileFragmentInDialog from that fragment's component.
 */
package com.lantato.app.presentation.auth.createprofile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UpdateProfileFragmentInDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UpdateProfileFragmentInDialog_GeneratedInjector {
  void injectUpdateProfileFragmentInDialog(
      UpdateProfileFragmentInDialog updateProfileFragmentInDialog);
}
