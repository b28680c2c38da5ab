/*
 * Declares the entry point through which the fragment component injects the first-publication
 * dialog fragment; the fragment's Hilt base class casts its component to this type and calls the
 * method below on attach.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdvancedFilterByFirstPublicationFragmentInDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdvancedFilterByFirstPublicationFragmentInDialog_GeneratedInjector {
  void injectAdvancedFilterByFirstPublicationFragmentInDialog(
      AdvancedFilterByFirstPublicationFragmentInDialog advancedFilterByFirstPublicationFragmentInDialog);
}
