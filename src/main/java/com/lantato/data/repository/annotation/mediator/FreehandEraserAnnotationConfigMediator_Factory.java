/*
 * Provides FreehandEraserAnnotationConfigMediator instances to Dagger from SharedPreferences and
 * Gson. The two providers are kept by the constructor and only queried when get runs. get forwards
 * the resolved values through newInstance to the mediator's constructor.
 */
package com.lantato.data.repository.annotation.mediator;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreehandEraserAnnotationConfigMediator_Factory implements Factory<FreehandEraserAnnotationConfigMediator> {
    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<Gson> gsonProvider;

    public FreehandEraserAnnotationConfigMediator_Factory(
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<Gson> gsonProvider) {
        // Only the providers are stored; a null one fails later, in get.
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static FreehandEraserAnnotationConfigMediator_Factory create(
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<Gson> gsonProvider) {
        return new FreehandEraserAnnotationConfigMediator_Factory(
            sharedPreferencesProvider, gsonProvider);
    }

    @Override
    public FreehandEraserAnnotationConfigMediator get() {
        // Each call builds a fresh mediator, asking for SharedPreferences first and Gson second.
        // An exception from either provider means nothing is constructed.
        return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
    }

    public static FreehandEraserAnnotationConfigMediator newInstance(
            SharedPreferences sharedPreferences, Gson gson) {
        return new FreehandEraserAnnotationConfigMediator(sharedPreferences, gson);
    }
}
