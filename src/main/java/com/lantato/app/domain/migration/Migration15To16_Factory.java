/*
 * Builds the 15-to-16 migration from a single CoordinatesMigrationInteractor, the same type
 * Migration13To14_Factory uses. get fetches it from the stored provider on each call, and
 * newInstance passes it to the constructor. create stores the provider without calling it.
 */
package com.lantato.app.domain.migration;

import com.lantato.app.domain.worker.CoordinatesMigrationInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Migration15To16_Factory implements Factory<Migration15To16> {
  private Provider<CoordinatesMigrationInteractor> coordinatesMigrationInteractorProvider;

  public Migration15To16_Factory(
      Provider<CoordinatesMigrationInteractor> coordinatesMigrationInteractorProvider) {
    this.coordinatesMigrationInteractorProvider = coordinatesMigrationInteractorProvider;
  }

  public static Migration15To16_Factory create(
      Provider<CoordinatesMigrationInteractor> coordinatesMigrationInteractorProvider) {
    return new Migration15To16_Factory(coordinatesMigrationInteractorProvider);
  }

  @Override
  public Migration15To16 get() {
    // If the interactor provider returns a shared instance, this step and the 13-to-14 step
    // operate on the same interactor object.
    return newInstance(coordinatesMigrationInteractorProvider.get());
  }

  public static Migration15To16 newInstance(
      CoordinatesMigrationInteractor coordinatesMigrationInteractor) {
    return new Migration15To16(coordinatesMigrationInteractor);
  }
}
