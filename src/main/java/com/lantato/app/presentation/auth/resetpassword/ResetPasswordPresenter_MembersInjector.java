/*
 * Has no members; ResetPasswordPresenter_Factory sets the base-class field through
 * BasePresenter_MembersInjector instead.
 */
package com.lantato.app.presentation.auth.resetpassword;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ResetPasswordPresenter_MembersInjector {
}
