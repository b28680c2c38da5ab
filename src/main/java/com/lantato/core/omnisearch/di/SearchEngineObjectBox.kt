package com.lantato.core.omnisearch.di

import javax.inject.Qualifier
import kotlin.annotation.MustBeDocumented

/**
 * Qualifier for [com.lantato.core.omnisearch.OmniSearchEngineObjectBox] implementation
 * of [OmniSearchEngine].
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
internal annotation class SearchEngineObjectBox
