/*
 * A single static setter stores the given MediaPlayerInteractor in RemoteControlReceiver's
 * mediaPlayerInteractor field, which must therefore be accessible from this package.
 */
package com.lantato.app.presentation.media;

import com.lantato.app.domain.MediaPlayerInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RemoteControlReceiver_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.media.RemoteControlReceiver.mediaPlayerInteractor")
  public static void injectInteractor(RemoteControlReceiver instance,
      MediaPlayerInteractor interactor) {
    instance.mediaPlayerInteractor = interactor;
  }
}
