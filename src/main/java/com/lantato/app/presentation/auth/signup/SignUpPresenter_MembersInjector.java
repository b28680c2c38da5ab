/*
 * Holder for SignUpPresenter with no members; SignUpPresenter_Factory uses
 * BasePresenter_MembersInjector instead of it.
 */
package com.lantato.app.presentation.auth.signup;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SignUpPresenter_MembersInjector {
}
