package com.lantato.data

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lantato.app.App
import com.lantato.app.AppGraph
import com.lantato.app.StandInServer
import com.lantato.data.api.ErrorResponseException
import com.lantato.data.repository.LantatoApiRepository
import com.lantato.data.repository.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own repositories, from the app's Dagger component, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ServerStandInTest {
    private lateinit var app: App
    private lateinit var api: LantatoApiRepository
    private lateinit var users: UserRepository

    @get:Rule
    val server = StandInServer()

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        val graph = AppGraph(app.generatedComponent())
        api = graph.get()
        users = graph.get()
    }

    @Test
    fun signsUpAndSignsIn() {
        val signedUp = api.register("ada@example.org", "secret1").blockingGet()
        assertEquals(true, signedUp.isNewUser)
        val signedIn = api.login("ada@example.org", "secret1").blockingGet()
        assertEquals(signedUp.userId, signedIn.userId)
        assertNotEquals(signedUp.accessToken, signedIn.accessToken)

        val refused = api.login("ada@example.org", "wrong").test().await().errors().single() as ErrorResponseException
        assertEquals(2101, refused.apiCode)
        assertEquals(app.getString(R.string.incorrect_email_username), refused.userMessage)
    }

    @Test
    fun oneSessionPutsAnotherGets() = runBlocking {
        // the session token is kept where AuthInteractor.finishLogin keeps it
        users.accessToken = api.register("ada@example.org", "secret1").blockingGet().accessToken
        val item = JsonParser.parseString(
            """{"itemId":"fav-1","revision":0,"isDeleted":"0","createdAt":1,"updatedAt":1,"userId":"","type":7,"fileItemId":"","data":{"id":3,"composer":"Chopin, Frédéric"}}"""
        ).asJsonObject
        api.syncPut(listOf(item))

        users.accessToken = api.login("ada@example.org", "secret1").blockingGet().accessToken
        val got: JsonObject = api.syncGet(0, 0, 0, null).items.single()
        assertEquals("fav-1", got["itemId"].asString)
        assertEquals(item["data"], got["data"])
        assertTrue(got["revision"].asInt > 0)
    }

    @Test
    fun searchesTheCatalogue() {
        val found = api.searchWebWorksRx("chopin nocturne", null).blockingGet()
        assertEquals(listOf(1005L, 1007L), found.works)
        assertEquals(listOf(3L), api.searchWebWorksRx("Chopin", null).blockingGet().people)
    }
}
