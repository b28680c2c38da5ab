/*
 * Static setters that write a DownloadNotificationManager and a DownloadQueueInteractor into a
 * DownloadService by direct field assignment. Each InjectedFieldSignature names the exact field
 * its method targets.
 */
package com.lantato.app.presentation.download;

import com.lantato.app.domain.download.DownloadQueueInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DownloadService_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.download.DownloadService.downloadNotificationManager")
  public static void injectNotificationManager(DownloadService instance,
      DownloadNotificationManager notificationManager) {
    // The field is written directly from this class, so it cannot be private in DownloadService,
    // and the value is stored without a null check.
    instance.downloadNotificationManager = notificationManager;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.download.DownloadService.downloadQueueInteractor")
  public static void injectQueueInteractor(DownloadService instance,
      DownloadQueueInteractor queueInteractor) {
    instance.downloadQueueInteractor = queueInteractor;
  }
}
