/*
 * Has no members. NowPlayingPresenter_Factory sets the base-presenter field instead.
 */
package com.lantato.app.presentation.media.popups;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NowPlayingPresenter_MembersInjector {
}
