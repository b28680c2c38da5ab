/*
 * Has no members. OmniSearchPresenter_Factory sets the base-presenter field instead.
 */
package com.lantato.app.presentation.omnisearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OmniSearchPresenter_MembersInjector {
}
