/*
 * Static helper that assigns the AuthInteractor field of a BasePresenter. The type parameter only
 * has to match the presenter's view type.
 */
package com.lantato.app.presentation.base;

import com.lantato.app.domain.AuthInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BasePresenter_MembersInjector<TPresenterView extends BaseView> {
    @InjectedFieldSignature("com.lantato.app.presentation.base.BasePresenter.authenticationInteractor")
    public static <TPresenterView extends BaseView> void injectAuthInteractor(BasePresenter<TPresenterView> instance, AuthInteractor authInteractor) {
        // Writes the field directly, so the field must be visible within this package, and a later
        // call overwrites the earlier value.
        instance.authenticationInteractor = authInteractor;
    }
}
