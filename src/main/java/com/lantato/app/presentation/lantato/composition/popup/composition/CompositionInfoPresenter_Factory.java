/*
 * Builds a CompositionInfoPresenter for Dagger in two steps. The constructor takes the composition
 * interactor and the schedulers, and then the auth interactor is set through the BasePresenter
 * field injector. Each get() asks all three providers for a value, so whether those objects are
 * shared depends on how the providers are bound.
 */
package com.lantato.app.presentation.lantato.composition.popup.composition;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.CompositionInteractor;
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
public final class CompositionInfoPresenter_Factory implements Factory<CompositionInfoPresenter> {
  private final Provider<CompositionInteractor> interactorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  public CompositionInfoPresenter_Factory(Provider<CompositionInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider, Provider<AppSchedulers> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CompositionInfoPresenter get() {
    CompositionInfoPresenter instance = newInstance(interactorProvider.get(), schedulersProvider.get());
    // This field is set only after the constructor returns, so code in the presenter's constructor
    // cannot rely on the auth interactor yet.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static CompositionInfoPresenter newInstance(CompositionInteractor interactor,
      AppSchedulers schedulers) {
    return new CompositionInfoPresenter(interactor, schedulers);
  }
}
