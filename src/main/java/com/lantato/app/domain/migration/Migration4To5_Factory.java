/*
 * Builds the 4-to-5 migration from an AnnotationConfigRepository. get fetches the repository on
 * every call, and newInstance passes it to the constructor, while create wraps the provider
 * without calling it. The step has no BoxStore or preferences, so any data it changes goes through
 * that repository.
 */
package com.lantato.app.domain.migration;

import com.lantato.data.repository.annotation.AnnotationConfigRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Migration4To5_Factory implements Factory<Migration4To5> {
  private Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider;

  public Migration4To5_Factory(
      Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider) {
    this.annotationConfigRepositoryProvider = annotationConfigRepositoryProvider;
  }

  @Override
  public Migration4To5 get() {
    // A null provider throws NullPointerException here, since the constructor stores it unchecked.
    return newInstance(annotationConfigRepositoryProvider.get());
  }

  public static Migration4To5_Factory create(
      Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider) {
    return new Migration4To5_Factory(annotationConfigRepositoryProvider);
  }

  public static Migration4To5 newInstance(AnnotationConfigRepository annotationConfigRepository) {
    return new Migration4To5(annotationConfigRepository);
  }
}
