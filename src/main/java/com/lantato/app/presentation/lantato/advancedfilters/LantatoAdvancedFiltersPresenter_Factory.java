/*
 * Supplies LantatoAdvancedFiltersPresenter instances to Dagger. get() passes the subscription and
 * advanced filter interactors to the constructor, then sets the inherited auth interactor through
 * BasePresenter_MembersInjector. Each of the three providers is queried once per get() call, so
 * whether two presenters share an interactor depends only on how that provider is bound.
 */
package com.lantato.app.presentation.lantato.advancedfilters;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterInteractor;
import com.lantato.app.domain.subscription.SubscriptionInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LantatoAdvancedFiltersPresenter_Factory implements Factory<LantatoAdvancedFiltersPresenter> {
  /**
   * Each of the three providers is stored unchanged, and get() reads each one once.
   */
  private Provider<SubscriptionInteractor> subscriptionInteractorProvider;

  private Provider<AdvancedFilterInteractor> advancedFilterInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public LantatoAdvancedFiltersPresenter_Factory(
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<AdvancedFilterInteractor> advancedFilterInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.subscriptionInteractorProvider = subscriptionInteractorProvider;
    this.advancedFilterInteractorProvider = advancedFilterInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static LantatoAdvancedFiltersPresenter_Factory create(
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<AdvancedFilterInteractor> advancedFilterInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new LantatoAdvancedFiltersPresenter_Factory(subscriptionInteractorProvider, advancedFilterInteractorProvider, authInteractorProvider);
  }

  @Override
  public LantatoAdvancedFiltersPresenter get() {
    // The constructor takes the subscription interactor first and the advanced filter interactor
    // second, matching the parameter order of newInstance().
    LantatoAdvancedFiltersPresenter instance = newInstance(subscriptionInteractorProvider.get(), advancedFilterInteractorProvider.get());
    // The auth interactor arrives only after the constructor returns, so the constructor can rely
    // on the other two interactors but not on this one.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Creates a presenter with the two constructor dependencies only; callers that skip get() must
   * set the auth interactor themselves.
   */
  public static LantatoAdvancedFiltersPresenter newInstance(
      SubscriptionInteractor subscriptionInteractor,
      AdvancedFilterInteractor advancedFilterInteractor) {
    return new LantatoAdvancedFiltersPresenter(subscriptionInteractor, advancedFilterInteractor);
  }
}
