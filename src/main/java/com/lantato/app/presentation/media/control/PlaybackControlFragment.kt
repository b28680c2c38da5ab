/*
 * Renders the state that PlaybackControlPresenter pushes (progress, play state, track title and
 * button visibility) and turns taps into presenter calls. The presenter comes from Dagger through
 * providePresenter and is stored in presenter by the binder. onViewCreated then wires the click
 * listeners and builds the PlaybackProgressHandler that drives the seek bar and time labels. Each
 * PlaybackControlView override looks its views up by id on every call. Most setters do nothing
 * without a view, but setPlayerState uses requireView and throws instead.
 */
package com.lantato.app.presentation.media.control

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.Player
import com.lantato.app.R
import com.lantato.app.domain.entity.PlaybackQueue
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.media.popups.NowPlayingFragmentInDialog
import com.lantato.app.presentation.media.popups.getTrackIconResource
import com.lantato.core.ext.android.setImageDrawableRes
import com.lantato.core.ui.seekbar.BaseSeekBar
import com.lantato.data.entity.TrackInfo
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class PlaybackControlFragment : Hilt_PlaybackControlFragment(), PlaybackControlView {
    /**
     * Dagger's Lazy defers building the presenter until get is first called, and later calls
     * return that same instance.
     */
    @Inject
    lateinit var daggerPresenter : Lazy<PlaybackControlPresenter>
    /**
     * Moxy reaches this through the binder's providePresenter whenever it needs a presenter for
     * this fragment.
     */
    @ProvidePresenter
    fun providePresenter(): PlaybackControlPresenter {
        return daggerPresenter.get()
    }
    /**
     * Filled in by the binder's bind; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter : PlaybackControlPresenter

    private val layoutId = R.layout.fragment_playback_control
    override fun getLayoutResId() = layoutId
    override fun getScreenName() = "NOW_PLAYING_TAG"

    /**
     * Created in onViewCreated, so setPlaybackProgress throws UninitializedPropertyAccessException
     * if it runs before the first onViewCreated; each new view replaces it with a handler bound to
     * the new widgets.
     */
    private lateinit var playbackProgressHandler: PlaybackProgressHandler

    /**
     *  Fragment lifecycle
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     *  User interaction
     */
    private fun onPlayPauseClicked(view: View) {
        presenter.togglePlayback()
    }

    private fun onPreviousClicked(view: View) {
        presenter.skipToPrevious()
    }

    private fun onNextClicked(view: View) {
        presenter.skipToNext()
    }

    private fun onTrackTitleClicked(view: View) {
        showNowPlayingDialog()
    }

    private fun onPlayingNowClicked(view: View) {
        showNowPlayingDialog()
    }

    private fun onFullscreenClicked(view: View) {
        presenter.requestFullscreen()
    }

    private fun onExpandClicked(view: View) {
        presenter.expandVideo()
    }

    private fun onCloseClicked(view: View) {
        presenter.stopPlayback()
    }

    /**
     * Both the title text and the playing-now icon open this dialog, with a new dialog fragment
     * created on each tap.
     */
    private fun showNowPlayingDialog() {
        showDialogFragmentFromFragment(NowPlayingFragmentInDialog())
    }

    /**
     * View
     */
    override fun setPlaybackProgress(playbackQueue: PlaybackQueue) {
        playbackProgressHandler.bind(playbackQueue)
    }

    override fun setPrevNextVisibility(visible: Boolean) {
        // view?.run makes this a no-op when the fragment has no view; GONE, unlike INVISIBLE,
        // frees the space the buttons took.
        view?.run {
            findViewById<ImageView>(R.id.prevTrackImageView)?.visibility = if (visible) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.nextTrackImageView)?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun setFullScreenButtonVisibility(visible: Boolean) {
        view?.run {
            findViewById<ImageView>(R.id.fullscreenImageView)?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun setExpandVideoButtonVisibility(visible: Boolean) {
        // Shows the fullscreen and expand buttons in alternation: true gives expand VISIBLE and
        // fullscreen GONE, false gives expand GONE and fullscreen VISIBLE, which overrides
        // whatever setFullScreenButtonVisibility set last. Within each branch the inner
        // if-expressions are fixed, so the two branches differ only in which view is updated
        // first.
        if (visible) {
            view?.run {
                findViewById<ImageView>(R.id.fullscreenImageView)?.visibility = if (visible) View.GONE else View.VISIBLE
                findViewById<ImageView>(R.id.expandImageView)?.visibility = if (visible) View.VISIBLE else View.GONE
            }
        } else {
            view?.run {
                findViewById<ImageView>(R.id.expandImageView)?.visibility = if (visible) View.VISIBLE else View.GONE
                findViewById<ImageView>(R.id.fullscreenImageView)?.visibility = if (visible) View.GONE else View.VISIBLE
            }
        }
    }

    override fun setCurrentTrackTitle(currentTrack: TrackInfo) {
        view?.run {
            findViewById<TextView>(R.id.currentTrackTitleTextView)?.text = currentTrack.title
            // The icon resource is chosen by getTrackIconResource from the track; if the layout
            // lacks the view, the icon is skipped.
            findViewById<ImageView>(R.id.trackIconImageView)?.let {
                it.setImageDrawableRes(getTrackIconResource(currentTrack))
            }
        }
    }

    /**
     * Chooses one branch from the ExoPlayer state and the playing flag; a state that matches none
     * of them leaves the views as they were. Unlike the other setters it uses requireView, so it
     * throws IllegalStateException when the fragment has no view.
     */
    override fun setPlayerState(state: Int, isPlaying: Boolean) {
        when {
            // Playing: pause icon on the button, the animation takes the track icon's place,
            // spinner hidden, seeking allowed.
            state == Player.STATE_READY && isPlaying -> {
                with (requireView()) {
                    findViewById<BaseSeekBar>(R.id.mediaPlayProgressSeekBar)?.isEnabled = true
                    findViewById<ImageView>(R.id.pausePlayImageView).run {
                        setImageDrawableRes(R.drawable.recordings_ic_pause)
                        visibility = View.VISIBLE
                    }
                    findViewById<ImageView>(R.id.trackIconImageView)?.isVisible = false
                    findViewById<LottieAnimationView>(R.id.playingAnimationView)?.isVisible = true
                    findViewById<ProgressBar>(R.id.bufferingProgressBar).isVisible = false
                }
            }
            // Ready but paused: play icon, and the static track icon instead of the animation.
            state == Player.STATE_READY && !isPlaying -> {
                with (requireView()) {
                    findViewById<BaseSeekBar>(R.id.mediaPlayProgressSeekBar)?.isEnabled = true
                    findViewById<ImageView>(R.id.pausePlayImageView).run {
                        setImageDrawableRes(R.drawable.recordings_ic_play)
                        visibility = View.VISIBLE
                    }
                    findViewById<ImageView>(R.id.trackIconImageView)?.isVisible = true
                    findViewById<LottieAnimationView>(R.id.playingAnimationView)?.isVisible = false
                    findViewById<ProgressBar>(R.id.bufferingProgressBar).isVisible = false
                }
            }
            // Buffering: the button goes INVISIBLE so it keeps its space while the spinner shows;
            // the seek bar's enabled state is left as it was.
            state == Player.STATE_BUFFERING -> {
                with(requireView()) {
                    findViewById<ImageView>(R.id.pausePlayImageView).visibility = View.INVISIBLE
                    findViewById<ProgressBar>(R.id.bufferingProgressBar).visibility = View.VISIBLE
                    findViewById<LottieAnimationView>(R.id.playingAnimationView)?.isVisible = true
                    findViewById<ImageView>(R.id.trackIconImageView)?.isVisible = false
                }
            }
            // Idle or ended: seek bar disabled, play icon set and shown, and the track icon back
            // in place of the animation.
            state == Player.STATE_IDLE || state == Player.STATE_ENDED -> {
                with(requireView()) {
                    findViewById<ImageView>(R.id.pausePlayImageView).setImageDrawableRes(R.drawable.recordings_ic_play)
                    findViewById<BaseSeekBar>(R.id.mediaPlayProgressSeekBar)?.isEnabled = false
                    findViewById<ImageView>(R.id.pausePlayImageView).run {
                        visibility = View.VISIBLE
                    }
                    findViewById<ImageView>(R.id.trackIconImageView)?.isVisible = true
                    findViewById<LottieAnimationView>(R.id.playingAnimationView)?.isVisible = false
                    findViewById<ProgressBar>(R.id.bufferingProgressBar).isVisible = false
                }
            }
        }
    }

    /**
     * Lifecycle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView() is the view passed in. playPauseLayout is called without ?. and must exist
        // in the layout, while the other buttons are skipped when absent.
        with(requireView()) {
            // Set buttons listeners
            findViewById<FrameLayout>(R.id.playPauseLayout).setOnClickListener { onPlayPauseClicked(it) }
            findViewById<ImageView>(R.id.prevTrackImageView)?.setOnClickListener { onPreviousClicked(it) }
            findViewById<ImageView>(R.id.nextTrackImageView)?.setOnClickListener { onNextClicked(it) }
            findViewById<TextView>(R.id.currentTrackTitleTextView)?.setOnClickListener { onTrackTitleClicked(it) }
            findViewById<ImageView>(R.id.playingNowImageView)?.setOnClickListener { onPlayingNowClicked(it) }
            findViewById<ImageView>(R.id.fullscreenImageView)?.setOnClickListener { onFullscreenClicked(it) }
            findViewById<ImageView>(R.id.expandImageView)?.setOnClickListener { onExpandClicked(it) }
            findViewById<ImageView>(R.id.closePlayerImageView)?.setOnClickListener { onCloseClicked(it) }
            // The handler takes the presenter through the PlaybackProgressPresenter interface, so
            // presenter must already be bound at this point; it also gets the seek bar and the
            // elapsed and remaining time labels.
            findViewById<BaseSeekBar>(R.id.mediaPlayProgressSeekBar).let {
                playbackProgressHandler = PlaybackProgressHandler(presenter,
                    seekBar = it,
                    currentTimeView = findViewById<TextView>(R.id.elapsedTimeTextView),
                    remainingTimeView = findViewById<TextView>(R.id.timeLeftTextView))
            }
        }
    }
}
