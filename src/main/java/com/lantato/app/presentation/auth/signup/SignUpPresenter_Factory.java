/*
 * Builds SignUpPresenter objects from stored providers. The constructor and create only keep the
 * seven providers and resolve nothing. get takes one value from each of the six constructor
 * providers, in the constructor's parameter order, and builds the presenter through newInstance.
 * It then sets BasePresenter's AuthInteractor through BasePresenter_MembersInjector. Compared with
 * SignInPresenter_Factory, this factory adds a TermsAndAgreementsInteractor and places
 * AppSchedulers third instead of last, so arguments must follow this class's own order.
 */
package com.lantato.app.presentation.auth.signup;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.IpGeoLocationInteractor;
import com.lantato.app.domain.TermsAndAgreementsInteractor;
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
public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
    private Provider<AuthInteractor> authInteractor;

    private Provider<UserProfileInteractor> userProfileInteractor;

    private Provider<AppSchedulers> appSchedulers;

    private Provider<TermsAndAgreementsInteractor> termsAndAgreementsInteractor;

    private Provider<SubscriptionInteractor> subscriptionInteractor;

    private Provider<IpGeoLocationInteractor> ipGeoLocationInteractor;

    /**
     * Resolved on its own, apart from authInteractor; whether both yield one instance depends on
     * the providers supplied.
     */
    private Provider<AuthInteractor> baseAuthInteractor;

    public SignUpPresenter_Factory(Provider<AuthInteractor> authInteractor, Provider<UserProfileInteractor> userProfileInteractor, Provider<AppSchedulers> appSchedulers, Provider<TermsAndAgreementsInteractor> termsAndAgreementsInteractor, Provider<SubscriptionInteractor> subscriptionInteractor, Provider<IpGeoLocationInteractor> ipGeoLocationInteractor, Provider<AuthInteractor> baseAuthInteractor) {
        this.authInteractor = authInteractor;
        this.userProfileInteractor = userProfileInteractor;
        this.appSchedulers = appSchedulers;
        this.termsAndAgreementsInteractor = termsAndAgreementsInteractor;
        this.subscriptionInteractor = subscriptionInteractor;
        this.ipGeoLocationInteractor = ipGeoLocationInteractor;
        this.baseAuthInteractor = baseAuthInteractor;
    }

    public static SignUpPresenter_Factory create(Provider<AuthInteractor> authInteractor, Provider<UserProfileInteractor> userProfileInteractor, Provider<AppSchedulers> appSchedulers, Provider<TermsAndAgreementsInteractor> termsAndAgreementsInteractor, Provider<SubscriptionInteractor> subscriptionInteractor, Provider<IpGeoLocationInteractor> ipGeoLocationInteractor, Provider<AuthInteractor> baseAuthInteractor) {
        return new SignUpPresenter_Factory(authInteractor, userProfileInteractor, appSchedulers, termsAndAgreementsInteractor, subscriptionInteractor, ipGeoLocationInteractor, baseAuthInteractor);
    }

    /**
     * Constructor call only, with no member injection; a presenter built here lacks the base
     * AuthInteractor.
     */
    public static SignUpPresenter newInstance(AuthInteractor authInteractor, UserProfileInteractor userProfileInteractor, AppSchedulers appSchedulers, TermsAndAgreementsInteractor termsAndAgreementsInteractor, SubscriptionInteractor subscriptionInteractor, IpGeoLocationInteractor ipGeoLocationInteractor) {
        return new SignUpPresenter(authInteractor, userProfileInteractor, appSchedulers, termsAndAgreementsInteractor, subscriptionInteractor, ipGeoLocationInteractor);
    }

    @Override
    public SignUpPresenter get() {
        // Each get call asks every provider again and returns a new presenter.
        SignUpPresenter instance = newInstance(this.authInteractor.get(), this.userProfileInteractor.get(), this.appSchedulers.get(), this.termsAndAgreementsInteractor.get(), this.subscriptionInteractor.get(), this.ipGeoLocationInteractor.get());
        // The base interactor is a field on BasePresenter, not a constructor argument, so it is
        // set after construction.
        BasePresenter_MembersInjector.injectAuthInteractor(instance, this.baseAuthInteractor.get());
        return instance;
    }
}
