package com.lantato.data.inject

import android.content.Context
import com.lantato.data.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The quick navigation letters. Keys outside them sort under [LastPositionSortKey], which comes
 * after every letter, and are shown as the last navigation entry.
 */
@Module
@InstallIn(SingletonComponent::class)
object ResourcesModule {
    @Provides
    @CompareArray
    fun provideCompareArray(@ApplicationContext context: Context): Array<String> =
        context.resources.getStringArray(R.array.quick_navigation_order)

    @Provides
    @LastPositionSortKey
    fun provideLastPositionChar(): String = "~"

    @Provides
    @LastPositionRepresentation
    fun provideLastPositionRepresentation(@CompareArray compareArray: Array<String>): String = compareArray.last()
}
