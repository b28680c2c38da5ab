/*
 * Static setters that put the authentication interactor and the in-app notification publisher into
 * a BaseService instance. Each one is a plain field assignment that the component can call in any
 * order.
 */
package com.lantato.app.presentation.base;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.data.publisher.InAppNotificationPublisher;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseService_MembersInjector {
    @InjectedFieldSignature("com.lantato.app.presentation.base.BaseService.authenticationInteractor")
    public static void injectAuthInteractor(BaseService instance, AuthInteractor authInteractor) {
        // Assigns the field as given, with no null check.
        instance.authenticationInteractor = authInteractor;
    }

    @InjectedFieldSignature("com.lantato.app.presentation.base.BaseService.notificationPublisher")
    public static void injectNotificationPublisher(BaseService instance, InAppNotificationPublisher notificationPublisher) {
        // Assigns the field as given, replacing any earlier value.
        instance.notificationPublisher = notificationPublisher;
    }
}
