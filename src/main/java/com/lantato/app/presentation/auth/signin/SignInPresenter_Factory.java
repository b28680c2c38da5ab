/*
 * Builds SignInPresenter objects from stored providers. The constructor and create only keep the
 * six providers, so nothing is resolved until get runs. get pulls one value from each of the five
 * constructor providers and builds the presenter through newInstance. It then sets the
 * AuthInteractor that BasePresenter holds, using BasePresenter_MembersInjector, and returns the
 * presenter.
 */
package com.lantato.app.presentation.auth.signin;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.IpGeoLocationInteractor;
import com.lantato.app.domain.UserProfileInteractor;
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
public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
    private Provider<AuthInteractor> authInteractor;

    private Provider<UserProfileInteractor> userProfileInteractor;

    private Provider<SubscriptionInteractor> subscriptionInteractor;

    private Provider<IpGeoLocationInteractor> ipGeoLocationInteractor;

    private Provider<AppSchedulers> appSchedulers;

    /**
     * Read separately from authInteractor; whether the presenter and its base share one
     * AuthInteractor depends on the providers passed in.
     */
    private Provider<AuthInteractor> baseAuthInteractor;

    public SignInPresenter_Factory(Provider<AuthInteractor> authInteractor, Provider<UserProfileInteractor> userProfileInteractor, Provider<SubscriptionInteractor> subscriptionInteractor, Provider<IpGeoLocationInteractor> ipGeoLocationInteractor, Provider<AppSchedulers> appSchedulers, Provider<AuthInteractor> baseAuthInteractor) {
        this.authInteractor = authInteractor;
        this.userProfileInteractor = userProfileInteractor;
        this.subscriptionInteractor = subscriptionInteractor;
        this.ipGeoLocationInteractor = ipGeoLocationInteractor;
        this.appSchedulers = appSchedulers;
        this.baseAuthInteractor = baseAuthInteractor;
    }

    public static SignInPresenter_Factory create(Provider<AuthInteractor> authInteractor, Provider<UserProfileInteractor> userProfileInteractor, Provider<SubscriptionInteractor> subscriptionInteractor, Provider<IpGeoLocationInteractor> ipGeoLocationInteractor, Provider<AppSchedulers> appSchedulers, Provider<AuthInteractor> baseAuthInteractor) {
        return new SignInPresenter_Factory(authInteractor, userProfileInteractor, subscriptionInteractor, ipGeoLocationInteractor, appSchedulers, baseAuthInteractor);
    }

    /**
     * Only calls the constructor; callers using this directly get a presenter without the base
     * AuthInteractor set.
     */
    public static SignInPresenter newInstance(AuthInteractor authInteractor, UserProfileInteractor userProfileInteractor, SubscriptionInteractor subscriptionInteractor, IpGeoLocationInteractor ipGeoLocationInteractor, AppSchedulers appSchedulers) {
        return new SignInPresenter(authInteractor, userProfileInteractor, subscriptionInteractor, ipGeoLocationInteractor, appSchedulers);
    }

    @Override
    public SignInPresenter get() {
        // Every get call asks each provider anew and returns a new presenter; arguments follow the
        // constructor's order.
        SignInPresenter instance = newInstance(this.authInteractor.get(), this.userProfileInteractor.get(), this.subscriptionInteractor.get(), this.ipGeoLocationInteractor.get(), this.appSchedulers.get());
        // The base interactor is a field rather than a constructor parameter, so it is set only
        // after construction.
        BasePresenter_MembersInjector.injectAuthInteractor(instance, this.baseAuthInteractor.get());
        return instance;
    }
}
