/*
 * Hilt module that provides one ShareGraph for the whole application, created with its no-argument
 * constructor.
 */
package com.lantato.app.di

import com.lantato.kmm.sharegraph.ShareGraph
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object ShareModule {

    @Provides
    @Singleton
    fun provideShareGraph(): ShareGraph = ShareGraph()
}
