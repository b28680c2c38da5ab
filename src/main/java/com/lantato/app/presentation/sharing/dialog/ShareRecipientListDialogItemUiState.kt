/*
 * Holds the display state of one recipient row in the share recipients dialog, built from a
 * Recipient entity by fromRecipient. The avatar path is resolved against a base URL, and the
 * integer shareback flag becomes a Boolean. The three individual permission values become nullable
 * Booleans, matching the three-state toggles of the permission dialog.
 */
package com.lantato.app.presentation.sharing.dialog

import com.lantato.core.ext.common.resolveStoreUrl
import com.lantato.core.ext.common.intToBoolean
import com.lantato.core.ext.common.toBooleanOrNull
import com.lantato.data.entity.Recipient

data class ShareRecipientListDialogItemUiState(
    val acceptId: Long,
    val username: String?,
    val avatarUrl: String?,
    val isAnon: Boolean,
    val acceptTimestamp: Long,
    private val shareback: Boolean,
    val canCopy: Boolean?,
    val canAnnotate: Boolean?,
    val canStartShareback: Boolean?,
) {
    /**
     * True when at least one permission has an individual value, and false when all three are
     * null.
     */
    fun hasAnyPermission() = canCopy != null || canAnnotate != null || canStartShareback != null
    fun isShareback() = shareback

    companion object {
        fun fromRecipient(
            recipient: Recipient,
            baseAvatarUrl: String?
        ) =
            with(recipient) {
                ShareRecipientListDialogItemUiState(
                    acceptId = acceptId,
                    username = username,
                    avatarUrl = resolveStoreUrl(avatar, baseAvatarUrl),
                    isAnon = isAnon,
                    acceptTimestamp = acceptTimestamp,
                    shareback = shareback.intToBoolean(),
                    canCopy = recipientCanCopyIndividual.toBooleanOrNull(),
                    canAnnotate = recipientCanAnnotateIndividual.toBooleanOrNull(),
                    canStartShareback = recipientCanStartSharebackIndividual.toBooleanOrNull()
                )
            }
    }
}
