/*
 * Static helpers that assign each dependency straight into a SyncService field, with no null
 * check; each InjectedFieldSignature names the field that its method sets.
 */
package com.lantato.app.presentation.sync;

import com.lantato.app.domain.sync.SyncObserveInteractor;
import com.lantato.data.repository.TimeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SyncService_MembersInjector {
  
  @InjectedFieldSignature("com.lantato.app.presentation.sync.SyncService.syncObserveInteractor")
  public static void injectSyncObserveInteractor(SyncService instance,
      SyncObserveInteractor syncObserveInteractor) {
    // A direct assignment from another class, so the target field must not be private; the same
    // holds for timeRepository.
    instance.syncObserveInteractor = syncObserveInteractor;
  }

  
  @InjectedFieldSignature("com.lantato.app.presentation.sync.SyncService.timeRepository")
  public static void injectTimeRepository(SyncService instance, TimeRepository timeRepository) {
    instance.timeRepository = timeRepository;
  }
}
