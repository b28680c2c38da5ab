/*
 * Renders one search result row: icon, badge, three title lines and, depending on whether the item
 * is a ScoreLike, a SetList or anything else, the download view, the options button and the
 * playing animation. bind does a full rebind and starts or drops the download, local-file and
 * playback observations. bindPayload applies the partial updates that arrive later as payloads: a
 * LocalFile, a Download or a TrackStateInfo. bind records the icon and badge visibility it chose
 * in two fields, so that updatePlayingState can restore them when playback stops.
 */
package com.lantato.app.presentation.omnisearch.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.lantato.app.R
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.publishers.PlaybackPublisher
import com.lantato.app.presentation.view.DownloadFileView
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds
import com.lantato.data.ScoreLike
import com.lantato.data.Searchable
import com.lantato.data.Shareable
import com.lantato.data.SyncMode
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.SetList
import com.lantato.data.entity.Download
import com.lantato.data.entity.TrackStateInfo
import com.lantato.data.publisher.DownloadProgressPublisher
import com.lantato.data.repository.SettingsRepository
import io.reactivex.disposables.Disposable

class OmniSearchDataViewHolder<T : Searchable>(
    itemView: View,
    private val iconGenerator: (T) -> Int,
    private val badgeGenerator: (T) -> Int,
    private val downloadProgressPublisher: DownloadProgressPublisher,
    private val localFileInteractor: LocalFileInteractor,
    private val playbackPublisher: PlaybackPublisher,
    private val settingsRepository: SettingsRepository
) : OmniSearchViewHolder(itemView), DownloadableViewHolder, PlayableViewHolder {

    /**
     * Visibility that bind gave the icon and the badge. Playing hides both, and stopping restores
     * these values rather than forcing VISIBLE.
     */
    private var iconVisibility = View.VISIBLE
    private var badgeVisibility = View.VISIBLE


    /**
     * The steps run in a fixed order. The type branch sets enabled state and control visibility,
     * then Shareable sets the subtitle, and the playing section runs last so it can override icon,
     * badge and animation visibility. Because rows are recycled, each branch explicitly sets or
     * hides every view it affects.
     */
    override fun bind(item: Any, position: Int) {
        // A non-Searchable item returns early and leaves the recycled row showing whatever it
        // showed before.
        val searchable = item as? Searchable ?: return

        with(itemView) {
            val context = itemView.context
            // Icon
            val icon = iconGenerator(item as T)
            // An icon resource of 0 means no icon. INVISIBLE keeps the icon's layout space,
            // whereas a missing badge below uses GONE and frees its space.
            findViewById<ImageView>(R.id.icon).let {
                it.visibility = if (icon == 0) View.INVISIBLE else View.VISIBLE
                it.setImageResource(icon)
                iconVisibility = it.visibility
            }

            // Badge
            findViewById<ImageView>(R.id.badge).let {
                val badge = badgeGenerator(searchable as T)
                it.visibility = if (badge == 0) View.GONE else View.VISIBLE
                it.setImageResource(badge)
                badgeVisibility = it.visibility
            }

            // Title/Subtitle
            findViewById<TextView>(R.id.title).text = searchable.getDisplayName(context)
            findViewById<TextView>(R.id.secondTitle).text = searchable.getDescription(context)
            // The page line is derived from the adapter position passed to bind.
            findViewById<TextView>(R.id.thirdTitle).text = searchable.getPageName(position)


            // Download / Action Button
            if (searchable is ScoreLike) {
                // The row is first set from the file's current state. Then both observations are
                // set up for that same LocalFile, with this holder passed in.
                bindLocalFile(searchable.localFile)

                bindDownloadProgress(downloadProgressPublisher, searchable.localFile, this@OmniSearchDataViewHolder)
                bindLocalFileState(localFileInteractor, searchable.localFile, this@OmniSearchDataViewHolder)

            } else if (searchable is SetList) {

                bindSetList(searchable)

                // A SetList has no LocalFile, so observations left over from a score previously
                // bound to this recycled holder are dropped.
                clearDownloadObservation()
                clearLocalFileObservation()
            } else {
                // For any other Searchable the titles are always enabled, and the download,
                // options and animation views are all hidden.
                setTitlesEnabled(true)
                findViewById<DownloadFileView>(R.id.downloadFileView).visibility = View.GONE
                findViewById<ImageView>(R.id.moreOptionsButton).visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.playingAnimationView).visibility = View.GONE

                clearDownloadObservation()

                clearLocalFileObservation()
            }

            // Shared
            if (searchable is Shareable) {
                // Non-Shareable items leave the subtitle untouched.
                bindShareable(searchable)
            }


            // Playing
            if (searchable is ScoreLike && searchable.localFile.isRecording) {
                // The initial state comes from localFile.isPlaying. Later changes come from the
                // subscription as TrackStateInfo payloads and reach updatePlayingState through
                // bindPayload.
                updatePlayingState(TrackStateInfo(searchable.localFile.id, searchable.localFile.isPlaying))

                subscribePlaybackState(playbackPublisher, searchable.localFile, this@OmniSearchDataViewHolder)
            } else {
                // Rows that are not recordings hide the animation and dispose any playback
                // subscription from a previous item.
                findViewById<LottieAnimationView>(R.id.playingAnimationView).visibility = View.GONE
                disposePlayback()
            }
        }
    }

    /**
     * This handles the partial rebinds triggered by notifyItemChanged with a payload. Payloads of
     * any other type are ignored, and no subscription is changed here.
     */
    override fun bindPayload(payload: Any, position: Int) {
        with(itemView) {
            if (payload is LocalFile) {
                bindLocalFile(payload)
            } else if (payload is Download) {
                bindDownload(payload)
            }  else if (payload is TrackStateInfo) {
                updatePlayingState(payload)
            }
        }
    }
    private fun bindDownload(download: Download) {
        with(itemView) {
            findViewById<DownloadFileView>(R.id.downloadFileView).setupWith(download)
        }
    }

    private fun bindLocalFile(localFile: LocalFile) {
        with(itemView) {
            // Only the STORED state counts as finished. In that case the download view is hidden
            // and only the options button remains.
            val downloadFinished = localFile.localState == LocalFileState.STORED

            // Titles are enabled only for a stored non-score file that is either not shared or
            // used while sync mode is not NONE. Example: a stored shared file with syncMode NONE
            // evaluates to true && (false || false) = false, so it is shown disabled.
            setTitlesEnabled(
                localFile.isStoredNonScore && (!localFile.isShared || settingsRepository.syncMode != SyncMode.NONE)
            )

            findViewById<DownloadFileView>(R.id.downloadFileView).let {
                it.setupWith(localFile)
                it.visibility = if (downloadFinished) View.GONE else View.VISIBLE
            }

            findViewById<ImageView>(R.id.moreOptionsButton).visibility = View.VISIBLE
        }

    }
    private fun bindSetList(setList: SetList) {
        with(itemView) {
            // The same sharing rule applies as for files, but the first condition is whether any
            // score in the set list is flagged.
            setTitlesEnabled(
                setList.anyScoreFlagged() && (!setList.isShared || settingsRepository.syncMode != SyncMode.NONE)
            )
            findViewById<DownloadFileView>(R.id.downloadFileView).let {
                it.visibility = View.GONE
            }
            findViewById<ImageView>(R.id.moreOptionsButton).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.playingAnimationView).visibility = View.GONE
        }
    }

    private fun bindShareable(shareable: Shareable) {
        // A shared item shows its sharer in parentheses with the people icon. Otherwise the text
        // and the drawables are both cleared, so a recycled row does not keep the previous item's
        // sharer.
        if (shareable.isShared) {
            with(itemView) {
                findViewById<TextView>(R.id.subtitle).let {
                    it.text = "(${shareable.sharedBy})"
                    it.setDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_people_blue)
                }
            }
        } else {
            with(itemView) {
                findViewById<TextView>(R.id.subtitle).let {
                    it.text = ""
                    it.setDrawablesRelativeWithIntrinsicBounds()
                }
            }
        }
    }

    private fun updatePlayingState(trackStateInfo: TrackStateInfo) {
        with(itemView) {
            // While playing, the animation takes the icon's place. The icon becomes INVISIBLE and
            // the badge GONE, and playAnimation is posted to the view's queue instead of being
            // called directly.
            if (trackStateInfo.isPlaying) {

                findViewById<ImageView>(R.id.icon).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.badge).visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.playingAnimationView).let {
                    it.visibility = View.VISIBLE
                    it.post { startPlayingAnimation(this@OmniSearchDataViewHolder) }
                }

            } else {
                // Restoring the visibilities recorded in bind means an item whose icon resource
                // was 0 stays INVISIBLE and a 0 badge stays GONE.
                findViewById<ImageView>(R.id.icon) .visibility = iconVisibility
                findViewById<ImageView>(R.id.badge).visibility = badgeVisibility
                findViewById<LottieAnimationView>(R.id.playingAnimationView).visibility = View.GONE

            }
        }
    }


    private fun startPlayingAnimation(viewHolder: RecyclerView.ViewHolder) {
        with(viewHolder.itemView) {
            findViewById<LottieAnimationView>(R.id.playingAnimationView).playAnimation()
        }
    }

    /**
     * The subtitle is included, so the sharer line dims together with the title lines.
     */
    private fun setTitlesEnabled(value: Boolean) {
        with(itemView) {
            findViewById<TextView>(R.id.title).isEnabled = value
            findViewById<TextView>(R.id.secondTitle).isEnabled = value
            findViewById<TextView>(R.id.thirdTitle).isEnabled = value
            findViewById<TextView>(R.id.subtitle).isEnabled = value
        }
    }


    /**
     * The interface's local-file disposable is stored in the private progressDisposable field.
     */
    override var localFileDisposable: Disposable?
        get() = progressDisposable
        set(value) { progressDisposable = value }


    override var playbackDisposable: Disposable? = null
    override var downloadDisposable: Disposable? = null

    private var progressDisposable: Disposable? = null

    /**
     * Both clear methods delegate to the dispose helpers inherited from DownloadableViewHolder.
     */
    override fun clearDownloadObservation() = disposeDownloadSubscription()
    override fun clearLocalFileObservation() = disposeLocalFileSubscription()

}
