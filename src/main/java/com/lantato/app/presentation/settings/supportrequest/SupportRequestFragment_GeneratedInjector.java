/*
 * Declares the single injection method the fragment component implements.
 * Hilt_SupportRequestFragment casts its component to this type to inject a SupportRequestFragment.
 */
package com.lantato.app.presentation.settings.supportrequest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupportRequestFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupportRequestFragment_GeneratedInjector {
  void injectSupportRequestFragment(SupportRequestFragment supportRequestFragment);
}
