/*
 * Declares the entry point through which the fragment component injects an
 * AdvancedFilterByNationalityFragmentInDialog; @InstallIn ties it to Hilt's FragmentComponent, and
 * the Hilt base class casts its component to this type.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.nationality;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AdvancedFilterByNationalityFragmentInDialog.class
)
public interface AdvancedFilterByNationalityFragmentInDialog_GeneratedInjector {
  void inject(AdvancedFilterByNationalityFragmentInDialog unused);
}
