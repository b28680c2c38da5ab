/*
 * An entry point installed in FragmentComponent. Hilt_ScoresFilterPopupFragment casts its
 * component to this type and calls injectFragment to fill the fragment's members.
 */
package com.lantato.app.presentation.scores.tab.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ScoresFilterPopupFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ScoresFilterPopupFragment_GeneratedInjector {
    void injectFragment(ScoresFilterPopupFragment scoresFilterPopupFragment);
}
