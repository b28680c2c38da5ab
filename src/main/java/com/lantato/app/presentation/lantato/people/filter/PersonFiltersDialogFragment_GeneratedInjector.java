/*
 * Gives the fragment component an inject method for PersonFiltersDialogFragment;
 * Hilt_PersonFiltersDialogFragment casts generatedComponent() to this interface to run the
 * injection.
 */
package com.lantato.app.presentation.lantato.people.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PersonFiltersDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PersonFiltersDialogFragment_GeneratedInjector {
  void inject(PersonFiltersDialogFragment personFiltersDialogFragment);
}
