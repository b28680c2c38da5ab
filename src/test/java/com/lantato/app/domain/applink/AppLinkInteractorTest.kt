/*
 * Parses the app's link forms with an AppLinkInteractor built over a real CompositionInteractor
 * from the test AppGraph. The composer lookup therefore reads the ObjectBox store the test writes
 * to. Category links give a composer name that is resolved to a stored Person. Work links give a
 * decoded title and an optional composer. Share-accept links give an access key only for the app's
 * own URLs.
 */
package com.lantato.app.domain.applink

import com.lantato.app.AppGraph
import com.lantato.app.domain.CompositionInteractor
import com.lantato.app.domain.RestrictionsInteractor
import com.lantato.data.api.SelectedServer
import com.lantato.data.db.Person
import com.lantato.data.db.PersonType
import com.lantato.data.db.Share
import com.lantato.data.repository.LantatoRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Links opened in the app: composer (category) pages, work pages and share-accept links. */
@RunWith(RobolectricTestRunner::class)
class AppLinkInteractorTest {
    private val graph = AppGraph()
    private val interactor = AppLinkInteractor(
        CompositionInteractor(graph.get(), LantatoRepository(graph.get(), graph.get()), graph.get(), RestrictionsInteractor(graph.get())),
        graph.get(),
    )

    @After
    fun tearDown() = graph.close()

    @Test
    fun aCategoryLinkOpensTheComposer() = runBlocking {
        val bach = Person(title = "Bach, Johann Sebastian")
        // The person is stored with its type before the link is parsed, so findPerson can match it
        // by title.
        bach.personTypes.add(PersonType("Composer")) // the first type in a new store: id 1, the composers
        graph.get<BoxStore>().boxFor<Person>().put(bach)
        // Underscores become spaces, and the Category prefix is matched in any case, as the
        // lowercase link below shows.
        val link = interactor.parseCategoryLink("https://lantato.org/wiki/Category:Bach,_Johann_Sebastian")
        assertEquals(bach.id, interactor.findPerson(link.composer)?.id)
        // Without the Category prefix there is no composer, even though the name appears in
        // parentheses.
        assertNull(interactor.parseCategoryLink("https://lantato.org/wiki/Suite_(Bach,_Johann_Sebastian)").composer)
        assertEquals("Bach, Johann Sebastian", interactor.parseCategoryLink("https://lantato.org/wiki/category:Bach,_Johann_Sebastian").composer)
    }

    @Test
    fun aWorkLinkGivesTheTitleAndComposer() {
        // The parenthesised part becomes the composer; the rest, with underscores as spaces,
        // becomes the title.
        assertEquals(UriParsingResult(title = "Suite No.1", composer = "Bach, Johann Sebastian"),
            interactor.parseTitleAndComposer("https://lantato.org/wiki/Suite_No.1_(Bach,_Johann_Sebastian)"))
        // Percent escapes are decoded as UTF-8, where %C3%89 is É, and a title without parentheses
        // has a null composer.
        assertEquals(UriParsingResult(title = "Élégie", composer = null),
            interactor.parseTitleAndComposer("https://lantato.org/wiki/%C3%89l%C3%A9gie"))
        // %2B decodes to a plus and %25 to a percent sign, while underscores still turn into
        // spaces.
        assertEquals(UriParsingResult(title = "Rag + Fugue 100%", composer = null),
            interactor.parseTitleAndComposer("https://lantato.org/wiki/Rag_%2B_Fugue_100%25"))
    }

    @Test
    fun theAppsOwnShareLinksGiveTheirAccessKey() {
        val share = Share(accessKey = "ACDE3467FG")
        // Every server's accept URL must give back the same key.
        for (server in SelectedServer.values()) {
            assertEquals("ACDE3467FG", interactor.parseAcceptedLink(share.getAcceptedUrl(server)).accessKey)
        }
        // A foreign host with the same path, and a seven-character key on the app's own URL, both
        // give no key.
        assertNull(interactor.parseAcceptedLink("https://other.example/mylib/accepted/ACDE3467FG").accessKey)
        assertNull(interactor.parseAcceptedLink(Share(accessKey = "ACDE346").getAcceptedUrl(SelectedServer.PROD)).accessKey)
    }
}
