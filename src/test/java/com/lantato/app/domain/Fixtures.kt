/*
 * Gives the domain tests one way to reach the application context, its preferences and Gson, all
 * read fresh on each access, and a compact builder for file-details models.
 */
package com.lantato.app.domain

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lantato.app.di.GsonModule
import com.lantato.data.ItemType
import com.lantato.data.entity.composition.FileDetailsModel
import com.lantato.data.getPreferences

/** The application for domain tests (robolectric.properties): the app's own start is not under test here. */
class PlainApp : Application()

/**
 * Getters rather than stored values, so each test reads the context of the Robolectric application
 * currently running.
 */
val context: Context get() = ApplicationProvider.getApplicationContext()
val prefs get() = context.getPreferences()
val gson get() = GsonModule.provideCommonGson(context)

/**
 * Builds a score whose storage link ends in the hash and sets fileHash after construction; the us,
 * eu, commercial and type arguments feed the region tests.
 */
fun fileDetails(
    hash: String, complete: Boolean = false, commercial: Boolean = false, wait: Boolean = false,
    us: Boolean = false, eu: Boolean = false, type: String = "PDF",
) = FileDetailsModel(
    1L, null, ItemType.SCORE, wait, "https://stor.example/$hash", LinkedHashMap(), LinkedHashMap(),
    linkedMapOf("File Type" to type), null, null, us, eu, commercial, complete,
).apply { fileHash = hash }
