/*
 * Supplies DownloadConditionCheckInteractor instances from four providers: the
 * terms-and-agreements and subscription repositories, the download progress publisher and the app
 * schedulers. get draws one value from each provider and hands them to newInstance. newInstance is
 * the only place the constructor is called, so manual wiring can use it with its own objects.
 */
package com.lantato.app.domain.download;

import com.lantato.data.publisher.DownloadProgressPublisher;
import com.lantato.data.repository.TermsAndAgreementsRepository;
import com.lantato.data.repository.subscription.SubscriptionRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadConditionCheckInteractor_Factory implements Factory<DownloadConditionCheckInteractor> {
  private final Provider<TermsAndAgreementsRepository> termsAndAgreementsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<DownloadProgressPublisher> downloadProgressPublisherProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  /**
   * Only stores the providers; no dependency is created until get runs.
   */
  public DownloadConditionCheckInteractor_Factory(
      Provider<TermsAndAgreementsRepository> termsAndAgreementsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider,
      Provider<AppSchedulers> appSchedulersProvider) {
    this.termsAndAgreementsRepositoryProvider = termsAndAgreementsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.downloadProgressPublisherProvider = downloadProgressPublisherProvider;
    this.appSchedulersProvider = appSchedulersProvider;
  }

  @Override
  public DownloadConditionCheckInteractor get() {
    // Builds a new interactor on each call. The providers are asked in the order terms,
    // subscription, progress publisher, schedulers, and an exception from any of them stops the
    // process before the constructor runs.
    return newInstance(termsAndAgreementsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), downloadProgressPublisherProvider.get(), appSchedulersProvider.get());
  }

  public static DownloadConditionCheckInteractor newInstance(
      TermsAndAgreementsRepository termsAndAgreementsRepository,
      SubscriptionRepository subscriptionRepository,
      DownloadProgressPublisher downloadProgressPublisher, AppSchedulers appSchedulers) {
    return new DownloadConditionCheckInteractor(termsAndAgreementsRepository, subscriptionRepository, downloadProgressPublisher, appSchedulers);
  }
}
