/*
 * Parses incoming app links into an access key, a title and a composer, and looks up matching
 * persons and pages. The parse methods only work on strings and return a UriParsingResult with
 * just the fields they found. The suspend lookups run the repository calls on Dispatchers.IO, so
 * callers can use them from the main thread.
 */
package com.lantato.app.domain.applink

import android.net.Uri
import com.lantato.app.domain.CompositionInteractor
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.Person
import com.lantato.data.repository.LantatoSearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import java.net.URLDecoder
import javax.inject.Inject

class AppLinkInteractor @Inject constructor(
    private val compositionInteractor: CompositionInteractor,
    private val lantatoSearchRepository: LantatoSearchRepository,
) {
    companion object {
        /**
         * Group 3 is the access key of eight or more word characters. The subdomain and port
         * groups are optional. find matches anywhere in the string, not only the whole link.
         */
        private val acceptedLinkPattern =
            "https://(app-sandbox.)?sheetmusic.example(:3443)?/mylib/accepted/(\\w{8,})".toRegex()
    }

    private fun extractTitle(link: String): String {
        // Uri gives a decoded last segment, or null for an empty path, which becomes "".
        val encodedTitle = Uri.parse(link).lastPathSegment
        return (encodedTitle ?: "").replace("_", " ")
    }

    suspend fun refreshComposition(id: Long) {
        return withContext(Dispatchers.IO) {
            // await suspends until the Rx source finishes and rethrows its error.
            compositionInteractor.retryFetchPageInfo(id).await()
        }
    }

    suspend fun findPerson(name: String?): Person? {
        return withContext(Dispatchers.IO) {
            // A null name returns null without calling the repository.
            name?.let { lantatoSearchRepository.findPersonByName(it) }
        }
    }

    suspend fun findPage(title: String?, composer: String?): LantatoPage? {
        return withContext(Dispatchers.IO) {
            title?.let { lantatoSearchRepository.findPageByTitle(it, composer) }
        }

    }

    fun parseAcceptedLink(link: String): UriParsingResult {
        return UriParsingResult(
            accessKey = acceptedLinkPattern.find(link)?.groupValues?.get(3)
        )
    }

    fun parseTitleAndComposer(link: String): UriParsingResult {
        val title = extractTitle(link)
        // "Sonata_No._1_(Mozart)" becomes "Sonata No. 1 (Mozart)", then splits into "Sonata No. 1"
        // and "Mozart". split always yields at least one element.
        val splitResult = title.replace(")", "").split(" (")
        val titleName = if (splitResult.isNotEmpty()) splitResult[0].trim() else null
        // Any parts after the second " (" are dropped.
        val composer = if (splitResult.size > 1) splitResult[1].trim() else null
        return UriParsingResult(
            title = titleName,
            composer = composer
        )
    }

    fun parseCategoryLink(link: String): UriParsingResult {
        val title = extractTitle(link)
        // "Category:Bach" gives "Bach". replace removes every case-insensitive occurrence, not
        // just the prefix.
        val composer = if (title.startsWith("Category:", ignoreCase = true)) {
            title.replace("Category:", "", ignoreCase = true)
        } else null
        return UriParsingResult(
            composer = composer
        )
    }

}
