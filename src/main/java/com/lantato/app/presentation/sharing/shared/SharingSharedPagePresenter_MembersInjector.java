/*
 * Holds no members, so the presenter gets no fields set here.
 */
package com.lantato.app.presentation.sharing.shared;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SharingSharedPagePresenter_MembersInjector {
}
