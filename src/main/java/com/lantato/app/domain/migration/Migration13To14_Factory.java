/*
 * Builds the 13-to-14 migration from an Android Context and a CoordinatesMigrationInteractor. get
 * asks the context provider first, then the interactor provider, and newInstance passes both to
 * the constructor; create only stores the providers. Migration15To16_Factory takes the same
 * interactor type, so both steps can draw on one CoordinatesMigrationInteractor binding.
 */
package com.lantato.app.domain.migration;

import android.content.Context;

import com.lantato.app.domain.worker.CoordinatesMigrationInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Migration13To14_Factory implements Factory<Migration13To14> {
  private Provider<Context> contextProvider;

  private Provider<CoordinatesMigrationInteractor> coordinatesMigrationInteractorProvider;

  public Migration13To14_Factory(
      Provider<Context> contextProvider,
      Provider<CoordinatesMigrationInteractor> coordinatesMigrationInteractorProvider) {
    this.contextProvider = contextProvider;
    this.coordinatesMigrationInteractorProvider = coordinatesMigrationInteractorProvider;
  }

  public static Migration13To14_Factory create(
      Provider<Context> contextProvider,
      Provider<CoordinatesMigrationInteractor> coordinatesMigrationInteractorProvider) {
    return new Migration13To14_Factory(contextProvider, coordinatesMigrationInteractorProvider);
  }

  @Override
  public Migration13To14 get() {
    // Each call builds a new Migration13To14; whether the Context and interactor are shared across
    // calls depends on what the providers return.
    return newInstance(contextProvider.get(), coordinatesMigrationInteractorProvider.get());
  }

  public static Migration13To14 newInstance(Context context,
      CoordinatesMigrationInteractor coordinatesMigrationInteractor) {
    return new Migration13To14(context, coordinatesMigrationInteractor);
  }
}
