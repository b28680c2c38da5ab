/*
 * Creates DownloadDelayPresenter instances for Dagger from five providers. Four of the values go
 * to the constructor in the order schedulers, delay interactor, condition check interactor,
 * subscription interactor. That order differs from the order of this factory's own constructor
 * parameters. The auth interactor is set afterwards through the BasePresenter field injector.
 */
package com.lantato.app.presentation.lantato.composition.popup.delay;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.DelayInteractor;
import com.lantato.app.domain.download.DownloadConditionCheckInteractor;
import com.lantato.app.domain.subscription.SubscriptionInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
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
    "KotlinInternalInJava"
})
public final class DownloadDelayPresenter_Factory implements Factory<DownloadDelayPresenter> {
  private final Provider<DelayInteractor> delayInteractorProvider;

  private final Provider<DownloadConditionCheckInteractor> conditionCheckInteractorProvider;

  private final Provider<SubscriptionInteractor> subscriptionInteractorProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public DownloadDelayPresenter_Factory(Provider<DelayInteractor> delayInteractorProvider,
      Provider<DownloadConditionCheckInteractor> conditionCheckInteractorProvider,
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<AuthInteractor> authInteractorProvider) {
    this.delayInteractorProvider = delayInteractorProvider;
    this.conditionCheckInteractorProvider = conditionCheckInteractorProvider;
    this.subscriptionInteractorProvider = subscriptionInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public DownloadDelayPresenter get() {
    // The arguments are rearranged to match the presenter constructor, with schedulers first. All
    // four parameter types differ, so a wrong order would not compile.
    DownloadDelayPresenter instance = newInstance(schedulersProvider.get(), delayInteractorProvider.get(), conditionCheckInteractorProvider.get(), subscriptionInteractorProvider.get());
    // Set after construction, so the auth interactor is not yet available inside the presenter's
    // constructor.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static DownloadDelayPresenter newInstance(AppSchedulers schedulers,
      DelayInteractor delayInteractor,
      DownloadConditionCheckInteractor conditionCheckInteractor,
      SubscriptionInteractor subscriptionInteractor) {
    return new DownloadDelayPresenter(schedulers, delayInteractor, conditionCheckInteractor, subscriptionInteractor);
  }
}
