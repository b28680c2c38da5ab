/*
 * Entry-point interface installed in the fragment component; its one method lets the Hilt base
 * class inject a NeedEmailFacebookAuthFragmentInDialog from that fragment's component.
 */
package com.lantato.app.presentation.auth.facebook.email;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NeedEmailFacebookAuthFragmentInDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NeedEmailFacebookAuthFragmentInDialog_GeneratedInjector {
  void injectNeedEmailFacebookAuthFragmentInDialog(
      NeedEmailFacebookAuthFragmentInDialog needEmailFacebookAuthFragmentInDialog);
}
