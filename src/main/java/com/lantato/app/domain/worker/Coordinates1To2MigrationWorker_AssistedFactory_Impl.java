/*
 * Fulfils the worker factory contract by forwarding each create call to a
 * Coordinates1To2MigrationWorker_Factory, which adds an injected interactor to the Context and
 * WorkerParameters it receives.
 */
package com.lantato.app.domain.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class Coordinates1To2MigrationWorker_AssistedFactory_Impl implements Coordinates1To2MigrationWorker_AssistedFactory {
  private Coordinates1To2MigrationWorker_Factory delegateFactory;

  Coordinates1To2MigrationWorker_AssistedFactory_Impl(
      Coordinates1To2MigrationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public Coordinates1To2MigrationWorker create(Context context, WorkerParameters parameters) {
    // Each call yields a new worker, because the delegate constructs one every time and this class
    // caches nothing.
    return delegateFactory.get(context, parameters);
  }
}
