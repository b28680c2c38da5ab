/*
 * Creates PitcherPresenter objects. The tone player and viewer config repository go into the
 * constructor, and the AuthInteractor is added afterwards through the base presenter's member
 * injector. Each get() pulls fresh values from all three providers and returns a new presenter.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pitcher;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.PdfViewerConfigRepository;
import com.lantato.data.sound.TonePlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PitcherPresenter_Factory implements Factory<PitcherPresenter> {
  private Provider<TonePlayer> playerProvider;

  private Provider<PdfViewerConfigRepository> configRepositoryProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public PitcherPresenter_Factory(
      Provider<TonePlayer> playerProvider,
      Provider<PdfViewerConfigRepository> configRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.playerProvider = playerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static PitcherPresenter_Factory create(
      Provider<TonePlayer> playerProvider,
      Provider<PdfViewerConfigRepository> configRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new PitcherPresenter_Factory(
        playerProvider, configRepositoryProvider, authInteractorProvider);
  }

  @Override
  public PitcherPresenter get() {
    // Construction must come first; the AuthInteractor is a base-presenter member, so it is set on
    // the finished object.
    PitcherPresenter instance = newInstance(playerProvider.get(), configRepositoryProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Builds a presenter from explicit dependencies, without the auth interactor injection that
   * get() adds.
   */
  public static PitcherPresenter newInstance(TonePlayer player,
      PdfViewerConfigRepository configRepository) {
    return new PitcherPresenter(player, configRepository);
  }
}
