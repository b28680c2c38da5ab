/*
 * Entry point installed in the service component; Hilt_SyncService casts its component to this
 * type and calls injectSyncService to fill the given service's fields.
 */
package com.lantato.app.presentation.sync;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = com.lantato.app.presentation.sync.SyncService.class
)
public interface SyncService_GeneratedInjector {
  void injectSyncService(SyncService syncService);
}
