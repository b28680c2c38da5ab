/*
 * Hilt module that exposes the build's store flavor, read from BuildConfig.STORE, as a single
 * application-wide StoreFlavor.
 */
package com.lantato.app.di

import com.lantato.app.BuildConfig
import com.lantato.app.domain.StoreFlavor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object AppModule {

    @Provides
    @Singleton
    fun provideStoreFlavor(): StoreFlavor {
        return BuildConfig.STORE
    }
}
