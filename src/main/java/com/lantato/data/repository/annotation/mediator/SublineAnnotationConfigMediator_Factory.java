/*
 * Provides SublineAnnotationConfigMediator instances to Dagger from SharedPreferences and Gson.
 * Both providers are kept by the constructor and resolved only when get is called. get passes the
 * two values through newInstance into the mediator's constructor.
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
public final class SublineAnnotationConfigMediator_Factory implements Factory<SublineAnnotationConfigMediator> {
    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<Gson> gsonProvider;

    public SublineAnnotationConfigMediator_Factory(
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<Gson> gsonProvider) {
        // Stores the providers as given; a null one fails only once get runs.
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static SublineAnnotationConfigMediator_Factory create(
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<Gson> gsonProvider) {
        return new SublineAnnotationConfigMediator_Factory(sharedPreferencesProvider, gsonProvider);
    }

    @Override
    public SublineAnnotationConfigMediator get() {
        // Yields a new mediator each call, resolving SharedPreferences before Gson. If either
        // provider throws, no mediator is constructed.
        return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
    }

    public static SublineAnnotationConfigMediator newInstance(SharedPreferences sharedPreferences,
            Gson gson) {
        return new SublineAnnotationConfigMediator(sharedPreferences, gson);
    }
}
