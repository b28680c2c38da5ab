/*
 * Tests the update gate by serving canned version JSON from a MockWebServer and reading the
 * UpdateMode that checkAppConfig returns. The server's URL goes into the lantato.server property
 * before AppGraph() is constructed. Each check enqueues exactly one response, so responses and
 * results pair up in order. After each test the property is cleared and the server shut down.
 */
package com.lantato.app.domain

import com.lantato.app.AppGraph
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The update gate: the store's minimum-version file against this build (30400). */
@RunWith(RobolectricTestRunner::class)
class AppConfigInteractorTest {
    /**
     * Declared first because property initializers run top to bottom, so the property is already
     * set when AppGraph() runs below.
     */
    private val server = MockWebServer().apply { start(); System.setProperty("lantato.server", url("/").toString()) }
    private val graph = AppGraph()
    private val interactor = AppConfigInteractor(graph.get(), graph.get(), graph.get(), StoreFlavor.AMAZON)

    @After
    fun tearDown() {
        System.clearProperty("lantato.server")
        server.shutdown()
    }

    /**
     * Against build 30400: minimal 30401 forces an update, minimal 30400 with recommended 30401
     * recommends one, and 30400 for both means none.
     */
    private fun check(minimal: Int, recommended: Int): UpdateMode {
        server.enqueue(MockResponse().setBody("""{"minimalVersion":$minimal,"recommendedVersion":$recommended,"storeUrl":"store://app","apiVersion":2}"""))
        return interactor.checkAppConfig().blockingGet()
    }

    @Test
    fun anOlderBuildMustUpdateOrIsAskedTo() {
        assertEquals("store://app", (check(30401, 30401) as ForceUpdateOnly).storeUrl)
        assertEquals("/app-uploads/amazon-minimum-version.txt", server.takeRequest().path)
        assertEquals("store://app", (check(30400, 30401) as RecommendToUpdate).storeUrl)
        assertSame(NoUpdates, check(30400, 30400))
    }

    @Test
    fun whenTheFileCannotBeReadTheLastOneReadDecides() {
        // Primes the interactor with a forcing response; the 500 that follows must leave that
        // earlier result deciding.
        check(30401, 30401)
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals("store://app", (interactor.checkAppConfig().blockingGet() as ForceUpdateOnly).storeUrl)
    }
}
