/*
 * Entry point installed in the application-wide singleton component; Hilt_RemoteControlReceiver
 * looks it up from a Context and calls inject to set the receiver's fields.
 */
package com.lantato.app.presentation.media;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RemoteControlReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface RemoteControlReceiver_GeneratedInjector {
  void inject(RemoteControlReceiver remoteControlReceiver);
}
