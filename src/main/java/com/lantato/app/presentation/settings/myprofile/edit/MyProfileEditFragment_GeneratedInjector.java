/*
 * An entry point installed in the fragment component that exposes a single method for injecting
 * MyProfileEditFragment; Hilt_MyProfileEditFragment casts its component to this type inside
 * injectIfNeeded.
 */
package com.lantato.app.presentation.settings.myprofile.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = MyProfileEditFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MyProfileEditFragment_GeneratedInjector {
   void injectMyProfileEditFragment(MyProfileEditFragment fragment);
}
