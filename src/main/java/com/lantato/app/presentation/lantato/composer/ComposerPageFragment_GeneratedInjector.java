/*
 * Entry point installed in the fragment component; its inject method is how
 * Hilt_ComposerPageFragment fills the injectable fields of a ComposerPageFragment.
 */
package com.lantato.app.presentation.lantato.composer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposerPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComposerPageFragment_GeneratedInjector {
  void inject(ComposerPageFragment composerPageFragment);
}
