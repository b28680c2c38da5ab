/*
 * Builds the single ObjectBox store for the app, allowing up to 700 concurrent readers and seeding
 * it from a bundled data.mdb asset when the package ships one.
 */
package com.lantato.app.di

import android.content.Context
import com.lantato.data.MyObjectBox
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.objectbox.BoxStore
import io.objectbox.BoxStoreBuilder
import java.io.InputStream
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object DataBaseModule {

    private fun openDatabaseAsset(context: Context): InputStream {
        return context.assets.open("data.mdb")
    }

    @Provides
    @Singleton
    fun provideBoxStore(@ApplicationContext context: Context): BoxStore {
        val builder: BoxStoreBuilder = MyObjectBox.createStoreBuilder()
            .androidContext(context)
            .maxReaders(700)
        // Seed the store from a bundled database file when one is shipped
        if (context.assets.list("").orEmpty().contains("data.mdb")) {
            // The lambda defers opening the asset until the builder asks for the initial file.
            builder.initialDbFile { openDatabaseAsset(context) }
        }
        return builder.build()
    }

}
