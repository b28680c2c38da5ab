/*
 * Hilt module that binds SharedPreferences to the instance returned by the context's
 * getPreferences extension; the binding is unscoped, so the provider runs on each injection.
 */
package com.lantato.app.di

import android.content.Context
import android.content.SharedPreferences
import com.lantato.data.getPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
internal object PreferencesModule {
    @Provides
    fun providePreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getPreferences()
    }
}
