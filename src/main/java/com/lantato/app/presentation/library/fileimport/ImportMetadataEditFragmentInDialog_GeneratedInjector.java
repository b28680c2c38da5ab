package com.lantato.app.presentation.library.fileimport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component; its single method is how the fragment base
 * class asks the component to inject an ImportMetadataEditFragmentInDialog.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = ImportMetadataEditFragmentInDialog.class
)
@GeneratedEntryPoint
public interface ImportMetadataEditFragmentInDialog_GeneratedInjector {
    void injectFragment(ImportMetadataEditFragmentInDialog fragment);
}
