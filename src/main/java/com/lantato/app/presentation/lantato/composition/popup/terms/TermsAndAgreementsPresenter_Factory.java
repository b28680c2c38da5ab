/*
 * Produces TermsAndAgreementsPresenter objects for Dagger. Each get() pulls a download-condition
 * checker and a terms interactor from their providers for the constructor, then sets the
 * AuthInteractor through BasePresenter's members injector. Because providers are stored instead of
 * values, every get() call returns a newly constructed presenter.
 */
package com.lantato.app.presentation.lantato.composition.popup.terms;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.TermsAndAgreementsInteractor;
import com.lantato.app.domain.download.DownloadConditionCheckInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TermsAndAgreementsPresenter_Factory implements Factory<TermsAndAgreementsPresenter> {
  private Provider<DownloadConditionCheckInteractor> downloadConditionCheckProvider;

  private Provider<TermsAndAgreementsInteractor> termsInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public TermsAndAgreementsPresenter_Factory(
      Provider<DownloadConditionCheckInteractor> downloadConditionCheckProvider,
      Provider<TermsAndAgreementsInteractor> termsInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.downloadConditionCheckProvider = downloadConditionCheckProvider;
    this.termsInteractorProvider = termsInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static TermsAndAgreementsPresenter_Factory create(
      Provider<DownloadConditionCheckInteractor> downloadConditionCheckProvider,
      Provider<TermsAndAgreementsInteractor> termsInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new TermsAndAgreementsPresenter_Factory(downloadConditionCheckProvider, termsInteractorProvider, authInteractorProvider);
  }

  @Override
  public TermsAndAgreementsPresenter get() {
    // The constructor receives the download-condition checker first and the terms interactor
    // second, matching the order of newInstance's parameters.
    TermsAndAgreementsPresenter instance = newInstance(downloadConditionCheckProvider.get(), termsInteractorProvider.get());
    // The auth interactor is injected after construction rather than passed to the constructor, so
    // it is not yet available while the TermsAndAgreementsPresenter constructor runs.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Builds a presenter from dependencies the caller already holds; it does not perform the
   * auth-interactor injection that get() adds.
   */
  public static TermsAndAgreementsPresenter newInstance(
      DownloadConditionCheckInteractor downloadConditionCheck,
      TermsAndAgreementsInteractor termsInteractor) {
    return new TermsAndAgreementsPresenter(downloadConditionCheck, termsInteractor);
  }
}
