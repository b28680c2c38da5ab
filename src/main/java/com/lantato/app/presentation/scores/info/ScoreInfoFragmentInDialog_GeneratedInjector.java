/*
 * An entry point installed in FragmentComponent, so that component exposes injectFragment.
 * Hilt_ScoreInfoFragmentInDialog casts its component to this type and calls it once on attach.
 */
package com.lantato.app.presentation.scores.info;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ScoreInfoFragmentInDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ScoreInfoFragmentInDialog_GeneratedInjector {
    void injectFragment(ScoreInfoFragmentInDialog scoreInfoFragmentInDialog);
}
