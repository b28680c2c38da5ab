/*
 * Provides TextAnnotationConfigMediator instances to Dagger, built from SharedPreferences and
 * Gson. The providers are stored at construction and read only inside get. get passes both values
 * via newInstance to the mediator's constructor.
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
public final class TextAnnotationConfigMediator_Factory implements Factory<TextAnnotationConfigMediator> {
    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<Gson> gsonProvider;

    public TextAnnotationConfigMediator_Factory(
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<Gson> gsonProvider) {
        // Only keeps the providers; nothing is checked until get.
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static TextAnnotationConfigMediator_Factory create(
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<Gson> gsonProvider) {
        return new TextAnnotationConfigMediator_Factory(sharedPreferencesProvider, gsonProvider);
    }

    @Override
    public TextAnnotationConfigMediator get() {
        // A new mediator on every call. SharedPreferences is resolved before Gson, and a failure
        // in either means no mediator is built.
        return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
    }

    public static TextAnnotationConfigMediator newInstance(SharedPreferences sharedPreferences,
            Gson gson) {
        return new TextAnnotationConfigMediator(sharedPreferences, gson);
    }
}
