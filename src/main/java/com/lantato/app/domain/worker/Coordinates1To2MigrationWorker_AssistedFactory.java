/*
 * Declares the contract for building Coordinates1To2MigrationWorker from a Context and
 * WorkerParameters supplied only when the worker is created.
 */
package com.lantato.app.domain.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface Coordinates1To2MigrationWorker_AssistedFactory extends WorkerAssistedFactory<Coordinates1To2MigrationWorker> {
}
