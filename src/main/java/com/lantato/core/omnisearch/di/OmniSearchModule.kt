/*
 * Exposes OmniSearchEngineObjectBox as an OmniSearchEngine in the Hilt singleton component, so
 * injection sites must request it with the SearchEngineObjectBox qualifier.
 */
package com.lantato.core.omnisearch.di

import com.lantato.core.omnisearch.OmniSearchEngine
import com.lantato.core.omnisearch.OmniSearchEngineObjectBox
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object OmniSearchModule {

    @Provides
    @SearchEngineObjectBox
    fun provideSearchEngine(
        searchEngine: OmniSearchEngineObjectBox
    ): OmniSearchEngine = searchEngine

}
