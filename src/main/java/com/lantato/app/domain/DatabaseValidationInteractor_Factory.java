/*
 * Builds DatabaseValidationInteractor objects from eight providers covering local files,
 * bookmarks, settings, subscriptions, schedulers, time, the download service and a ShareGraph. It
 * is the only factory here whose constructor is private, so the static create is the only way
 * other code can get one. Each get() fetches all eight values in parameter order and passes them
 * through newInstance to the interactor's constructor. AuthInteractor_Factory and
 * ImportInteractor_Factory both request this interactor, and it in turn requests a
 * BookmarkInteractor, so it sits in the middle of a construction chain.
 */
package com.lantato.app.domain;

import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.data.repository.LocalFileRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.TimeRepository;
import com.lantato.data.repository.subscription.SubscriptionRepository;
import com.lantato.data.system.AppSchedulers;
import com.lantato.kmm.sharegraph.ShareGraph;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DatabaseValidationInteractor_Factory implements Factory<DatabaseValidationInteractor> {
  private Provider<LocalFileRepository> localFileRepositoryProvider;

  /**
   * If BookmarkInteractor_Factory backs this provider, each lookup builds a new BookmarkInteractor
   * with its own three dependencies.
   */
  private Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<TimeRepository> timeRepositoryProvider;

  private Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  /**
   * ShareGraph comes from a different package tree than the repositories. Like the rest, it is
   * fetched once per get().
   */
  private Provider<ShareGraph> shareGraphProvider;

  /**
   * Being private, this constructor can be reached only through create, which passes the arguments
   * through in the same order.
   */
  private DatabaseValidationInteractor_Factory(
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<ShareGraph> shareGraphProvider) {
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.shareGraphProvider = shareGraphProvider;
  }

  /**
   * Returns a new factory per call; two factories made from the same providers still build
   * separate interactors.
   */
  public static DatabaseValidationInteractor_Factory create(
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<ShareGraph> shareGraphProvider) {
    return new DatabaseValidationInteractor_Factory(localFileRepositoryProvider, bookmarkInteractorProvider, settingsRepositoryProvider, subscriptionRepositoryProvider, appSchedulersProvider, timeRepositoryProvider, downloadServiceInteractorProvider, shareGraphProvider);
  }

  @Override
  public DatabaseValidationInteractor get() {
    // Eight lookups run in parameter order. With the BookmarkInteractor second, a
    // BookmarkInteractor_Factory behind that provider would fetch its local file repository,
    // bookmark repository and SyncInteractor before settings is even asked for. Any exception
    // stops the remaining lookups.
    return newInstance(localFileRepositoryProvider.get(), bookmarkInteractorProvider.get(), settingsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), appSchedulersProvider.get(), timeRepositoryProvider.get(), downloadServiceInteractorProvider.get(), shareGraphProvider.get());
  }

  /** Proxies {@link DatabaseValidationInteractor#DatabaseValidationInteractor(LocalFileRepository, BookmarkInteractor, SettingsRepository, SubscriptionRepository, AppSchedulers, TimeRepository, DownloadServiceInteractor, ShareGraph)}. */
  public static DatabaseValidationInteractor newInstance(
      LocalFileRepository localFileRepository, BookmarkInteractor bookmarkInteractor,
      SettingsRepository settingsRepository, SubscriptionRepository subscriptionRepository,
      AppSchedulers appSchedulers, TimeRepository timeRepository,
      DownloadServiceInteractor downloadServiceInteractor, ShareGraph shareGraph) {
    // Calls new with all eight arguments in the same order, so each call returns a distinct
    // interactor.
    return new DatabaseValidationInteractor(localFileRepository, bookmarkInteractor, settingsRepository, subscriptionRepository, appSchedulers, timeRepository, downloadServiceInteractor, shareGraph);
  }
}
