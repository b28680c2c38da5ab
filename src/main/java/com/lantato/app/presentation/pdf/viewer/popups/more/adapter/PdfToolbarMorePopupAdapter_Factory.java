/*
 * Builds PdfToolbarMorePopupAdapter instances for Dagger from seven providers: metronome player,
 * playback publisher, annotation config repository, annotation config interactor, PDF view config
 * interactor, settings repository and annotation interactor. The constructor only stores the
 * providers. Each get() pulls one value from every provider and passes them, in constructor order,
 * to newInstance. The static create and newInstance methods offer the same wiring, before the
 * dependencies are resolved and after they are in hand respectively.
 */
package com.lantato.app.presentation.pdf.viewer.popups.more.adapter;

import com.lantato.app.domain.pdf.AnnotationConfigInteractor;
import com.lantato.app.domain.pdf.AnnotationInteractor;
import com.lantato.app.domain.pdf.PdfViewConfigInteractor;
import com.lantato.app.domain.publishers.PlaybackPublisher;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.annotation.AnnotationConfigRepository;
import com.lantato.data.sound.MetronomePlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PdfToolbarMorePopupAdapter_Factory implements Factory<PdfToolbarMorePopupAdapter> {
  /**
   * Providers are only held here, and nothing is resolved until get() runs.
   */
  private Provider<MetronomePlayer> playerProvider;

  private Provider<PlaybackPublisher> publisherProvider;

  private Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider;

  private Provider<AnnotationConfigInteractor> annotationConfigInteractorProvider;

  private Provider<PdfViewConfigInteractor> pdfViewConfigInteractorProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<AnnotationInteractor> annotationInteractorProvider;

  /**
   * A null provider is not rejected here; it would only fail with a NullPointerException when
   * get() calls it.
   */
  public PdfToolbarMorePopupAdapter_Factory(
      Provider<MetronomePlayer> playerProvider,
      Provider<PlaybackPublisher> publisherProvider,
      Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider,
      Provider<AnnotationConfigInteractor> annotationConfigInteractorProvider,
      Provider<PdfViewConfigInteractor> pdfViewConfigInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnnotationInteractor> annotationInteractorProvider) {
    this.playerProvider = playerProvider;
    this.publisherProvider = publisherProvider;
    this.annotationConfigRepositoryProvider = annotationConfigRepositoryProvider;
    this.annotationConfigInteractorProvider = annotationConfigInteractorProvider;
    this.pdfViewConfigInteractorProvider = pdfViewConfigInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.annotationInteractorProvider = annotationInteractorProvider;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static PdfToolbarMorePopupAdapter_Factory create(
      Provider<MetronomePlayer> playerProvider,
      Provider<PlaybackPublisher> publisherProvider,
      Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider,
      Provider<AnnotationConfigInteractor> annotationConfigInteractorProvider,
      Provider<PdfViewConfigInteractor> pdfViewConfigInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnnotationInteractor> annotationInteractorProvider) {
    return new PdfToolbarMorePopupAdapter_Factory(
        playerProvider, publisherProvider, annotationConfigRepositoryProvider, annotationConfigInteractorProvider, pdfViewConfigInteractorProvider, settingsRepositoryProvider, annotationInteractorProvider);
  }

  @Override
  public PdfToolbarMorePopupAdapter get() {
    // Every call resolves all seven providers and constructs a new adapter. Whether the
    // dependencies themselves are shared depends on their own bindings. If any provider throws, no
    // adapter is built.
    return newInstance(playerProvider.get(), publisherProvider.get(), annotationConfigRepositoryProvider.get(), annotationConfigInteractorProvider.get(), pdfViewConfigInteractorProvider.get(), settingsRepositoryProvider.get(), annotationInteractorProvider.get());
  }

  /**
   * Direct construction path for callers that already hold the dependencies. Arguments go to the
   * adapter constructor in the same order get() resolves them.
   */
  public static PdfToolbarMorePopupAdapter newInstance(MetronomePlayer player,
      PlaybackPublisher publisher, AnnotationConfigRepository annotationConfigRepository,
      AnnotationConfigInteractor annotationConfigInteractor,
      PdfViewConfigInteractor pdfViewConfigInteractor, SettingsRepository settingsRepository,
      AnnotationInteractor annotationInteractor) {
    return new PdfToolbarMorePopupAdapter(player, publisher, annotationConfigRepository, annotationConfigInteractor, pdfViewConfigInteractor, settingsRepository, annotationInteractor);
  }
}
