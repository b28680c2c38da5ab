/*
 * Supplies CoordinatesMigrationInteractor instances from six providers: an Android Context and the
 * API, local file, annotation, jump button and settings repositories. get pulls one value from
 * each provider and passes them to newInstance, which calls the constructor in the same fixed
 * order. Callers that already hold all six dependencies can call the static newInstance directly
 * and skip the providers. No instance is retained here, so each get returns a fresh interactor.
 */
package com.lantato.app.domain.worker;

import android.content.Context;

import com.lantato.data.repository.LantatoApiRepository;
import com.lantato.data.repository.JumpButtonRepository;
import com.lantato.data.repository.LocalFileRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.annotation.AnnotationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoordinatesMigrationInteractor_Factory implements Factory<CoordinatesMigrationInteractor> {
  /**
   * Providers are stored instead of values so that every get resolves its dependencies at call
   * time; all six are assigned once, in the constructor.
   */
  private Provider<Context> contextProvider;

  private Provider<LantatoApiRepository> lantatoApiRepositoryProvider;

  private Provider<LocalFileRepository> localFileRepositoryProvider;

  private Provider<AnnotationRepository> annotationRepositoryProvider;

  private Provider<JumpButtonRepository> jumpButtonRepositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  public CoordinatesMigrationInteractor_Factory(Provider<Context> contextProvider,
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<JumpButtonRepository> jumpButtonRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.lantatoApiRepositoryProvider = lantatoApiRepositoryProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.jumpButtonRepositoryProvider = jumpButtonRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public CoordinatesMigrationInteractor get() {
    // The providers are queried in constructor-argument order, and a new interactor is built on
    // each call.
    return newInstance(contextProvider.get(), lantatoApiRepositoryProvider.get(), localFileRepositoryProvider.get(), annotationRepositoryProvider.get(), jumpButtonRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Builds the interactor from dependencies the caller has already resolved, passing them to the
   * constructor in the order declared here.
   */
  public static CoordinatesMigrationInteractor newInstance(Context context,
      LantatoApiRepository lantatoApiRepository, LocalFileRepository localFileRepository,
      AnnotationRepository annotationRepository, JumpButtonRepository jumpButtonRepository,
      SettingsRepository settingsRepository) {
    return new CoordinatesMigrationInteractor(context, lantatoApiRepository, localFileRepository, annotationRepository, jumpButtonRepository, settingsRepository);
  }
}
