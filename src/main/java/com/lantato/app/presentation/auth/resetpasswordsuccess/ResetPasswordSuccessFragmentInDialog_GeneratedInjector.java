/*
 * Entry point installed in FragmentComponent whose single method injects a
 * ResetPasswordSuccessFragmentInDialog; Hilt_ResetPasswordSuccessFragmentInDialog casts its
 * component to this type on attach.
 */
package com.lantato.app.presentation.auth.resetpasswordsuccess;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ResetPasswordSuccessFragmentInDialog.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ResetPasswordSuccessFragmentInDialog_GeneratedInjector {
    void injectResetPasswordSuccessFragment(ResetPasswordSuccessFragmentInDialog fragment);
}
