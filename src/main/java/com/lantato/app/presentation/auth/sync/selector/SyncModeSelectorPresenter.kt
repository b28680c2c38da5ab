/*
 * Holds the user's choices for sync mode, local item handling and deletion of unsynced items, and
 * publishes them as a StateFlow of UI states. doNothing seeds the choices from subscription status
 * and repositories, then publishes Selecting. Each setter changes one choice and republishes it.
 * applyChanges runs one coroutine that saves the mode, prunes or clears local items, resets
 * unsynced items, and then either processes a pending merge or applies the sync mode. While it
 * runs, Applying states carry a dot string that grows step by step, and the run ends in
 * dispatchPostActionOrFinish.
 */
package com.lantato.app.presentation.auth.sync.selector

import android.content.Context
import android.util.Log
import com.lantato.app.R
import com.lantato.app.domain.AuthInteractor
import com.lantato.app.domain.MergeUserInteractor
import com.lantato.app.domain.UserProfileInteractor
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.domain.publishers.DialogPostActionPublisher
import com.lantato.app.domain.subscription.SubscriptionInteractor
import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.isMeasuresEnabled
import com.lantato.core.logging.logMultiline
import com.lantato.core.logging.logWithTag
import com.lantato.data.SyncMode
import com.lantato.data.repository.AllItemRepository
import com.lantato.data.repository.SettingsRepository
import com.lantato.kmm.sharegraph.ShareGraph
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class SyncModeSelectorPresenter @Inject constructor(
    @ActivityContext private val context: Context,
    private val authInteractor: AuthInteractor,
    private val dialogPostActionPublisher: DialogPostActionPublisher,
    private val subscriptionInteractor: SubscriptionInteractor,
    private val syncInteractor: SyncInteractor,
    private val settingsRepository: SettingsRepository,
    private val userProfileInteractor: UserProfileInteractor,
    private val mergeUserInteractor: MergeUserInteractor,
    private val allItemRepository: AllItemRepository,
    private val shareGraph: ShareGraph,
) : BasePresenter<SyncModeSelectorView>() {

    /**
     * Must be assigned before an apply reaches the publish branch of dispatchPostActionOrFinish.
     * Reading an unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var postAction: DialogPostAction

    /**
     * Stays Loading until doNothing publishes the first Selecting state.
     */
    private val uiStateFlow = MutableStateFlow<SyncModeSelectorUiState>(SyncModeSelectorUiState.Loading)
    private val uiState: StateFlow<SyncModeSelectorUiState> = uiStateFlow.asStateFlow()
    /**
     * Re-read on every access rather than cached, so the labels and the apply branch follow the
     * current membership status.
     */
    private val isSubscribed: Boolean
        get() = subscriptionInteractor.isMembershipActive()

    private var syncMode: SyncMode = SyncMode.NONE
    /**
     * A null value here means no option has been chosen yet. Selecting carries the null through to
     * the view unchanged.
     */
    private var localFilesOption: LocalFilesOption? = null
    private var deleteUnsyncedFilesChecked: Boolean? = null

    /**
     * Both getters query their repository each time they are read. Only doNothing reads them.
     */
    private val hasLocalItems get() = allItemRepository.hasShareItems()
    private val hasUnsyncedItems get() = syncInteractor.hasAllItems()

    /**
     * For example, an unsubscribed user with ALL selected sees the subscribe label. Every other
     * combination sees the apply label.
     */
    private val applyText: String
        get() = context.getString(if (!isSubscribed && syncMode == SyncMode.ALL) R.string.subscribe else R.string.apply)

    /**
     * A subscribed user who picks NONE gets the with-subscription warning. An unsubscribed user on
     * ALL gets the without-subscription warning. A subscribed user on ALL, or an unsubscribed user
     * on any other mode, gets no warning.
     */
    private val warningText: String?
        get() = when {
            isSubscribed && syncMode != SyncMode.ALL -> {
                context.getString(R.string.sync_turned_off_with_subscription)
            }

            !isSubscribed && syncMode == SyncMode.ALL -> {
                context.getString(R.string.sync_turned_off_without_subscription)
            }

            else -> null
        }

    /**
     * When the user flag is set, only the profile dialog is shown. In that case postAction is
     * neither published nor are the dialogs dismissed.
     */
    private fun dispatchPostActionOrFinish() {
        val isUpdateProfileDialogNeeded = userProfileInteractor.isUserFlagSet
        if (isUpdateProfileDialogNeeded) {
            viewState.showUpdateProfileDialog()
        } else {
            dialogPostActionPublisher.publishPostAction(postAction)
            viewState.dismissAllDialogs()
        }
    }

    private fun setApplyingText(text: String) {
        uiStateFlow.value = SyncModeSelectorUiState.Applying(text)
    }

    private fun publishSelectingState() {
        uiStateFlow.value = SyncModeSelectorUiState.Selecting(
            syncMode = syncMode,
            localFilesOption = localFilesOption,
            isDeleteUnsyncedFilesChecked = deleteUnsyncedFilesChecked,
            warningText = warningText,
            applyText = applyText,
        )
    }

    fun getUiState(): StateFlow<SyncModeSelectorUiState> {
        return uiState
    }

    /**
     * Passing the current value returns early, so an unchanged choice publishes nothing. The other
     * two setters follow the same rule.
     */
    fun setSyncMode(syncMode: SyncMode) {
        if (this.syncMode == syncMode) return

        this.syncMode = syncMode
        publishSelectingState()
    }

    fun setLocalFilesOption(localFilesOption: LocalFilesOption) {
        if (this.localFilesOption == localFilesOption) return

        this.localFilesOption = localFilesOption
        publishSelectingState()
    }

    fun setDeleteUnsyncedFilesChecked(checked: Boolean) {
        if (this.deleteUnsyncedFilesChecked == checked) return

        this.deleteUnsyncedFilesChecked = checked
        publishSelectingState()
    }

    /**
     * Returns the launched Job, so callers can wait for or cancel the whole apply sequence.
     */
    fun applyChanges(): Job = launch {
        if (uiState.value is SyncModeSelectorUiState.Applying) return@launch

        // Switching to Applying first makes the guard above reject any later apply until this one
        // leaves the Applying state.
        setApplyingText("")

        // An unsubscribed user choosing ALL only starts the subscription. The sync mode is not
        // saved, and the screen returns to Selecting with the same choices, also when the
        // activation fails (the error handler then shows its message).
        if (!isSubscribed && syncMode == SyncMode.ALL) {
            setApplyingText(".")
            try {
                subscriptionInteractor.activateMonthlySubscription()
            } finally {
                publishSelectingState()
            }
            return@launch
        }

        setApplyingText("..")
        // The mode is saved before any deletion, so it is already stored if a later step fails.
        settingsRepository.syncMode = syncMode

        setApplyingText("...")
        // KEEP_SHARED keeps only the items whose ids the share graph reports as available.
        // DELETE_ALL clears every item. KEEP_ALL, null and any other value leave local items
        // untouched.
        when (localFilesOption) {
            LocalFilesOption.KEEP_SHARED -> {
                setApplyingText("...")
                // Duration is measured and logged only when measurements are enabled
                if (!isMeasuresEnabled()) {
                    allItemRepository.pruneItems(shareGraph.getAvailableItemIds().toTypedArray())
                } else {
                    val start = System.currentTimeMillis()
                    allItemRepository.pruneItems(shareGraph.getAvailableItemIds().toTypedArray())
                    val elapsed = System.currentTimeMillis() - start
                    if (isLoggable(Log.DEBUG, "SyncModeSelectorPresenter")) {
                        logMultiline(Log.DEBUG, "SyncModeSelectorPresenter", "Delete non-share related items [$elapsed ms]")
                    }
                }
            }

            LocalFilesOption.DELETE_ALL -> {
                setApplyingText("....")
                if (!isMeasuresEnabled()) {
                    allItemRepository.clearAll()
                } else {
                    val start = System.currentTimeMillis()
                    allItemRepository.clearAll()
                    val elapsed = System.currentTimeMillis() - start
                    if (isLoggable(Log.DEBUG, "SyncModeSelectorPresenter")) {
                        logMultiline(Log.DEBUG, "SyncModeSelectorPresenter", "Delete all items [$elapsed ms]")
                    }
                }
            }

            else -> Unit
        }

        // Both null and false skip the reset. Only an explicit true resets unsynced items.
        if (deleteUnsyncedFilesChecked == true) {
            setApplyingText(".....")
            if (!isMeasuresEnabled()) {
                syncInteractor.resetAllItems()
            } else {
                val start = System.currentTimeMillis()
                syncInteractor.resetAllItems()
                val elapsed = System.currentTimeMillis() - start
                if (isLoggable(Log.DEBUG, "SyncModeSelectorPresenter")) {
                    logMultiline(Log.DEBUG, "SyncModeSelectorPresenter", "Delete all unsynced items [$elapsed ms]")
                }
            }
        }

        // A signed-in user with any mode other than NONE takes the merge path. Everyone else falls
        // through to applySyncMode. Both paths finish through dispatchPostActionOrFinish.
        if (mergeUserInteractor.isSignedIn() && syncMode != SyncMode.NONE) {
            setApplyingText("......")
            logWithTag(Log.DEBUG, "SyncModeSelectorPresenter", "send merge anonymous user request...")
            mergeUserInteractor.processPendingMerge()
            dispatchPostActionOrFinish()
        } else {
            setApplyingText(".......")
            authInteractor.applySyncMode()
            dispatchPostActionOrFinish()
        }
    }.apply {
        // An apply that ends in failure returns to Selecting with the same choices.
        invokeOnCompletion { cause ->
            if (cause != null && uiState.value is SyncModeSelectorUiState.Applying) publishSelectingState()
        }
    }

    /**
     * Clears the choices without publishing. The view keeps the last published state until a
     * setter or doNothing emits a new one.
     */
    fun reset() {
        syncMode = SyncMode.NONE
        localFilesOption = null
        deleteUnsyncedFilesChecked = null
    }

    /**
     * Seeds the choices. For example, a subscribed user always starts on ALL, whatever mode was
     * saved. KEEP_ALL is preselected only when local items exist. The delete checkbox starts false
     * only when there are neither local nor unsynced items, and null otherwise.
     */
    override suspend fun doNothing() {
        super.doNothing()
        syncMode = if (isSubscribed) SyncMode.ALL else settingsRepository.syncMode
        localFilesOption = if (hasLocalItems) LocalFilesOption.KEEP_ALL else null
        deleteUnsyncedFilesChecked = if (!hasLocalItems && !hasUnsyncedItems) false else null
        publishSelectingState()
    }

    companion object {
    }
}
