/*
 * Entry point that lets the fragment component inject Under16FragmentInDialog.
 * Hilt_Under16FragmentInDialog calls it after casting its component.
 */
package com.lantato.app.presentation.auth.terms.under16;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = Under16FragmentInDialog.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface Under16FragmentInDialog_GeneratedInjector {
    // Fills the fields of the given fragment that the component provides.
    void injectUnder16FragmentInDialog(Under16FragmentInDialog under16FragmentInDialog);
}
