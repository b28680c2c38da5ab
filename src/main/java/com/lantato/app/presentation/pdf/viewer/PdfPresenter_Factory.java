/*
 * Builds PdfPresenter instances. The constructor, or the static create, stores twenty-seven
 * providers. Each get() pulls one value from the first twenty-six in declared order and passes
 * them to newInstance, which calls the PdfPresenter constructor. It then sets the inherited
 * authInteractor field from the last provider through BasePresenter_MembersInjector. newInstance
 * is static and takes plain values, so it can build a presenter without providers, but it leaves
 * authInteractor unset.
 */
package com.lantato.app.presentation.pdf.viewer;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.ExportInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.MediaPlayerInteractor;
import com.lantato.app.domain.RecentFilesInteractor;
import com.lantato.app.domain.ResourceInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.pdf.AnnotationConfigInteractor;
import com.lantato.app.domain.pdf.AnnotationInteractor;
import com.lantato.app.domain.pdf.AnnotationLayerInteractor;
import com.lantato.app.domain.pdf.JumpButtonInteractor;
import com.lantato.app.domain.pdf.MetronomePlayerInteractor;
import com.lantato.app.domain.pdf.PdfNavigationInteractor;
import com.lantato.app.domain.pdf.PdfViewConfigInteractor;
import com.lantato.app.domain.pdf.config.CurrentTextAnnotationUpdatePublisher;
import com.lantato.app.domain.publishers.DialogPostActionPublisher;
import com.lantato.app.domain.publishers.PdfActionPublisher;
import com.lantato.app.domain.publishers.PlaybackPublisher;
import com.lantato.app.domain.publishers.TunerPublisher;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.core.analytics.Analytics;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.TimeRepository;
import com.lantato.data.repository.UserRepository;
import com.lantato.data.repository.annotation.AnnotationConfigRepository;
import com.lantato.data.sound.MetronomePlayer;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No presenter is cached here, because newInstance always uses new. Two calls to get() therefore
 * give two distinct PdfPresenter objects, even if the providers return shared dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PdfPresenter_Factory implements Factory<PdfPresenter> {
  /**
   * Holds a provider rather than a value, so nothing is fetched until get(). Its value becomes the
   * first PdfPresenter constructor argument, and every later field keeps that argument order.
   */
  private Provider<AppSchedulers> appSchedulersProvider;

  /**
   * Second constructor argument; newInstance names this parameter player.
   */
  private Provider<MetronomePlayer> metronomePlayerProvider;

  /**
   * Third constructor argument.
   */
  private Provider<RecentFilesInteractor> recentFilesInteractorProvider;

  /**
   * Fourth constructor argument.
   */
  private Provider<AnnotationInteractor> annotationInteractorProvider;

  /**
   * Fifth constructor argument.
   */
  private Provider<AnnotationLayerInteractor> annotationLayerInteractorProvider;

  /**
   * Sixth constructor argument, placed before the repository of the same annotation config pair.
   */
  private Provider<AnnotationConfigInteractor> annotationConfigInteractorProvider;

  /**
   * Seventh constructor argument. Its type differs from the sixth, so swapping the two in get()
   * would not compile.
   */
  private Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider;

  /**
   * Eighth constructor argument.
   */
  private Provider<TimeRepository> timeRepositoryProvider;

  /**
   * Ninth constructor argument.
   */
  private Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider;

  /**
   * Tenth constructor argument.
   */
  private Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Eleventh constructor argument.
   */
  private Provider<JumpButtonInteractor> jumpButtonInteractorProvider;

  /**
   * Twelfth constructor argument.
   */
  private Provider<ResourceInteractor> resourceInteractorProvider;

  /**
   * Thirteenth constructor argument.
   */
  private Provider<ExportInteractor> exportInteractorProvider;

  /**
   * Fourteenth constructor argument.
   */
  private Provider<CurrentTextAnnotationUpdatePublisher> currentTextAnnotationUpdatePublisherProvider;

  /**
   * Fifteenth constructor argument.
   */
  private Provider<PdfActionPublisher> pdfActionPublisherProvider;

  /**
   * Sixteenth constructor argument. It is separate from metronomePlayerProvider, which supplies
   * the second, so the presenter receives both a MetronomePlayer and a MetronomePlayerInteractor.
   */
  private Provider<MetronomePlayerInteractor> metronomePlayerInteractorProvider;

  /**
   * Seventeenth constructor argument.
   */
  private Provider<MediaPlayerInteractor> mediaPlayerInteractorProvider;

  /**
   * Eighteenth constructor argument.
   */
  private Provider<PlaybackPublisher> playbackPublisherProvider;

  /**
   * Nineteenth constructor argument.
   */
  private Provider<TunerPublisher> tunerPublisherProvider;

  /**
   * Twentieth constructor argument.
   */
  private Provider<PdfViewConfigInteractor> pdfViewConfigInteractorProvider;

  /**
   * Twenty-first constructor argument.
   */
  private Provider<DialogPostActionPublisher> dialogPostActionPublisherProvider;

  /**
   * Twenty-second constructor argument.
   */
  private Provider<SetListInteractor> setListInteractorProvider;

  /**
   * Twenty-third constructor argument.
   */
  private Provider<SharingInteractor> sharingInteractorProvider;

  /**
   * Twenty-fourth constructor argument.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Twenty-fifth constructor argument.
   */
  private Provider<LocalFileInteractor> localFileInteractorProvider;

  /**
   * Twenty-sixth and last constructor argument.
   */
  private Provider<Analytics> analyticsProvider;

  /**
   * Not passed to the constructor. get() reads it only after the presenter exists, so the
   * inherited authInteractor field is not yet set by this factory while the PdfPresenter
   * constructor runs.
   */
  private Provider<AuthInteractor> authInteractorProvider;

  /**
   * Only stores each provider and calls none of them, so building the factory creates no
   * dependencies. The parameters follow the field order.
   */
  public PdfPresenter_Factory(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<MetronomePlayer> metronomePlayerProvider,
      Provider<RecentFilesInteractor> recentFilesInteractorProvider,
      Provider<AnnotationInteractor> annotationInteractorProvider,
      Provider<AnnotationLayerInteractor> annotationLayerInteractorProvider,
      Provider<AnnotationConfigInteractor> annotationConfigInteractorProvider,
      Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<JumpButtonInteractor> jumpButtonInteractorProvider,
      Provider<ResourceInteractor> resourceInteractorProvider,
      Provider<ExportInteractor> exportInteractorProvider,
      Provider<CurrentTextAnnotationUpdatePublisher> currentTextAnnotationUpdatePublisherProvider,
      Provider<PdfActionPublisher> pdfActionPublisherProvider,
      Provider<MetronomePlayerInteractor> metronomePlayerInteractorProvider,
      Provider<MediaPlayerInteractor> mediaPlayerInteractorProvider,
      Provider<PlaybackPublisher> playbackPublisherProvider,
      Provider<TunerPublisher> tunerPublisherProvider,
      Provider<PdfViewConfigInteractor> pdfViewConfigInteractorProvider,
      Provider<DialogPostActionPublisher> dialogPostActionPublisherProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.metronomePlayerProvider = metronomePlayerProvider;
    this.recentFilesInteractorProvider = recentFilesInteractorProvider;
    this.annotationInteractorProvider = annotationInteractorProvider;
    this.annotationLayerInteractorProvider = annotationLayerInteractorProvider;
    this.annotationConfigInteractorProvider = annotationConfigInteractorProvider;
    this.annotationConfigRepositoryProvider = annotationConfigRepositoryProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.pdfNavigationInteractorProvider = pdfNavigationInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.jumpButtonInteractorProvider = jumpButtonInteractorProvider;
    this.resourceInteractorProvider = resourceInteractorProvider;
    this.exportInteractorProvider = exportInteractorProvider;
    this.currentTextAnnotationUpdatePublisherProvider = currentTextAnnotationUpdatePublisherProvider;
    this.pdfActionPublisherProvider = pdfActionPublisherProvider;
    this.metronomePlayerInteractorProvider = metronomePlayerInteractorProvider;
    this.mediaPlayerInteractorProvider = mediaPlayerInteractorProvider;
    this.playbackPublisherProvider = playbackPublisherProvider;
    this.tunerPublisherProvider = tunerPublisherProvider;
    this.pdfViewConfigInteractorProvider = pdfViewConfigInteractorProvider;
    this.dialogPostActionPublisherProvider = dialogPostActionPublisherProvider;
    this.setListInteractorProvider = setListInteractorProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Forwards all twenty-seven providers to the constructor in the same order and returns the new
   * factory. It adds no checks of its own, so a null provider only fails later, inside get().
   */
  public static PdfPresenter_Factory create(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<MetronomePlayer> metronomePlayerProvider,
      Provider<RecentFilesInteractor> recentFilesInteractorProvider,
      Provider<AnnotationInteractor> annotationInteractorProvider,
      Provider<AnnotationLayerInteractor> annotationLayerInteractorProvider,
      Provider<AnnotationConfigInteractor> annotationConfigInteractorProvider,
      Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<JumpButtonInteractor> jumpButtonInteractorProvider,
      Provider<ResourceInteractor> resourceInteractorProvider,
      Provider<ExportInteractor> exportInteractorProvider,
      Provider<CurrentTextAnnotationUpdatePublisher> currentTextAnnotationUpdatePublisherProvider,
      Provider<PdfActionPublisher> pdfActionPublisherProvider,
      Provider<MetronomePlayerInteractor> metronomePlayerInteractorProvider,
      Provider<MediaPlayerInteractor> mediaPlayerInteractorProvider,
      Provider<PlaybackPublisher> playbackPublisherProvider,
      Provider<TunerPublisher> tunerPublisherProvider,
      Provider<PdfViewConfigInteractor> pdfViewConfigInteractorProvider,
      Provider<DialogPostActionPublisher> dialogPostActionPublisherProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new PdfPresenter_Factory(
        appSchedulersProvider, metronomePlayerProvider, recentFilesInteractorProvider, annotationInteractorProvider, annotationLayerInteractorProvider, annotationConfigInteractorProvider, annotationConfigRepositoryProvider, timeRepositoryProvider, pdfNavigationInteractorProvider, settingsRepositoryProvider, jumpButtonInteractorProvider, resourceInteractorProvider, exportInteractorProvider, currentTextAnnotationUpdatePublisherProvider, pdfActionPublisherProvider, metronomePlayerInteractorProvider, mediaPlayerInteractorProvider, playbackPublisherProvider, tunerPublisherProvider, pdfViewConfigInteractorProvider, dialogPostActionPublisherProvider, setListInteractorProvider, sharingInteractorProvider, userRepositoryProvider, localFileInteractorProvider, analyticsProvider, authInteractorProvider);
  }

  /**
   * Each call invokes get() once on every provider, left to right as written. If any provider
   * throws, the providers after it are not called and no presenter is returned.
   */
  @Override
  public PdfPresenter get() {
    PdfPresenter instance = newInstance(appSchedulersProvider.get(), metronomePlayerProvider.get(), recentFilesInteractorProvider.get(), annotationInteractorProvider.get(), annotationLayerInteractorProvider.get(), annotationConfigInteractorProvider.get(), annotationConfigRepositoryProvider.get(), timeRepositoryProvider.get(), pdfNavigationInteractorProvider.get(), settingsRepositoryProvider.get(), jumpButtonInteractorProvider.get(), resourceInteractorProvider.get(), exportInteractorProvider.get(), currentTextAnnotationUpdatePublisherProvider.get(), pdfActionPublisherProvider.get(), metronomePlayerInteractorProvider.get(), mediaPlayerInteractorProvider.get(), playbackPublisherProvider.get(), tunerPublisherProvider.get(), pdfViewConfigInteractorProvider.get(), dialogPostActionPublisherProvider.get(), setListInteractorProvider.get(), sharingInteractorProvider.get(), userRepositoryProvider.get(), localFileInteractorProvider.get(), analyticsProvider.get());
    // Runs after construction, so the presenter's constructor cannot use authInteractor. Without
    // this step the presenter returned by get() would never receive it from this factory.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Builds a presenter from ready values alone, so a caller using it directly must inject
   * authInteractor itself, as get() does.
   */
  public static PdfPresenter newInstance(AppSchedulers appSchedulers, MetronomePlayer player,
      RecentFilesInteractor recentFilesInteractor, AnnotationInteractor annotationInteractor,
      AnnotationLayerInteractor annotationLayerInteractor,
      AnnotationConfigInteractor annotationConfigInteractor,
      AnnotationConfigRepository annotationConfigRepository, TimeRepository timeRepository,
      PdfNavigationInteractor pdfNavigationInteractor, SettingsRepository settingsRepository,
      JumpButtonInteractor jumpButtonInteractor, ResourceInteractor resourceInteractor,
      ExportInteractor exportInteractor,
      CurrentTextAnnotationUpdatePublisher currentTextAnnotationUpdatePublisher,
      PdfActionPublisher pdfActionPublisher,
      MetronomePlayerInteractor metronomePlayerInteractor,
      MediaPlayerInteractor mediaPlayerInteractor, PlaybackPublisher playbackPublisher,
      TunerPublisher tunerPublisher, PdfViewConfigInteractor pdfViewConfigInteractor,
      DialogPostActionPublisher dialogPostActionPublisher, SetListInteractor setListInteractor,
      SharingInteractor sharingInteractor, UserRepository userRepository,
      LocalFileInteractor localFileInteractor, Analytics analytics) {
    return new PdfPresenter(appSchedulers, player, recentFilesInteractor, annotationInteractor, annotationLayerInteractor, annotationConfigInteractor, annotationConfigRepository, timeRepository, pdfNavigationInteractor, settingsRepository, jumpButtonInteractor, resourceInteractor, exportInteractor, currentTextAnnotationUpdatePublisher, pdfActionPublisher, metronomePlayerInteractor, mediaPlayerInteractor, playbackPublisher, tunerPublisher, pdfViewConfigInteractor, dialogPostActionPublisher, setListInteractor, sharingInteractor, userRepository, localFileInteractor, analytics);
  }
}
