/*
 * Creates AppLinkInteractor instances for Dagger from providers of the composition interactor and
 * the search repository. get resolves both, composition first, and passes them to newInstance,
 * which calls the constructor. create only wraps the constructor.
 */
package com.lantato.app.domain.applink;

import com.lantato.app.domain.CompositionInteractor;
import com.lantato.data.repository.LantatoSearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppLinkInteractor_Factory implements Factory<AppLinkInteractor> {
  /**
   * Held as a provider, so the composition interactor is obtained only when get runs.
   */
  private Provider<CompositionInteractor> compositionInteractor;

  private Provider<LantatoSearchRepository> lantatoSearchRepository;

  public AppLinkInteractor_Factory(Provider<CompositionInteractor> compositionInteractor,
                                   Provider<LantatoSearchRepository> lantatoSearchRepository) {
    this.compositionInteractor = compositionInteractor;
    this.lantatoSearchRepository = lantatoSearchRepository;
  }

  public static AppLinkInteractor_Factory create(
      Provider<CompositionInteractor> compositionInteractor,
      Provider<LantatoSearchRepository> lantatoSearchRepository) {
    return new AppLinkInteractor_Factory(compositionInteractor, lantatoSearchRepository);
  }

  @Override
  public AppLinkInteractor get() {
    // Returns a new AppLinkInteractor on each call; the factory stores none of them.
    return newInstance(compositionInteractor.get(), lantatoSearchRepository.get());
  }

  /**
   * Lets a caller build the interactor from objects it already holds, given in the constructor's
   * parameter order.
   */
  public static AppLinkInteractor newInstance(CompositionInteractor compositionInteractor,
                                              LantatoSearchRepository lantatoSearchRepository) {
    return new AppLinkInteractor(compositionInteractor, lantatoSearchRepository);
  }
}
