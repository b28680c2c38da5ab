package com.lantato.app.jobs

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lantato.app.AppGraph
import com.lantato.app.StandInServer
import com.lantato.app.presentation.cache.ApiNavCacheService
import com.lantato.app.startFromLauncher
import com.lantato.app.waitFor
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.Person
import com.lantato.data.db.getRevision
import dagger.hilt.internal.GeneratedComponentManager
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shell's jobs from the launcher, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    @get:Rule
    val server = StandInServer()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val store get() = AppGraph((app as GeneratedComponentManager<*>).generatedComponent()!!).get<BoxStore>()

    /** Runs the catalogue refresh the main screen asked for, as the system would, until the store holds the stand-in's catalogue. */
    private fun refreshCatalogue() {
        val intent = waitFor { shadowOf(app).nextStartedService?.takeIf { it.component?.className == ApiNavCacheService::class.java.name } }
        Robolectric.buildService(ApiNavCacheService::class.java, intent).create().startCommand(0, 1)
        waitFor { store.getRevision().takeIf { it.revision == 1 } }
    }

    @Test
    fun theCatalogueRefreshStoresEveryComposerAndWork() {
        startFromLauncher()
        refreshCatalogue()
        assertEquals(3, store.boxFor<Person>().count())
        assertEquals(7, store.boxFor<LantatoPage>().count())
        assertEquals(listOf("Nocturnes"), store.boxFor<LantatoPage>()[1005].genres.map { it.title })
    }
}
