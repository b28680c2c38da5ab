/*
 * Applies user-merge events to locally stored data. Merges that involve the signed-in user's id
 * take the self path, which clears pending changes and rewrites ids. All others take the
 * other-user path, which removes duplicate or owner-related sharebacks and the disappeared share
 * user before rewriting ids. Both paths run on Dispatchers.IO. The self path is followed by one
 * sync-policy step. processPendingMerge sends the stored anonymous user to the API first and then
 * runs the same self path.
 */
package com.lantato.app.domain

import android.util.Log
import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.app.domain.sync.SyncServiceInteractor
import com.lantato.data.SyncMode
import com.lantato.data.db.UserMerge
import com.lantato.data.repository.AllItemRepository
import com.lantato.data.repository.LantatoApiRepository
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.ShareAcceptRepository
import com.lantato.data.repository.ShareRepository
import com.lantato.data.repository.ShareUserRepository
import com.lantato.data.repository.SharebackRepository
import com.lantato.data.repository.SyncRevisionRepository
import com.lantato.data.repository.UserRepository
import com.lantato.data.ws.WebSocketConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MergeUserInteractor @Inject constructor(
    private val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository,
    private val lantatoApiRepository: LantatoApiRepository,
    private val webSocketConnection: WebSocketConnection,
    private val syncInteractor: SyncInteractor,
    private val syncServiceInteractor: SyncServiceInteractor,
    private val syncRevisionRepository: SyncRevisionRepository,
    private val allItemRepository: AllItemRepository,
    private val shareRepository: ShareRepository,
    private val shareAcceptRepository: ShareAcceptRepository,
    private val sharebackRepository: SharebackRepository,
    private val shareUserRepository: ShareUserRepository
) {

    companion object

    /**
     * For ALL or SHARE_ONLY, the socket is closed, the revisions and share graph are reset, and
     * sync is restarted. For NONE, only the socket is closed. Any other mode leaves everything
     * untouched.
     */
    private fun triggerSyncPolicy() {
        val mode = settingsRepository.syncMode
        if (mode == SyncMode.ALL || mode == SyncMode.SHARE_ONLY) {
            webSocketConnection.close()
            syncRevisionRepository.reset()
            syncInteractor.resetShareGraph()
            syncServiceInteractor.restartSync()
        } else if (mode == SyncMode.NONE) {
            webSocketConnection.close()
        }
    }

    /**
     * In every merge, dataUserKey is the id that survives and dataKey is the id that disappears.
     */
    private fun handleOtherUserMerge(userMerge: UserMerge) {
        Log.d("MergeUserInteractor", "handleOtherUserMerge() called with: userMerge = $userMerge")

        val survivingUserId = userMerge.dataUserKey
        val disappearedUserId = userMerge.dataKey

        val allSharebacksByUserIds = sharebackRepository.findByUserIds(
            arrayOf(
                survivingUserId,
                disappearedUserId
            )
        )

        val allSharebacksByShareId = allSharebacksByUserIds.groupBy {
            it.shareId
        }
        // Sharebacks are grouped per share. For example, if share S has sharebacks from both A
        // (surviving) and B (disappeared), only B's are marked deleted.
        allSharebacksByShareId.forEach shareId@{ (shareId, sharebacks) ->
            if (sharebacks.size >= 2) {
                // 1. delete all disappeared sharebacks
                Log.d(
                    "MergeUserInteractor",
                    "handleOtherUserMerge: delete all disappeared sharebacks"
                )

                sharebackRepository.markAllDeleted(sharebacks.filter {
                    it.userId == disappearedUserId
                })
                return@shareId
            }

            // A group with a single shareback and a null share id is left as is. A null-id group
            // with two or more sharebacks was already handled above.
            shareId ?: return@shareId

            val share = shareRepository.findFirstByShareId(shareId)
            // The owner comes from the share, or from the share accept when no share exists. If
            // neither is found, the shareback is kept.
            val ownerUserId = share?.userId ?: run {
                val shareAccept = shareAcceptRepository.findFirstByShareId(shareId) ?: return@shareId
                shareAccept.userId
            }
            // A lone shareback on a share owned by either merged user is deleted outright.
            if (ownerUserId == survivingUserId || ownerUserId == disappearedUserId) {
                // 2. delete all sharebacks
                Log.d("MergeUserInteractor", "handleOtherUserMerge: delete all sharebacks")

                sharebackRepository.markAllDeleted(sharebacks)
            }
        }

        Log.d(
            "MergeUserInteractor",
            "handleOtherUserMerge: delete disappeared share user"
        )
        // Share-user rows are removed only for the disappeared id. Item references to it are then
        // rewritten to the surviving id.
        shareUserRepository.removeByUserId(disappearedUserId)

        Log.d(
            "MergeUserInteractor",
            "handleOtherUserMerge: updateAllUserId ($disappearedUserId -> $survivingUserId)"
        )
        allItemRepository.replaceItemId(disappearedUserId, survivingUserId)
    }

    private fun handleSelfUserMerge(userMerge: UserMerge) {
        Log.d("MergeUserInteractor", "handleSelfUserMerge() called with: userMerge = $userMerge")

        val survivingUserId = userMerge.dataUserKey
        val disappearedUserId = userMerge.dataKey
        handleSelfUserMerge(survivingUserId, disappearedUserId)
    }

    private fun handleSelfUserMerge(survivingUserId: String, disappearedUserId: String) {
        Log.d(
            "MergeUserInteractor",
            "handleSelfUserMerge() called with: survivingUserId = $survivingUserId, disappearedUserId = $disappearedUserId"
        )

        Log.d(
            "MergeUserInteractor",
            "handleSelfUserMerge: deleteAllHasShareIdAndSynced"
        )
        // Pending changes are cleared before the id rewrite, so the rewrite only touches items
        // that remain.
        allItemRepository.clearPendingChanges()

        Log.d(
            "MergeUserInteractor",
            "handleSelfUserMerge: updateAllUserId ($disappearedUserId -> $survivingUserId)"
        )
        allItemRepository.replaceItemId(disappearedUserId, survivingUserId)
    }

    /**
     * An empty list returns without logging or touching sync. A merge counts as a self merge when
     * either of its keys equals the current user id. Other-user merges run first.
     * triggerSyncPolicy runs once, and only if at least one self merge exists.
     */
    suspend fun handleUserMerges(userMerges: List<UserMerge>) {
        withContext(Dispatchers.IO) {
            if (userMerges.isEmpty()) {
                return@withContext
            }
            Log.d("MergeUserInteractor", "handleUserMerges() called")

            val userId = userRepository.userIdString
            val (selfUserMerges, otherUserMerges) = userMerges.partition {
                userId == it.dataUserKey || userId == it.dataKey
            }

            otherUserMerges.forEach that@{
                this@MergeUserInteractor.handleOtherUserMerge(it)
            }

            if (selfUserMerges.isNotEmpty()) {
                selfUserMerges.forEach that@{
                    this@MergeUserInteractor.handleSelfUserMerge(it)
                }
                triggerSyncPolicy()
            }
        }
    }

    /**
     * Signed in requires both an access token and an anonymous user account.
     */
    fun isSignedIn() = userRepository.hasAccessToken()
        && userRepository.hasAnonUserAccount()

    suspend fun processPendingMerge() {
        withContext(Dispatchers.IO) {
            val user = userRepository.user
            val anonUser = userRepository.anonUser
            // A merge is pending only while both the user and the anonymous user are stored.
            if (user == null || anonUser == null) return@withContext

            // The anonymous user is cleared only after the API call succeeds, so if mergeUser
            // throws the merge stays pending and a later call sends it again.
            lantatoApiRepository.mergeUser(anonUser)
            userRepository.anonUser = null
            // The signed-in user always survives, and the anonymous user's id is replaced by it.
            handleSelfUserMerge(
                survivingUserId = user.userId.toString(),
                disappearedUserId = anonUser.userId.toString()
            )
            triggerSyncPolicy()
        }
    }
}
