/*
 * Builds Coordinates1To2MigrationWorker instances by combining the Context and WorkerParameters
 * known only when the worker is created with a CoordinatesMigrationInteractor taken from a
 * provider. get resolves the interactor, and newInstance performs the construction.
 */
package com.lantato.app.domain.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Coordinates1To2MigrationWorker_Factory {
  private Provider<CoordinatesMigrationInteractor> interactorProvider;

  public Coordinates1To2MigrationWorker_Factory(
      Provider<CoordinatesMigrationInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public Coordinates1To2MigrationWorker get(Context context, WorkerParameters parameters) {
    // The provider is queried on every call, so whether several workers share one interactor
    // depends on how that provider is bound.
    return newInstance(context, parameters, interactorProvider.get());
  }

  public static Coordinates1To2MigrationWorker newInstance(Context context,
      WorkerParameters parameters, CoordinatesMigrationInteractor interactor) {
    return new Coordinates1To2MigrationWorker(context, parameters, interactor);
  }
}
