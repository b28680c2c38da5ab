/*
 * Builds ComposerPagePresenter instances. The get method asks each stored Provider for a value and
 * passes five of them to the constructor through newInstance. It then sets the sixth value, the
 * AuthInteractor, through the base presenter's field setter before returning. Construction has to
 * come first because that field can only be set on an existing object. Code that calls newInstance
 * directly gets a presenter with the auth field left unset.
 */
package com.lantato.app.presentation.lantato.composer;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.ComposerInteractor;
import com.lantato.app.domain.LantatoInteractor;
import com.lantato.app.domain.LastVisitedInteractor;
import com.lantato.app.domain.favorites.composer.FavoriteComposerInteractor;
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
    "rawtypes"
})
public final class ComposerPagePresenter_Factory implements Factory<ComposerPagePresenter> {
  // The factory keeps Providers rather than values, and each get call queries every one of them
  // again. Whether two presenters share a dependency therefore depends only on what each provider
  // hands out.
  private final Provider<ComposerInteractor> composerInteractorProvider;

  private final Provider<LastVisitedInteractor> lastVisitedInteractorProvider;

  private final Provider<FavoriteComposerInteractor> favoriteComposerInteractorProvider;

  private final Provider<LantatoInteractor> lantatoInteractorProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  // This provider is not a constructor argument; get uses it only for the field set after
  // construction.
  private final Provider<AuthInteractor> authInteractorProvider;

  public ComposerPagePresenter_Factory(Provider<ComposerInteractor> composerInteractorProvider,
      Provider<LastVisitedInteractor> lastVisitedInteractorProvider,
      Provider<FavoriteComposerInteractor> favoriteComposerInteractorProvider,
      Provider<LantatoInteractor> lantatoInteractorProvider, Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.composerInteractorProvider = composerInteractorProvider;
    this.lastVisitedInteractorProvider = lastVisitedInteractorProvider;
    this.favoriteComposerInteractorProvider = favoriteComposerInteractorProvider;
    this.lantatoInteractorProvider = lantatoInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public ComposerPagePresenter get() {
    ComposerPagePresenter instance = newInstance(composerInteractorProvider.get(), lastVisitedInteractorProvider.get(), favoriteComposerInteractorProvider.get(), lantatoInteractorProvider.get(), appSchedulersProvider.get());
    // The AuthInteractor lives on the BasePresenter part of the instance, so it is written after
    // the constructor has returned.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  // Constructor-only path with no field injection; the argument order mirrors the presenter
  // constructor.
  public static ComposerPagePresenter newInstance(ComposerInteractor composerInteractor,
      LastVisitedInteractor lastVisitedInteractor,
      FavoriteComposerInteractor favoriteComposerInteractor, LantatoInteractor lantatoInteractor,
      AppSchedulers appSchedulers) {
    return new ComposerPagePresenter(composerInteractor, lastVisitedInteractor, favoriteComposerInteractor, lantatoInteractor, appSchedulers);
  }
}
