/*
 * Builds a SplashPresenter from eight providers. Seven values go to the constructor through
 * newInstance, and the auth interactor is set after construction through the base presenter's
 * field setter. Each get call queries every provider again, so whether instances are shared
 * depends on how each provider is scoped. Calling newInstance on its own returns a presenter with
 * no auth interactor set.
 */
package com.lantato.app.presentation.splash;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.CurrentServerInteractor;
import com.lantato.app.domain.DeployDbInteractor;
import com.lantato.app.domain.IpGeoLocationInteractor;
import com.lantato.app.domain.migration.MigrationInteractor;
import com.lantato.app.domain.subscription.SubscriptionInteractor;
import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * Providers are only stored by the constructor and queried in get, so creating the factory
   * builds none of these dependencies.
   */
  private final Provider<DeployDbInteractor> deployDbInteractorProvider;

  private final Provider<MigrationInteractor> migrationInteractorProvider;

  private final Provider<SubscriptionInteractor> subscriptionInteractorProvider;

  private final Provider<IpGeoLocationInteractor> ipGeoLocationInteractorProvider;

  private final Provider<CurrentServerInteractor> currentServerInteractorProvider;

  private final Provider<SyncInteractor> syncInteractorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Not passed to the constructor; it is used only after construction.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  public SplashPresenter_Factory(Provider<DeployDbInteractor> deployDbInteractorProvider,
      Provider<MigrationInteractor> migrationInteractorProvider,
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<IpGeoLocationInteractor> ipGeoLocationInteractorProvider,
      Provider<CurrentServerInteractor> currentServerInteractorProvider,
      Provider<SyncInteractor> syncInteractorProvider, Provider<Analytics> analyticsProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.deployDbInteractorProvider = deployDbInteractorProvider;
    this.migrationInteractorProvider = migrationInteractorProvider;
    this.subscriptionInteractorProvider = subscriptionInteractorProvider;
    this.ipGeoLocationInteractorProvider = ipGeoLocationInteractorProvider;
    this.currentServerInteractorProvider = currentServerInteractorProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public SplashPresenter get() {
    // Arguments are fetched in constructor parameter order. If any provider throws, no presenter
    // exists and the auth provider is never queried.
    SplashPresenter instance = newInstance(deployDbInteractorProvider.get(), migrationInteractorProvider.get(), subscriptionInteractorProvider.get(), ipGeoLocationInteractorProvider.get(), currentServerInteractorProvider.get(), syncInteractorProvider.get(), analyticsProvider.get());
    // Runs after the constructor has returned, so the constructor body cannot rely on the auth
    // interactor.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static SplashPresenter newInstance(DeployDbInteractor deployDbInteractor,
      MigrationInteractor migrationInteractor, SubscriptionInteractor subscriptionInteractor,
      IpGeoLocationInteractor ipGeoLocationInteractor,
      CurrentServerInteractor currentServerInteractor, SyncInteractor syncInteractor,
      Analytics analytics) {
    // Plain construction with no field setting.
    return new SplashPresenter(deployDbInteractor, migrationInteractor, subscriptionInteractor, ipGeoLocationInteractor, currentServerInteractor, syncInteractor, analytics);
  }
}
