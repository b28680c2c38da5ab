/*
 * Fills a popup list of viewer toolbar items, each row showing an icon, a title and an optional
 * switch, and passes row clicks, long clicks and switch clicks to listener lambdas that the owner
 * assigns. ViewHolder.bind builds each row: it rebuilds the icon, then starts or stops live
 * observations by item type (metronome state, playback state, undo/redo availability).
 * Observations are held in each holder's Rx disposables and coroutine job. onViewRecycled ends
 * them and the next bind restarts them, so fileItemId and originalPositions must be set before
 * UNDO or REDO rows bind.
 */
package com.lantato.app.presentation.pdf.viewer.popups.more.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lantato.app.R
import com.lantato.app.domain.pdf.AnnotationConfigInteractor
import com.lantato.app.domain.pdf.AnnotationInteractor
import com.lantato.app.domain.pdf.PdfViewConfigInteractor
import com.lantato.app.domain.publishers.PlaybackPublisher
import com.lantato.app.presentation.pdf.viewer.toolbar.EditToolbarItemViewCreator
import com.lantato.core.ext.android.createAsyncDifferConfig
import com.lantato.core.ext.android.inflateView
import com.lantato.core.ext.android.setBackgroundColorRes
import com.lantato.data.entity.MetronomeState
import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.entity.viewer.EditToolbarItemType
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.annotation.AnnotationConfigRepository
import com.lantato.data.sound.MetronomePlayer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Rows match by id and count as unchanged while type stays equal. An item that keeps both id and
 * type is not rebound even if its other fields differ, and with no change payload a type change
 * rebinds the whole row.
 */
class PdfToolbarMorePopupAdapter @Inject constructor(
    private val metronomePlayer: MetronomePlayer,
    private val playbackPublisher: PlaybackPublisher,
    private val annotationConfigRepository: AnnotationConfigRepository,
    private val annotationConfigInteractor: AnnotationConfigInteractor,
    private val pdfViewConfigInteractor: PdfViewConfigInteractor,
    private val settingsRepository: SettingsRepository,
    private val annotationInteractor: AnnotationInteractor
) : ListAdapter<EditToolbarItem, PdfToolbarMorePopupAdapter.ViewHolder>(
    createAsyncDifferConfig(
        areItemsTheSame = { i1, i2 -> i1.id == i2.id },
        areContentsTheSame = { i1, i2 -> i1.type == i2.type },
        getChangePayload = { _, _ -> null }
    )
) {

    init {
        // Stable ids come from getItemId below and use the same id that areItemsTheSame compares.
        setHasStableIds(true)
    }

    // Read only by UNDO and REDO rows, which hand it to observeUndoRedoState together with
    // originalPositions.
    var fileItemId: String = ""
    var originalPositions: Set<Int> = emptySet()

    // No-op defaults let clicks arrive before the owner assigns handlers, without null checks.
    var onItemClickListener: (view: View, item: EditToolbarItem) -> Unit = { _, _ -> }
    var onItemLongClickListener: (view: View, item: EditToolbarItem) -> Unit = { _, _ -> }
    var onEnableSwitchClickListener: (view: View, item: EditToolbarItem) -> Unit = { _, _ -> }

    // Gives RecyclerView the item id widened to Long, so stable ids agree with the differ's
    // identity check.
    override fun getItemId(position: Int) = getItem(position).id.toLong()

    // Recycling (also when the fragment detaches the adapter) ends the holder's observations; the
    // next bind starts them again.
    override fun onViewRecycled(holder: ViewHolder) {
        holder.disposeSubscription()
        holder.clearSubscriptions()
        holder.cancelCollectionJob()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflateView(R.layout.item_pdf_viewer_more, attachToRoot = false)
        // Each holder reads fileItemId and originalPositions from the adapter when it binds, so
        // values assigned after holders exist reach them on their next bind.
        return ViewHolder(
            view,
            metronomePlayer,
            playbackPublisher,
            annotationConfigRepository,
            annotationConfigInteractor,
            pdfViewConfigInteractor,
            settingsRepository,
            annotationInteractor
        ).apply {
            // Listeners are attached once per holder and look up the item at click time, because
            // the same holder is later bound to other positions.
            itemView.setOnClickListener { handleItemClick(holder = this, view = it) }
            itemView.setOnLongClickListener { handleItemLongClick(holder = this, view = it) }
            itemView.findViewById<SwitchMaterial>(R.id.enableSwitch)
                .setOnClickListener { handleEnableSwitchClick(holder = this, view = it) }
        }
    }

    private fun handleItemClick(holder: ViewHolder, view: View) {
        // bindingAdapterPosition is NO_POSITION (-1) for a row being removed or not yet bound.
        // getOrNull(-1) returns null, so such a click is dropped.
        val item = currentList.getOrNull(holder.bindingAdapterPosition) ?: return
        onItemClickListener.invoke(view, item)
        // The owner's listener runs first, then the switch flips for non-metronome rows. Metronome
        // rows get their checked state from the metronome observer in bind instead.
        if (!item.type.isMetronome) {
            with(holder.itemView) {
                findViewById<SwitchMaterial>(R.id.enableSwitch).toggle()
            }
        }
    }

    private fun handleItemLongClick(holder: ViewHolder, view: View): Boolean {
        // Returning true consumes the long press. A row without a position returns false and
        // leaves the event to the system.
        val item = currentList.getOrNull(holder.bindingAdapterPosition) ?: return false
        onItemLongClickListener.invoke(view, item)
        return true
    }

    private fun handleEnableSwitchClick(holder: ViewHolder, view: View) {
        val item = currentList.getOrNull(holder.bindingAdapterPosition) ?: return
        // Only a tap on the switch itself reaches this listener. toggle() in handleItemClick
        // changes the switch without firing its click listener, so row taps never call this.
        onEnableSwitchClickListener.invoke(view, item)
    }

    // Inner so that bind can read the adapter's fileItemId and originalPositions. The helper
    // interfaces supply the observe and stop calls, and the fields below hold the state they work
    // on.
    inner class ViewHolder(
        itemView: View,
        private val metronomePlayer: MetronomePlayer,
        private val playbackPublisher: PlaybackPublisher,
        private val annotationConfigRepository: AnnotationConfigRepository,
        private val annotationConfigInteractor: AnnotationConfigInteractor,
        private val pdfViewConfigInteractor: PdfViewConfigInteractor,
        private val settingsRepository: SettingsRepository,
        private val annotationInteractor: AnnotationInteractor
    ) : RecyclerView.ViewHolder(itemView), CoroutineScope, MetronomeStateHelper, PlaybackStateHelper,
        AnnotationIconHelper, UndoRedoStateHelper {

        /**
         * Main dispatcher lets collected undo/redo states touch views directly. SupervisorJob
         * keeps one failed child from cancelling the scope for later binds.
         */
        override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()
        override var collectionJob: Job? = null
        override val disposables = CompositeDisposable()
        override var disposable: Disposable? = null
        override var metronomeDisposable: Disposable? = null

        override fun clearDisposables() {
            // A disposed subscription cannot be resumed, so a later metronome bind has to create a
            // new one.
            metronomeDisposable?.dispose()
        }

        override fun clearSubscriptions() {
            // clear() disposes the current members but leaves the container usable, unlike
            // dispose(), so this holder can add subscriptions again on its next bind.
            disposables.clear()
        }

        override fun cancelCollection() {
            // Before any undo/redo bind the job is null, and the safe call makes this a no-op.
            collectionJob?.cancel()
        }

        /**
         * Generated once per holder, so every icon view that bind creates gets the same id and the
         * state callbacks can find it through findViewById(iconViewId).
         */
        private val iconViewId = ViewCompat.generateViewId()
        /**
         * Pixel sizes are resolved once per holder and reused for every icon built in bind.
         */
        private val iconSize =
            itemView.resources.getDimensionPixelSize(R.dimen.pdf_toolbar_more_popup_icon_size)
        private val iconPadding =
            itemView.resources.getDimensionPixelSize(R.dimen.pdf_toolbar_more_popup_icon_padding)

        /**
         * Get the id of the current PDF view setting.
         */
        private fun getPdfViewSetting(): Int? =
            pdfViewConfigInteractor.viewerConfig.annotationToolbar.lastSelectedItemId

        /**
         * Resets each view property that a previous item may have changed. Each type branch then
         * either starts its observation or calls its stop helper, so a recycled holder does not
         * keep another item's stream.
         */
        fun bind(item: EditToolbarItem) {
            (itemView as? ViewGroup)?.also { viewGroup ->
                EditToolbarItemViewCreator.createView(itemView.context, item).also {
                    it.id = iconViewId
                    it.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                    it.setImageResource(item.type.blueIcon)
                    it.layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
                    // The icon takes the row's pressed and enabled drawable state, so a disabled
                    // undo or redo row also looks disabled.
                    it.isDuplicateParentStateEnabled = true
                    // The layout's first child is treated as the icon slot. Removing it and
                    // inserting the new view at index 0 replaces the icon on every bind instead of
                    // stacking icons.
                    viewGroup.removeViewAt(0)
                    viewGroup.addView(it, 0)
                }
            }

            itemView.findViewById<TextView>(R.id.title).setText(item.type.title)
            // The divider shows only on metronome rows, and the switch only on toggle types.
            itemView.findViewById<View>(R.id.divider).visibility =
                if (item.type.isMetronome) View.VISIBLE else View.GONE
            itemView.findViewById<SwitchMaterial>(R.id.enableSwitch).visibility =
                if (item.type.isToggle) View.VISIBLE else View.GONE
            // Reset here because the recording and undo/redo callbacks may have disabled this
            // holder while it showed a previous item.
            itemView.isEnabled = true

            // Update PDF view type selection.
            if (item.id == getPdfViewSetting()) {
                // Highlighted only when item.id equals the viewer's lastSelectedItemId. A null
                // setting matches no row.
                itemView.setBackgroundColorRes(R.color.color_background_selected)
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT)
            }

            // Update Metronome state.
            if (item.type == EditToolbarItemType.METRONOME) {
                // Any state other than ACTIVE gives the paused icon and an unchecked switch.
                bindStateChanges(metronomePlayer) { state ->
                    val isActive = state == MetronomeState.ACTIVE
                    val resId =
                        if (isActive) R.drawable.viewer_ic_metronome_active_blue else R.drawable.viewer_ic_metronome_paused_blue
                    itemView.findViewById<ImageView>(iconViewId).setImageResource(resId)
                    itemView.findViewById<SwitchMaterial>(R.id.enableSwitch).isChecked = isActive
                }
            } else {
                disposeSubscription()
            }

            // Update Recording state.
            if (item.type == EditToolbarItemType.RECORDINGS) {
                observePlayback(playbackPublisher) { state ->
                    val resId =
                        if (state.isPlaying) R.drawable.viewer_ic_recording_active_blue else R.drawable.viewer_ic_recording_paused_blue
                    itemView.findViewById<ImageView>(iconViewId).setImageResource(resId)
                    // Each playback emission decides enabled afresh on top of the reset to true
                    // above.
                    itemView.isEnabled = state.isEnabled
                    itemView.findViewById<SwitchMaterial>(R.id.enableSwitch).isChecked =
                        state.isPlaying
                }
            } else {
                disposeSubscriptions()
            }

            // Update Undo/Redo state.
            if (item.type == EditToolbarItemType.UNDO || item.type == EditToolbarItemType.REDO) {
                observeUndoRedoState(
                    scope = this,
                    annotationInteractor = annotationInteractor,
                    fileItemId = fileItemId,
                    originalPositions = originalPositions
                ) { state ->
                    itemView.isEnabled = when (item.type) {
                        // The branch admits only UNDO and REDO, so the else case here is always
                        // REDO.
                        EditToolbarItemType.UNDO -> state.isUndoEnable
                        else -> state.isRedoEnable
                    }
                }
            } else {
                cancelCollectionJob()
            }

            // Update switches settings.
            val isActive = when (item.type) {
                // Example: a SHOW_STATUS_BAR row is checked when statusBarVisible is true. Types
                // not listed get false, so a recycled row does not keep the previous item's
                // checked state.
                EditToolbarItemType.SHOW_NOTIFICATION_AFTER_JUMPS -> settingsRepository.showInAppNotificationAfterJumps
                EditToolbarItemType.SHOW_NOTIFICATION_SCORE_CHANGE -> settingsRepository.showInAppNotificationScoreChange
                EditToolbarItemType.SHOW_STATUS_BAR -> pdfViewConfigInteractor.viewerConfig
                    .statusBarVisible

                EditToolbarItemType.ENABLE_SHORT_TOOLBAR -> pdfViewConfigInteractor.viewerConfig
                    .mainToolbar.shortToolbarEnabled

                else -> false
            }
            itemView.findViewById<SwitchMaterial>(R.id.enableSwitch).isChecked = isActive

            // Update annotation icon.
            bindItem(
                annotationConfigRepository,
                annotationConfigInteractor,
                item,
                itemView,
                iconViewId
            )
        }

    }

}
