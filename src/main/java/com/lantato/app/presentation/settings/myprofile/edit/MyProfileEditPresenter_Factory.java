/*
 * Builds a MyProfileEditPresenter each time get is called. Six providers feed the constructor, and
 * a seventh supplies the AuthInteractor, which is then set through BasePresenter_MembersInjector.
 * The providers are held unresolved until get runs, and every call asks each of them again;
 * whether that yields new objects depends on how their types are bound. create and the public
 * constructor are interchangeable ways to build the factory, while newMyProfileEditPresenter
 * performs construction only, without the follow-up field injection.
 */
package com.lantato.app.presentation.settings.myprofile.edit;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.AvatarInteractor;
import com.lantato.app.domain.ResetPasswordInteractor;
import com.lantato.app.domain.UserProfileInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.CurrentServerRepository;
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
public final class MyProfileEditPresenter_Factory implements Factory<MyProfileEditPresenter> {
   /**
    * Providers are stored instead of instances so that nothing is created until get is called.
    */
   private Provider<AppSchedulers> schedulersProvider;

   private Provider<AvatarInteractor> avatarInteractorProvider;

   private Provider<ResetPasswordInteractor> resetPasswordInteractorProvider;

   private Provider<UserProfileInteractor> userProfileInteractorProvider;

   private Provider<CurrentServerRepository> currentServerRepositoryProvider;

   private Provider<WebSocketConnection> webSocketConnectionProvider;

   /**
    * Kept apart from the constructor inputs and used only to inject the base presenter's field
    * after construction.
    */
   private Provider<AuthInteractor> baseAuthInteractorProvider;

   public MyProfileEditPresenter_Factory(
         Provider<AppSchedulers> schedulersProvider,
         Provider<AvatarInteractor> avatarInteractorProvider,
         Provider<ResetPasswordInteractor> resetPasswordInteractorProvider,
         Provider<UserProfileInteractor> userProfileInteractorProvider,
         Provider<CurrentServerRepository> currentServerRepositoryProvider,
         Provider<WebSocketConnection> webSocketConnectionProvider,
         Provider<AuthInteractor> baseAuthInteractorProvider) {
      this.schedulersProvider = schedulersProvider;
      this.avatarInteractorProvider = avatarInteractorProvider;
      this.resetPasswordInteractorProvider = resetPasswordInteractorProvider;
      this.userProfileInteractorProvider = userProfileInteractorProvider;
      this.currentServerRepositoryProvider = currentServerRepositoryProvider;
      this.webSocketConnectionProvider = webSocketConnectionProvider;
      this.baseAuthInteractorProvider = baseAuthInteractorProvider;
   }

   public static MyProfileEditPresenter_Factory create(
         Provider<AppSchedulers> schedulersProvider,
         Provider<AvatarInteractor> avatarInteractorProvider,
         Provider<ResetPasswordInteractor> resetPasswordInteractorProvider,
         Provider<UserProfileInteractor> userProfileInteractorProvider,
         Provider<CurrentServerRepository> currentServerRepositoryProvider,
         Provider<WebSocketConnection> webSocketConnectionProvider,
         Provider<AuthInteractor> baseAuthInteractorProvider) {
      return new MyProfileEditPresenter_Factory(
         schedulersProvider, avatarInteractorProvider, resetPasswordInteractorProvider, userProfileInteractorProvider, currentServerRepositoryProvider, webSocketConnectionProvider, baseAuthInteractorProvider);
   }

   @Override
   public MyProfileEditPresenter get() {
      // The providers are read in the constructor's parameter order; all six types differ here, so
      // a swapped argument would be caught at compile time.
      MyProfileEditPresenter instance = newMyProfileEditPresenter(schedulersProvider.get(), avatarInteractorProvider.get(), resetPasswordInteractorProvider.get(), userProfileInteractorProvider.get(), currentServerRepositoryProvider.get(), webSocketConnectionProvider.get());
      // The base-class auth interactor is assigned only after the constructor returns, so it is
      // not yet set while the presenter's constructor runs.
      BasePresenter_MembersInjector.injectAuthInteractor(instance, baseAuthInteractorProvider.get());
      return instance;
   }

   /**
    * Performs plain construction; a caller that uses this directly must set the base auth
    * interactor itself.
    */
   public static MyProfileEditPresenter newMyProfileEditPresenter(AppSchedulers schedulers,
                                                                  AvatarInteractor avatarInteractor,
                                                                  ResetPasswordInteractor resetPasswordInteractor,
                                                                  UserProfileInteractor userProfileInteractor,
                                                                  CurrentServerRepository currentServerRepository,
                                                                  WebSocketConnection webSocketConnection) {
      return new MyProfileEditPresenter(schedulers, avatarInteractor, resetPasswordInteractor, userProfileInteractor, currentServerRepository, webSocketConnection);
   }
}
