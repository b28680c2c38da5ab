/*
 * Builds a SettingsNavigationPresenter on each call to get. Seven providers supply the constructor
 * arguments, and an eighth supplies the AuthInteractor that is then set through
 * BasePresenter_MembersInjector. Two providers share the type AuthInteractor: one feeds the
 * constructor and the other the base-class field, and whether they resolve to the same object
 * depends on the bindings. create and the constructor build identical factories, while
 * newSettingsNavigationPresenter constructs without the follow-up field injection.
 */
package com.lantato.app.presentation.settings.navigation;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.UserProfileInteractor;
import com.lantato.app.domain.publishers.DialogPostActionPublisher;
import com.lantato.app.domain.publishers.UserAuthPublisher;
import com.lantato.app.domain.sync.SyncInteractor;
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
public final class SettingsNavigationPresenter_Factory implements Factory<SettingsNavigationPresenter> {
   /**
    * Providers stay unresolved until get, so building the factory creates none of the
    * dependencies.
    */
   private Provider<Context> contextProvider;

   private Provider<UserProfileInteractor> userProfileInteractorProvider;

   private Provider<DialogPostActionPublisher> dialogPostActionPublisherProvider;

   /**
    * Passed as the fourth constructor argument; do not confuse it with baseAuthInteractorProvider,
    * which has the same type.
    */
   private Provider<AuthInteractor> authInteractorProvider;

   private Provider<AppSchedulers> schedulersProvider;

   private Provider<UserAuthPublisher> userAuthPublisherProvider;

   private Provider<SyncInteractor> syncInteractorProvider;

   /**
    * Used only after construction, to set the auth interactor field declared by the base
    * presenter.
    */
   private Provider<AuthInteractor> baseAuthInteractorProvider;

   public SettingsNavigationPresenter_Factory(
         Provider<Context> contextProvider,
         Provider<UserProfileInteractor> userProfileInteractorProvider,
         Provider<DialogPostActionPublisher> dialogPostActionPublisherProvider,
         Provider<AuthInteractor> authInteractorProvider,
         Provider<AppSchedulers> schedulersProvider,
         Provider<UserAuthPublisher> userAuthPublisherProvider,
         Provider<SyncInteractor> syncInteractorProvider,
         Provider<AuthInteractor> baseAuthInteractorProvider) {
      this.contextProvider = contextProvider;
      this.userProfileInteractorProvider = userProfileInteractorProvider;
      this.dialogPostActionPublisherProvider = dialogPostActionPublisherProvider;
      this.authInteractorProvider = authInteractorProvider;
      this.schedulersProvider = schedulersProvider;
      this.userAuthPublisherProvider = userAuthPublisherProvider;
      this.syncInteractorProvider = syncInteractorProvider;
      this.baseAuthInteractorProvider = baseAuthInteractorProvider;
   }

   public static SettingsNavigationPresenter_Factory create(
         Provider<Context> contextProvider,
         Provider<UserProfileInteractor> userProfileInteractorProvider,
         Provider<DialogPostActionPublisher> dialogPostActionPublisherProvider,
         Provider<AuthInteractor> authInteractorProvider,
         Provider<AppSchedulers> schedulersProvider,
         Provider<UserAuthPublisher> userAuthPublisherProvider,
         Provider<SyncInteractor> syncInteractorProvider,
         Provider<AuthInteractor> baseAuthInteractorProvider) {
      return new SettingsNavigationPresenter_Factory(
         contextProvider, userProfileInteractorProvider, dialogPostActionPublisherProvider, authInteractorProvider, schedulersProvider, userAuthPublisherProvider, syncInteractorProvider, baseAuthInteractorProvider);
   }

   @Override
   public SettingsNavigationPresenter get() {
      // Argument order must match the constructor exactly; since both auth providers have the same
      // type, swapping them would still compile but would wire the wrong provider.
      SettingsNavigationPresenter instance = newSettingsNavigationPresenter(contextProvider.get(), userProfileInteractorProvider.get(), dialogPostActionPublisherProvider.get(), authInteractorProvider.get(), schedulersProvider.get(), userAuthPublisherProvider.get(), syncInteractorProvider.get());
      // The base field is filled only after the constructor returns, so the presenter's
      // constructor sees only the separately passed authInteractor.
      BasePresenter_MembersInjector.injectAuthInteractor(instance, baseAuthInteractorProvider.get());
      return instance;
   }

   /**
    * Performs plain construction; a direct caller must set the base auth interactor itself.
    */
   public static SettingsNavigationPresenter newSettingsNavigationPresenter(Context context,
                                                                            UserProfileInteractor userProfileInteractor,
                                                                            DialogPostActionPublisher dialogPostActionPublisher,
                                                                            AuthInteractor authInteractor,
                                                                            AppSchedulers schedulers,
                                                                            UserAuthPublisher userAuthPublisher,
                                                                            SyncInteractor syncInteractor) {
      return new SettingsNavigationPresenter(context, userProfileInteractor, dialogPostActionPublisher, authInteractor, schedulers, userAuthPublisher, syncInteractor);
   }
}
