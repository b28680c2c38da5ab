/*
 * Builds CompositionInteractor objects from a composition repository, the LantatoRepository, a
 * local file repository and a RestrictionsInteractor. The providers are stored at construction and
 * consulted only inside get(), which fetches all four in parameter order and passes them through
 * newInstance. LantatoRepository is also requested by ComposerInteractor_Factory and
 * LantatoInteractor_Factory. Whether they all receive one shared repository is decided by how that
 * binding is provided, not here.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.CompositionRepository;
import com.lantato.data.repository.LantatoRepository;
import com.lantato.data.repository.LocalFileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CompositionInteractor_Factory implements Factory<CompositionInteractor> {
  /**
   * The provider fields are assigned once in the constructor and never replaced afterwards.
   */
  private Provider<CompositionRepository> compositionRepositoryProvider;

  private Provider<LantatoRepository> lantatoRepositoryProvider;

  private Provider<LocalFileRepository> localFileRepositoryProvider;

  /**
   * RestrictionsInteractor is the one domain-layer dependency. It comes from this package, so no
   * import is needed, and it is fetched last in each get().
   */
  private Provider<RestrictionsInteractor> restrictionsInteractorProvider;

  public CompositionInteractor_Factory(
      Provider<CompositionRepository> compositionRepositoryProvider,
      Provider<LantatoRepository> lantatoRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<RestrictionsInteractor> restrictionsInteractorProvider) {
    this.compositionRepositoryProvider = compositionRepositoryProvider;
    this.lantatoRepositoryProvider = lantatoRepositoryProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.restrictionsInteractorProvider = restrictionsInteractorProvider;
  }

  public static CompositionInteractor_Factory create(
      Provider<CompositionRepository> compositionRepositoryProvider,
      Provider<LantatoRepository> lantatoRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<RestrictionsInteractor> restrictionsInteractorProvider) {
    return new CompositionInteractor_Factory(
        compositionRepositoryProvider, lantatoRepositoryProvider, localFileRepositoryProvider, restrictionsInteractorProvider);
  }

  @Override
  public CompositionInteractor get() {
    // For example, if restrictionsInteractorProvider throws, the three repositories have already
    // been obtained but no CompositionInteractor is returned.
    return newInstance(compositionRepositoryProvider.get(), lantatoRepositoryProvider.get(), localFileRepositoryProvider.get(), restrictionsInteractorProvider.get());
  }

  /** Proxies {@link CompositionInteractor#CompositionInteractor(CompositionRepository, LantatoRepository, LocalFileRepository, RestrictionsInteractor)}. */
  public static CompositionInteractor newInstance(CompositionRepository compositionRepository,
                                                  LantatoRepository lantatoRepository,
                                                  LocalFileRepository localFileRepository,
                                                  RestrictionsInteractor restrictionsInteractor) {
    // Calls new with the four arguments in the same order, so each call returns a distinct
    // interactor.
    return new CompositionInteractor(compositionRepository, lantatoRepository, localFileRepository, restrictionsInteractor);
  }
}
