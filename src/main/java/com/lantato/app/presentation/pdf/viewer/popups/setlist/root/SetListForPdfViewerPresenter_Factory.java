/*
 * Factory for SetListForPdfViewerPresenter. create or the constructor stores ten providers. get
 * pulls one value from each provider, builds the presenter through newInstance with nine of them,
 * and then sets the tenth, the AuthInteractor, as an injected field. Because of this order, the
 * presenter's constructor cannot see authInteractor; it is set only after construction ends.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.OpenEntitiesInteractor;
import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.app.domain.pdf.PdfNavigationInteractor;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.publisher.DownloadProgressPublisher;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SetListForPdfViewerPresenter_Factory implements Factory<SetListForPdfViewerPresenter> {
  // Each provider is queried once per get() call; whether repeated calls share an instance depends
  // on the provider's own binding.
  private Provider<Context> contextProvider;

  private Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider;

  private Provider<SyncModeInteractor> syncModeInteractorProvider;

  private Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private Provider<LocalFileInteractor> localFileInteractorProvider;

  private Provider<DownloadProgressPublisher> downloadProgressPublisherProvider;

  private Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<SetListInteractor> setListInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  // Parameter order matches get(): the first nine feed the constructor in this order, and
  // authInteractorProvider is kept for member injection.
  public SetListForPdfViewerPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider,
      Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.contextProvider = contextProvider;
    this.openEntitiesInteractorProvider = openEntitiesInteractorProvider;
    this.syncModeInteractorProvider = syncModeInteractorProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.downloadProgressPublisherProvider = downloadProgressPublisherProvider;
    this.pdfNavigationInteractorProvider = pdfNavigationInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.setListInteractorProvider = setListInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  // Static entry point equivalent to the constructor; it does no extra checks, so a null provider
  // fails only when get() is called.
  public static SetListForPdfViewerPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider,
      Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new SetListForPdfViewerPresenter_Factory(
        contextProvider, openEntitiesInteractorProvider, syncModeInteractorProvider, downloadServiceInteractorProvider, localFileInteractorProvider, downloadProgressPublisherProvider, pdfNavigationInteractorProvider, appSchedulersProvider, setListInteractorProvider, authInteractorProvider);
  }

  @Override
  public SetListForPdfViewerPresenter get() {
    // Builds the presenter first; newInstance calls new, so every get() returns a fresh presenter.
    SetListForPdfViewerPresenter instance = newInstance(contextProvider.get(), openEntitiesInteractorProvider.get(), syncModeInteractorProvider.get(), downloadServiceInteractorProvider.get(), localFileInteractorProvider.get(), downloadProgressPublisherProvider.get(), pdfNavigationInteractorProvider.get(), appSchedulersProvider.get(), setListInteractorProvider.get());
    // Field injection for the inherited authInteractor must come after construction, through
    // BasePresenter_MembersInjector.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static SetListForPdfViewerPresenter newInstance(Context context,
      OpenEntitiesInteractor openEntitiesInteractor, SyncModeInteractor syncModeInteractor,
      DownloadServiceInteractor downloadServiceInteractor, LocalFileInteractor localFileInteractor,
      DownloadProgressPublisher downloadProgressPublisher,
      PdfNavigationInteractor pdfNavigationInteractor, AppSchedulers appSchedulers,
      SetListInteractor setListInteractor) {
    // Arguments pass straight through to the constructor in declared order, with no null checks.
    return new SetListForPdfViewerPresenter(context, openEntitiesInteractor, syncModeInteractor, downloadServiceInteractor, localFileInteractor, downloadProgressPublisher, pdfNavigationInteractor, appSchedulers, setListInteractor);
  }
}
