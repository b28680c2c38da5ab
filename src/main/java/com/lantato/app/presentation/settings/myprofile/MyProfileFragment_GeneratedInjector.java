/*
 * Entry point installed in Hilt's FragmentComponent; Hilt_MyProfileFragment casts its component to
 * this type and calls inject on itself once, at attach.
 */
package com.lantato.app.presentation.settings.myprofile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyProfileFragment_GeneratedInjector {
  void inject(MyProfileFragment myProfileFragment);
}
