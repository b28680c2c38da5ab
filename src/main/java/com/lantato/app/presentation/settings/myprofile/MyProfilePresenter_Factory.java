/*
 * Creates MyProfilePresenter instances for Dagger. get pulls a value from each of the five
 * constructor providers, builds the presenter through newInstance, and then sets its inherited
 * auth interactor through BasePresenter_MembersInjector. newInstance builds a presenter from plain
 * values without that final step.
 */
package com.lantato.app.presentation.settings.myprofile;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.UserProfileInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.CurrentServerRepository;
import com.lantato.data.repository.LantatoApiRepository;
import com.lantato.data.system.AppSchedulers;
import com.lantato.data.ws.WebSocketConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyProfilePresenter_Factory implements Factory<MyProfilePresenter> {
  private final Provider<UserProfileInteractor> userProfileInteractorProvider;

  private final Provider<CurrentServerRepository> currentServerRepositoryProvider;

  private final Provider<WebSocketConnection> webSocketConnectionProvider;

  private final Provider<LantatoApiRepository> lantatoApiRepositoryProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  /**
   * Read only after construction in get, to fill the field the presenter inherits from
   * BasePresenter.
   */
  private final Provider<AuthInteractor> baseAuthInteractorProvider;

  /**
   * Providers are matched by position, and each is called only when get runs.
   */
  public MyProfilePresenter_Factory(Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<CurrentServerRepository> currentServerRepositoryProvider,
      Provider<WebSocketConnection> webSocketConnectionProvider,
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthInteractor> baseAuthInteractorProvider) {
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    this.currentServerRepositoryProvider = currentServerRepositoryProvider;
    this.webSocketConnectionProvider = webSocketConnectionProvider;
    this.lantatoApiRepositoryProvider = lantatoApiRepositoryProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.baseAuthInteractorProvider = baseAuthInteractorProvider;
  }

  @Override
  public MyProfilePresenter get() {
    // Providers are called once each, in constructor order; if one throws, no presenter is built.
    MyProfilePresenter instance = newInstance(userProfileInteractorProvider.get(), currentServerRepositoryProvider.get(), webSocketConnectionProvider.get(), lantatoApiRepositoryProvider.get(), appSchedulersProvider.get());
    // Runs after the constructor, so the constructor cannot depend on the base auth interactor
    // being present.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, baseAuthInteractorProvider.get());
    return instance;
  }

  /**
   * Performs no member injection; a presenter made here lacks what injectAuthInteractor adds in
   * get.
   */
  public static MyProfilePresenter newInstance(UserProfileInteractor userProfileInteractor,
      CurrentServerRepository currentServerRepository, WebSocketConnection webSocketConnection,
      LantatoApiRepository lantatoApiRepository, AppSchedulers appSchedulers) {
    return new MyProfilePresenter(userProfileInteractor, currentServerRepository, webSocketConnection, lantatoApiRepository, appSchedulers);
  }
}
