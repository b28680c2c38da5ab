/*
 * Holder for SignInPresenter with no members; SignInPresenter_Factory uses
 * BasePresenter_MembersInjector instead of it.
 */
package com.lantato.app.presentation.auth.signin;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SignInPresenter_MembersInjector {
}
