/*
 * Wraps sharing work for the app. Suspend methods turn Boolean options into numeric API fields via
 * booleanToInt and forward them to lantatoApiRepository. Plain methods read shares, accepts and
 * sharebacks from local repositories. Observers return repository flows, some combined with
 * set-list and file flows so they re-emit. The only state is three warning-skip flags persisted in
 * SharedPreferences, shared by all callers of this Hilt singleton.
 */
package com.lantato.app.domain

import android.content.Context
import android.content.SharedPreferences
import com.lantato.core.ext.android.prefs.booleanPref
import com.lantato.core.ext.common.booleanToInt
import com.lantato.data.Shareable
import com.lantato.data.db.Share
import com.lantato.data.db.ShareAccept
import com.lantato.data.db.Shareback
import com.lantato.data.db.sharing.ShareAnnotationsMode
import com.lantato.data.repository.LantatoApiRepository
import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.repository.SetListRepository
import com.lantato.data.repository.ShareAcceptRepository
import com.lantato.data.repository.ShareRepository
import com.lantato.data.repository.ShareUserRepository
import com.lantato.data.repository.SharebackRepository
import com.lantato.data.repository.UserRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlin.Pair
import kotlinx.coroutines.flow.combine
import kotlin.text.Regex
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharingInteractor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val lantatoApiRepository: LantatoApiRepository,
    private val shareRepository: ShareRepository,
    private val shareAcceptRepository: ShareAcceptRepository,
    private val shareUserRepository: ShareUserRepository,
    private val sharebackRepository: SharebackRepository,
    private val localFileRepository: LocalFileRepository,
    private val setListRepository: SetListRepository,
    private val userRepository: UserRepository,
    sharedPreferences:SharedPreferences
) {

    companion object {
        /**
         * Keys must be at least eight characters from this fixed uppercase-and-digit set, with no
         * ignore-case flag; e.g. ACDE3467 matches, ABCD3467 fails on B, and a seven-character key
         * fails.
         */
        private val accessKeyRegex: Regex = "(^[34679ACDEFGHJKLMNPRTUVWXY]{8,}$)".toRegex()
    }

    /**
     * Each flag reads and writes straight through to SharedPreferences under its literal key,
     * defaulting to false; changing a key string would stop reading values users already saved.
     */
    var isSkipShareFrozenWarning by sharedPreferences.booleanPref("is_skip_share_frozen_warning", false)
    var isSkipSharebackEnableButFrozenWarning by sharedPreferences.booleanPref("is_skip_sharebacke_enalbe_but_frozen_warning", false)
    var isSkipSharebackDisableWarning by sharedPreferences.booleanPref("is_skip_sharebacke_disalbe_warning", false)

    /**
     * A null flag stays null through the safe calls, so that field is sent as null rather than as
     * a converted false; accepts feeds the copy field, shares the annotate field, share the
     * shareback-start field.
     */
    suspend fun fetchShare(id: Long, accepts: Boolean?, shares: Boolean?, share: Boolean?) =
        lantatoApiRepository.shareUpdateAccept(
            acceptIds = id.toString(),
            recipientCanCopyIndividual = accepts?.booleanToInt()?.toString(),
            recipientCanAnnotateIndividual = shares?.booleanToInt()?.toString(),
            recipientCanStartSharebackIndividual = share?.booleanToInt()?.toString()
        )

    suspend fun fetchShareByFlag(shareAcceptId: Long, shareback: Boolean) =
        lantatoApiRepository.shareUpdateAccept(
            acceptIds = shareAcceptId.toString(),
            shareback = shareback.booleanToInt()
        )

    internal suspend fun updateShareTarget(id: Long, ownerId: Long) = lantatoApiRepository.shareUpdate(
        sharingId = id,
        disableAfterAcceptedTimes = ownerId
    )

    /**
     * Parameters map to the general share fields: keepAnnotations to frozenListItems, keepMode's
     * apiCode to frozenAnnotations, then pageturnFromFile, pageturn and pageturnPass to copy,
     * annotate and shareback-start; shareItem uses the same mapping.
     */
    internal suspend fun updateShareAnnotations(
        shareId: Long,
        keepAnnotations: Boolean,
        keepMode: ShareAnnotationsMode,
        pageturnFromFile: Boolean,
        pageturn: Boolean,
        pageturnPass: Boolean,
        disableAfterTimes: Long?
    ) = lantatoApiRepository.shareUpdate(
        sharingId = shareId,
        frozenListItems = keepAnnotations.booleanToInt(),
        frozenAnnotations = keepMode.apiCode,
        recipientCanCopyGeneral = pageturnFromFile.booleanToInt(),
        recipientCanAnnotateGeneral = pageturn.booleanToInt(),
        recipientCanStartSharebackGeneral = pageturnPass.booleanToInt(),
        disableAfterAcceptedTimes = disableAfterTimes
    )

    internal suspend fun updateShareFlag(
        shareId: Long,
        recipientCanStartSharebackGeneral: Boolean
    ) = lantatoApiRepository.shareUpdate(
        sharingId = shareId,
        recipientCanStartSharebackGeneral = recipientCanStartSharebackGeneral.booleanToInt()
    )

    /**
     * The flag is inverted before sending, so perform = true sends disableNewAccepts as the
     * conversion of false.
     */
    internal suspend fun updateShareNegatedFlag(
        id: Long,
        perform: Boolean
    ) = lantatoApiRepository.shareUpdate(
        sharingId = id,
        disableNewAccepts = (!perform).booleanToInt()
    )

    /**
     * Forwards the key as given; isValidAccessKey is not applied here.
     */
    internal suspend fun acceptShare(accessKey: String) =
        lantatoApiRepository.acceptShare(accessKey)

    internal suspend fun shareItem(
        itemId: String,
        keepAnnotations: Boolean,
        keepMode: ShareAnnotationsMode,
        pageturnFromFile: Boolean,
        pageturn: Boolean,
        pageturnPass: Boolean,
        disableAfterTimes: Long?
    ) = lantatoApiRepository.shareItem(
        itemId,
        keepAnnotations.booleanToInt(),
        keepMode.apiCode,
        pageturnFromFile.booleanToInt(),
        pageturn.booleanToInt(),
        pageturnPass.booleanToInt(),
        disableAfterTimes
    )

    /**
     * Sends delete = 1 for the one accept id given; fetchShareBodies does the same for a whole
     * array in one call.
     */
    suspend fun fetchShareBody(shareId: Long) =
        lantatoApiRepository.shareUpdateAccept(
            acceptIds = shareId.toString(),
            delete = 1
        )

    suspend fun fetchShareBodies(shareIds: LongArray) =
        lantatoApiRepository.acceptShareUpdates(
            acceptIds = shareIds,
            delete = 1
        )


    internal suspend fun updateShareState(shareId: Long) =
        lantatoApiRepository.shareUpdate(
            sharingId = shareId,
            delete = 1
        )

    fun filterShareIds(shareIds: LongArray): LongArray {
        return shareAcceptRepository.findAcceptIdsByShareIds(shareIds)
    }

    fun getAllShares(): List<Share> =
        shareRepository.findAll(null)

    fun getAllShareAccepts(): List<ShareAccept> = shareAcceptRepository.findAll(null)

    /**
     * Local files are searched first; set lists are queried only when no file has this item id, so
     * a file wins on a shared id.
     */
    fun findShareable(itemId: String): Shareable? =
        localFileRepository.findByItemId(itemId) ?: setListRepository.findByItemId(itemId)

    fun getShareAccept(id: Long): ShareAccept? = shareAcceptRepository.getById(id)

    /**
     * Unlike getShareAccept, which looks up by id, this returns the first accept whose share id
     * matches.
     */
    fun findShareAccept(id: Long): ShareAccept? = shareAcceptRepository.findFirstByShareId(id)

    fun getShare(id: Long): Share? = shareRepository.getById(id)

    fun findShare(id: Long): Share? = shareRepository.findFirstByShareId(id)

    /**
     * Drops entries whose userId is one of the current user's ids and names the rest, falling back
     * to the userId when no share user matches. Booleans sort false first, then names compare as
     * strings: Anna, bob, 7x and an empty name order as Anna, bob, empty, 7x.
     */
    fun getSharebackEntries(shareId: Long): List<Pair<Shareback, String>> {
        val myIds = userRepository.userIdSet
        val namesById = shareUserRepository.findByShareId(shareId).associate {
            it.userId to it.username
        }
        return sharebackRepository.findByShareId(shareId)
            .filterNot { myIds.contains(it.userId) }
            .map { it to namesById.getOrDefault(it.userId, it.userId) }
            .sortedWith (
                // Names starting with a digit, and empty names, go last
                compareBy<Pair<Shareback, String>>(
                    { (_, name) -> name.firstOrNull()?.isDigit() ?: true },
                    { (_, name) -> name }
                )
            )
    }

    internal suspend fun fetchShareList(shareId: Long) =
        lantatoApiRepository.listShares(shareId)

    /**
     * Observes one accept by its own id, whereas observeShare observes by share id.
     */
    fun observeShareAccepts(id: Long) = shareAcceptRepository.observeById(id)

    /**
     * Emits again when set lists or files change: an accept's shareable (see ShareAccept.findShareable) may arrive
     * after the accept, and a list built before it came would leave the accept out.
     */
    fun observeAllShareAccepts() = combine(
        shareAcceptRepository.observeAccepts(), setListRepository.observeAll(), localFileRepository.observeAll()
    ) { accepts, _, _ -> accepts }

    fun observeShare(id: Long) = shareRepository.observeByShareId(id)

    /** Emits again when set lists or files change, as observeAllShareAccepts does: a share may come down before its shareable. */
    fun observeAllShares() = combine(
        shareRepository.observeAll(), setListRepository.observeAll(), localFileRepository.observeAll()
    ) { shares, _, _ -> shares }

    /**
     * Uses matches, so the whole key must fit; nothing is trimmed, so surrounding spaces fail.
     */
    fun isValidAccessKey(accessKey: String) =
        accessKeyRegex.matches(accessKey)

    internal suspend fun updateShareDisplay(
        id: Long
    ) = lantatoApiRepository.shareUpdate(
        sharingId = id,
        refreshAccessKey = 1
    )
}
