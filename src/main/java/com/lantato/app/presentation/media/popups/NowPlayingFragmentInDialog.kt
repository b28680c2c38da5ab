/*
 * Shows the now-playing panel inside a dialog and keeps it in step with playback. It styles the
 * host dialog's window differently on tablets and phones, wires the queue list and buttons to the
 * presenter, and redraws title, queue, progress, play state, repeat icon and cover when the
 * presenter calls the view methods. Moxy builds the presenter through providePresenter from the
 * lazily injected Dagger instance. The shared ExoPlayer is attached to playerView in onResume (and
 * in onStart on phones) and detached in onStop. playbackProgressHandler is created in
 * onViewCreated, so updateProgress must not run before that.
 */
package com.lantato.app.presentation.media.popups

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.lantato.app.R
import com.lantato.app.domain.entity.PlaybackQueue
import com.lantato.app.presentation.media.control.PlaybackProgressHandler
import com.lantato.app.presentation.media.fullscreen.FullscreenVideoActivity
import com.lantato.core.ext.android.isLandscape
import com.lantato.core.ext.android.isTablet
import com.lantato.core.ext.android.setImageDrawableRes
import com.lantato.data.repository.SettingsRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dialog_now_playing.*
import kotlinx.android.synthetic.main.fragment_dialog_now_playing.view.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class NowPlayingFragmentInDialog: Hilt_NowPlayingFragmentInDialog(), NowPlayingView {

    private val layoutId: Int = R.layout.fragment_dialog_now_playing

    override fun getLayoutResId() = layoutId

    @InjectPresenter
    lateinit var presenter: NowPlayingPresenter

    @Inject
    lateinit
    /**
     * The Lazy defers building the presenter until providePresenter asks for it.
     */
    var daggerPresenter: dagger.Lazy<NowPlayingPresenter>

    @Inject
    lateinit var nowPlayingAdapter: NowPlayingAdapter

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var exoPlayer: ExoPlayer

    /**
     * Set in onViewCreated; reading it earlier, as in updateProgress, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playbackProgressHandler: PlaybackProgressHandler

    @ProvidePresenter
    fun providePresenter(): NowPlayingPresenter {
        // Moxy calls this instead of a no-argument constructor when it needs a presenter instance.
        return daggerPresenter.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val view = inflater.inflate(getLayoutResId(), container, false)
        // Get the Dialog Fragment object
        val dialog = this.getContainer()?.dialog

        // Get the Window Object
        val window = dialog?.window
        // Every window step below uses safe calls, so with no dialog or window they are all
        // skipped.
        val windowLayout = window?.attributes // Get a Layout Parameters Object for Customization

        // Tablets dock the panel at bottom-start, moved by the same navigation_menu_size in both x
        // and y.
        if (isTablet()) {
            // Set up the parameters for the Dialog
            window?.setGravity(Gravity.BOTTOM or Gravity.START)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            windowLayout?.x = resources.getDimensionPixelSize(R.dimen.navigation_menu_size)
            windowLayout?.y = resources.getDimensionPixelSize(R.dimen.navigation_menu_size)
        } else {
            // Phones slide the panel from the bottom, and a tap outside it cancels the dialog.
            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.PhoneDialogAnimation)
            dialog?.setCanceledOnTouchOutside(true)
        }

        // After modifying the Layout Parameters, set it back to the Window
        if (window != null) window.attributes = windowLayout
        // With change animations off, a changed row is redrawn in place rather than cross-faded;
        // the cast throws if the animator is not a SimpleItemAnimator.
        val itemAnimator = view.playingNowRecyclerView.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        view.playingNowRecyclerView.adapter = nowPlayingAdapter

        view.repeatModeImageView.setOnClickListener {
            presenter.changeRepeatMode()
        }

        // The clicked position is passed on as the queue index to skip to.
        nowPlayingAdapter.setOnItemClickListener {
            presenter.skipToIndex(it)
        }

        // Returning true marks each touch on the root as handled, so it is not passed to what lies
        // beneath.
        view.setOnTouchListener { view, motionEvent ->
            // Consume all touches on the root view
            true
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getContainer()?.dialog
        val window = dialog?.window

        // Tablets get a wrap-content window with no dimming behind it; phones get a full-screen
        // transparent one.
        if (isTablet()) {
            val parameters = window?.attributes

            // Disable background dimming
            parameters?.dimAmount = 0.0f
            window?.setLayout(WRAP_CONTENT, WRAP_CONTENT)
            window?.attributes = parameters
        } else {
            window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Only phones attach the player here; onResume attaches it on both.
            playerView?.player = exoPlayer
        }
    }

    override fun onStop() {
        super.onStop()
        // Detaching the view from the shared player while stopped; onResume attaches it again.
        playerView?.player = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A no-op listener and a null adapter drop the injected adapter's links back to this view
        // and its presenter.
        nowPlayingAdapter.setOnItemClickListener { }
        playingNowRecyclerView.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // On tablets this is the only place the player is attached.
        playerView?.player = this.exoPlayer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pausePlayImageView?.setOnClickListener {
            presenter.togglePlayback()
        }

        prevTrackImageView?.setOnClickListener {
            presenter.skipToPrevious()
        }

        nextTrackImageView?.setOnClickListener {
            presenter.skipToNext()
        }

        // Nothing starts when the fragment has no context.
        fullScreenImageView?.setOnClickListener {
            context?.let {
                val intent = Intent(it, FullscreenVideoActivity::class.java)
                it.startActivity(intent)
            }
        }

        closeButton?.setOnClickListener {
            getContainer()?.dismiss()
        }

        // Needs the synthetic views to exist, which is why it is built here and not in the
        // constructor.
        playbackProgressHandler = PlaybackProgressHandler(
            presenter,
            mediaPlayProgressSeekBar,
            elapsedTimeTextView,
            timeLeftTextView
        )
    }

    override fun updateProgress(playbackQueue: PlaybackQueue) {
        // With no current track both texts are set to null, leaving them empty.
        trackTitleTextView?.text = playbackQueue.currentTrack?.title
        trackSubTitleTextView?.text = playbackQueue.currentTrack?.subtitle

        nowPlayingAdapter.setQueue(playbackQueue)

        playbackProgressHandler.bind(playbackQueue)
        // Hidden only when the track is known not to be a video. A null track or null flag
        // leaves the button visible. INVISIBLE keeps its space in the layout.
        fullScreenImageView?.visibility =
            if (playbackQueue.currentTrack?.isVideo == false) View.INVISIBLE else View.VISIBLE

        // Progress of exactly 0 ms, for example when a new track starts, smoothly scrolls the list
        // to the current index.
        if (playbackQueue.progressMs == 0L) {
            playingNowRecyclerView.smoothScrollToPosition(playbackQueue.currentIndex)
        }
    }

    /**
     * The visible flag is passed as updateCover's isVideo.
     */
    override fun setVideoVisibility(visible: Boolean, playbackQueue: PlaybackQueue) {
        updateCover(playbackQueue, visible)
    }

    override fun repeatModeChanged(mode: Int) {
        // Any mode other than OFF, ONE or ALL throws IllegalStateException.
        repeatModeImageView.setImageDrawableRes(
            when (mode) {
                Player.REPEAT_MODE_OFF -> {
                    R.drawable.recordings_ic_repeat_disable
                }
                Player.REPEAT_MODE_ONE -> {
                    R.drawable.recordings_ic_repeat_one
                }
                Player.REPEAT_MODE_ALL -> {
                    R.drawable.recordings_ic_repeat
                }
                else -> error("Unsupported player repeat mode: $mode")
            }
        )
    }

    override fun setPlayerState(state: Int, playWhenReady: Boolean) {
        // Buffering only disables the button, keeping the last icon and seek bar state; states not
        // listed change nothing.
        when {
            state == Player.STATE_READY && playWhenReady -> {
                mediaPlayProgressSeekBar?.isEnabled = true
                pausePlayImageView?.setImageDrawableRes(R.drawable.recordings_ic_pause_phone)
                pausePlayImageView?.isEnabled = true
            }
            state == Player.STATE_READY && !playWhenReady -> {
                mediaPlayProgressSeekBar?.isEnabled = true
                pausePlayImageView?.setImageDrawableRes(R.drawable.recordings_ic_play_phone)
                pausePlayImageView?.isEnabled = true
            }
            state == Player.STATE_IDLE || state == Player.STATE_ENDED -> {
                pausePlayImageView?.setImageDrawableRes(R.drawable.recordings_ic_play_phone)
                mediaPlayProgressSeekBar?.isEnabled = false
                pausePlayImageView?.isEnabled = true
            }
            state == Player.STATE_BUFFERING -> {
                pausePlayImageView?.isEnabled = false
            }
        }
    }

    override fun bindInfo(playbackQueue: PlaybackQueue) {
        // A null source keeps whatever title was shown before.
        if (playbackQueue.currentSource != null) {
            setListTitleTextView.setText(playbackQueue.currentSource)
        }

        // Posting queues the scroll to run after the work already pending on the view, such as
        // laying out the new queue.
        playingNowRecyclerView.post {
            playingNowRecyclerView?.scrollToPosition(playbackQueue.currentIndex)
        }
        updateCover(playbackQueue)
    }

    /**
     * For video, only the player view shows. Otherwise the cover is chosen in this order: cached
     * file, then the track's previewImageLink, then the placeholder on phone landscape only. If none
     * applies, the cover is hidden.
     */
    private fun updateCover(playbackQueue: PlaybackQueue, isVideo: Boolean = false) {

        // Video hides the cover entirely and shows the player view.
        if (isVideo) {
            coverImageView.visibility = View.GONE
            playerView?.visibility = View.VISIBLE
        } else {
            playerView?.visibility = View.GONE

            val cacheFile = playbackQueue.cacheFileFor(settingsRepository.dirForSaving)
            var options: RequestOptions = RequestOptions().centerInside()
            // The placeholder as Glide error image applies only to phones in landscape; elsewhere
            // a failed load shows no fallback.
            if (!isTablet() && isLandscape) {
                options = options.error(R.drawable.recordings_pic_placeholder)
            }

            when {
                // A cached file takes priority over the remote preview link.
                cacheFile.exists() -> {
                    Glide
                        .with(coverImageView)
                        .load(cacheFile)
                        .apply(options)
                        .into(coverImageView)
                    coverImageView.visibility = View.VISIBLE
                }
                playbackQueue.currentTrack?.previewImageLink != null -> {
                    Glide
                        .with(coverImageView)
                        .load(playbackQueue.currentTrack?.previewImageLink)
                        .apply(options)
                        .into(coverImageView)
                    coverImageView.visibility = View.VISIBLE
                }
                // Example: a phone in landscape with no cache and no link shows the placeholder,
                // while a tablet in the same case falls through to GONE.
                !isTablet() && isLandscape -> {
                    coverImageView.visibility = View.VISIBLE
                    coverImageView.setImageDrawableRes(R.drawable.recordings_pic_placeholder)
                }
                else -> {
                    coverImageView.visibility = View.GONE
                }
            }
        }
    }
}
