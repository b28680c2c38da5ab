/*
 * Entry point installed in the fragment component; Hilt_SyncModeSelectorFragmentInDialog casts the
 * component to this type and calls injectDialog once per instance.
 */
package com.lantato.app.presentation.auth.sync.selector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SyncModeSelectorFragmentInDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SyncModeSelectorFragmentInDialog_GeneratedInjector {
    void injectDialog(SyncModeSelectorFragmentInDialog syncModeSelectorFragmentInDialog);
}
