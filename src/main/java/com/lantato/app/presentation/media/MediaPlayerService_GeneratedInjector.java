/*
 * Entry point installed in Hilt's service component; Hilt_MediaPlayerService casts its component
 * to this interface and calls inject to set the service's fields.
 */
package com.lantato.app.presentation.media;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MediaPlayerService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface MediaPlayerService_GeneratedInjector {
  void inject(MediaPlayerService mediaPlayerService);
}
