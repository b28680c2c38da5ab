/*
 * Entry point installed in the fragment component; Hilt_LanguageFragment.inject casts its
 * component to this type so it can inject a LanguageFragment's fields.
 */
package com.lantato.app.presentation.settings.language;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LanguageFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LanguageFragment_GeneratedInjector {
  void injectFragment(LanguageFragment fragment);
}
