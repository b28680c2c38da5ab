/*
 * Hilt entry point installed in the service component. Hilt_DownloadService casts its component to
 * this interface and calls inject() to fill DownloadService's injected fields.
 */
package com.lantato.app.presentation.download;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = DownloadService.class
)
public interface DownloadService_GeneratedInjector {
  void inject(DownloadService downloadService);
}
