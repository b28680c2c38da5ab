/*
 * Supplies ShapesAdapter instances. get asks the stored provider for an annotation config
 * repository and passes it to the constructor through newInstance, giving a new adapter on each
 * call.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape;

import com.lantato.data.repository.annotation.AnnotationConfigRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShapesAdapter_Factory implements Factory<ShapesAdapter> {
  private final Provider<AnnotationConfigRepository> repositoryProvider;

  public ShapesAdapter_Factory(Provider<AnnotationConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShapesAdapter get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static construction path for callers that already hold a repository and do not need the
   * provider.
   */
  public static ShapesAdapter newInstance(AnnotationConfigRepository repository) {
    return new ShapesAdapter(repository);
  }
}
