/*
 * Entry point installed in the fragment component; Hilt_SyncDisabledDialogFragmentInDialog casts
 * that component to this type and calls injectDialog at most once per instance.
 */
package com.lantato.app.presentation.auth.sync.disabled;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SyncDisabledDialogFragmentInDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SyncDisabledDialogFragmentInDialog_GeneratedInjector {
    void injectDialog(SyncDisabledDialogFragmentInDialog syncDisabledDialogFragmentInDialog);
}
