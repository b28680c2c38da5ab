package com.lantato.app.presentation.media.popups;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NowPlayingPresenter_MembersInjector implements MembersInjector<NowPlayingPresenter> {
}
