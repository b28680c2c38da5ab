/*
 * Provides ColorAnnotationConfigMediator instances to Dagger, each built from SharedPreferences
 * and a Gson instance. Both come from providers stored at construction. They are resolved only
 * inside get, which hands them to newInstance and so to the mediator's constructor.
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
public final class ColorAnnotationConfigMediator_Factory implements Factory<ColorAnnotationConfigMediator> {
    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<Gson> gsonProvider;

    public ColorAnnotationConfigMediator_Factory(
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<Gson> gsonProvider) {
        // Stored as providers and not checked; nothing is resolved until get.
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ColorAnnotationConfigMediator_Factory create(
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<Gson> gsonProvider) {
        return new ColorAnnotationConfigMediator_Factory(sharedPreferencesProvider, gsonProvider);
    }

    @Override
    public ColorAnnotationConfigMediator get() {
        // A new mediator per call. SharedPreferences is requested before Gson, and if either
        // provider throws, no mediator is built.
        return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
    }

    public static ColorAnnotationConfigMediator newInstance(SharedPreferences sharedPreferences,
            Gson gson) {
        return new ColorAnnotationConfigMediator(sharedPreferences, gson);
    }
}
