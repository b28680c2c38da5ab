/*
 * Has no members; the factory sets the presenter's base-class field through
 * BasePresenter_MembersInjector instead.
 */
package com.lantato.app.presentation.auth.link;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NeedPasswordSocialAuthPresenter_MembersInjector {
}
