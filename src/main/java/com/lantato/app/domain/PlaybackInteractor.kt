/*
 * Drives playback for a service-scoped session. It fills a shared PlaybackQueue from track lists,
 * recordings or set lists, and sends each track to one of two players. Paths ending in "mid" or
 * "midi" go to MediaPlayerWrapper and all others to ExoPlayer, and the queue's playerType records
 * which one is active so that seeking, position, duration and isPlaying ask the right player.
 * Player callbacks come in through PlayerEventListener, and the end of a track feeds back into
 * play() according to repeatMode. Queue, loading, video, error and per-track state all go out
 * through PlaybackPublisher, and preview images are fetched after a new queue starts.
 */
package com.lantato.app.domain

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.lantato.app.R
import com.lantato.app.domain.entity.PlaybackQueue
import com.lantato.app.domain.publishers.PlaybackPublisher
import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.app.presentation.media.MediaNotificationManager
import com.lantato.app.presentation.media.MediaPlayerWrapper
import com.lantato.app.presentation.media.PlayerEventListener
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.core.logging.printException
import com.lantato.data.db.LocalFile
import com.lantato.data.entity.TrackInfo
import com.lantato.data.entity.TrackStateInfo
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import com.lantato.data.entity.toTrackInfo
import com.lantato.data.publisher.InAppNotificationPublisher
import com.lantato.data.repository.CurrentServerRepository
import com.lantato.data.repository.ImageDownloadRepository
import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.repository.SetListRepository
import com.lantato.data.repository.SettingsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject

val tag = PlaybackInteractor::class.java.simpleName

/**
 * Log tag for the set-list track logging.
 */
private val TAG = PlaybackInteractor::class.java.simpleName

@ServiceScoped
class PlaybackInteractor @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val localFileRepository: LocalFileRepository,
    private val settingsRepository: SettingsRepository,
    private val setListRepository: SetListRepository,
    private val playbackPublisher: PlaybackPublisher,
    private val exoPlayer: ExoPlayer,
    private val mediaPlayer: MediaPlayerWrapper,

    private val mediaSourceFactory: ProgressiveMediaSource.Factory,
    private val playbackQueue: PlaybackQueue,
    private val recentFilesInteractor: RecentFilesInteractor,
    private val mediaNotificationManager: MediaNotificationManager,
    private val resourceInteractor: ResourceInteractor,
    private val syncInteractor: SyncInteractor,
    private val imageDownloadRepository: ImageDownloadRepository,
    private val inAppNotificationPublisher: InAppNotificationPublisher,
    private val currentServerRepository: CurrentServerRepository,
    playerEventListener: PlayerEventListener
) : CoroutineScope {
    /**
     * Runs on the main thread. SupervisorJob keeps one failed child from cancelling the others,
     * and uncaught exceptions are only logged. The file update and sync in updateVideoVisibility
     * are launched in this scope.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, e -> printException(Log.ERROR, e) }
    /**
     * The last visibility that was published. updateVideoVisibility acts only when the newly
     * computed value differs from it.
     */
    private var videoVisible = false

    init {
        // The listener's callbacks are bound to this instance, so state changes, errors and
        // progress ticks from the players land in the private handlers below.
        playerEventListener.onPlayerStateChanged = ::onPlayerStateChanged
        playerEventListener.onError = ::onPlayerError
        playerEventListener.onProgress = ::onProgressCheck
    }

    fun attachMediaSession(mediaSession: MediaSessionCompat, mediaSessionConnector: MediaSessionConnector) {
        // Only ExoPlayer is connected to the session, so session controls reach ExoPlayer and not
        // MediaPlayerWrapper.
        mediaSessionConnector.setPlayer(exoPlayer)
        mediaSession.setActive(true)
    }

    fun detachMediaSession(mediaSession: MediaSessionCompat, mediaSessionConnector: MediaSessionConnector) {
        mediaSessionConnector.setPlayer(null)
        mediaSession.setActive(false)
    }
    /**
     * 0 means no repeat, 1 repeat the current track, 2 repeat the whole queue. play() reads this
     * field directly.
     */
    private var repeatMode = 0

    /**
     * Cycle repeat mode: NO_REPEAT → REPEAT_ONE → REPEAT_ALL → NO_REPEAT …
     */
    fun cycleRepeatMode() {
        // This cycles 0 → 1 → 2 → 0.
        repeatMode = (repeatMode + 1) % 3
        // Only subscribers learn the new mode from this. The field itself drives play().
        playbackPublisher.repeatModeSubject.onNext(repeatMode)
    }

    /**
     * Advances after a track ends; onPlayerStateChanged calls it with skipRecording = true. When
     * skipRecording is true, startPlayback posts a now-playing in-app notification.
     */
    fun play(skipRecording: Boolean = false) {
        when(repeatMode) {
            // no repeat
            0 -> {
                if (playbackQueue.hasNext()) {
                    playbackQueue.currentIndex = playbackQueue.nextIndex()
                    startPlayback(skipRecording)
                    publishQueue()
                } else {
                    stop()
                    // With no repeat at the end of the queue, playback stops and recordRecent(0)
                    // moves currentIndex back to the first position.
                    recordRecent(0)
                }
            } 
            // repeat current track
            1 -> {
                // startPlayback reloads the track at the unchanged currentIndex, so the same track
                // plays again from the start.
                seekTo(0L)
                startPlayback(skipRecording)
            } 
            // repeat whole queue
            2 -> {
                if (playbackQueue.hasNext()) {
                    playbackQueue.currentIndex = playbackQueue.nextIndex()
                } else {
                    // Wraps to the first playable track, so the queue loops.
                    playbackQueue.currentIndex = playbackQueue.firstPlayableIndex()
                }
                startPlayback(skipRecording)
                publishQueue()
            } 
        }
    }

    /**
     * Wraps to the first playable track at the end, whatever repeatMode is set.
     */
    fun skipToNext() {

        if (playbackQueue.hasNext()) {
            playbackQueue.currentIndex = playbackQueue.nextIndex()
        } else {
            playbackQueue.currentIndex = playbackQueue.firstPlayableIndex()
        }
        startPlayback()
        publishQueue()
    }

    fun skipToPrevious() {
        // When the queue reports that the current track has passed its start threshold, the track
        // restarts without changing the index.
        if (playbackQueue.isPastStartThreshold) {
            // Restart current track
            seekTo(0L)
            return
        }
        
        if (playbackQueue.hasPrevious()) {
            playbackQueue.currentIndex = playbackQueue.previousIndex()
        } else {
            // Wraps to the last playable track when there is no previous one.
            playbackQueue.currentIndex = playbackQueue.lastPlayableIndex()
        }
        startPlayback()
        publishQueue()
    }
    fun playTracks(
        tracksInfo: List<TrackInfo>,
        index: Int,
        source: String?
    ): Completable {
        // Nothing runs until the Completable is subscribed. index is not checked here. The preview
        // download is deferred, so it uses the queue as it stands after startPlayback.
        return Completable.fromAction {
            playbackQueue.reset()
            playbackQueue.tracks.addAll(tracksInfo)
            playbackQueue.currentIndex = index
            playbackQueue.currentSource = source
            playbackPublisher.hasPlayableTrackSubject.onNext(playbackQueue.hasPlayableTrack())
            playbackPublisher.queueSubject.onNext(playbackQueue)
            startPlayback()
        }.andThen(
            Completable.defer { loadPreviewImage(playbackQueue) }
        )
    }

    fun playRecording(id: Long): Completable {
        // The file is looked up only on subscription.
        return Single.fromCallable {
            localFileRepository.getById(id)
        }
            .doOnSuccess { file ->
                file?.let {
                    // The old track is marked not playing and published before reset, so
                    // subscribers see it stop before the queue is replaced.
                    playbackQueue.isPlaying = false
                    publishTrackState()
                    playbackQueue.reset()
                    // A recording becomes a one-track queue that starts at index 0.
                    val item = file.toTrackInfo(context, settingsRepository.dirForSaving, currentServerRepository.getSearchUrl())
                    playbackQueue.tracks.add(item)

                    playbackQueue.currentIndex = 0
                    playbackPublisher.hasPlayableTrackSubject.onNext(playbackQueue.hasPlayableTrack())
                    playbackPublisher.queueSubject.onNext(playbackQueue)
                    startPlayback()

                }
            }
            .flatMapCompletable {
                loadPreviewImage(playbackQueue)
            }
    }

    /**
     * Set-list items that are LocalFile become playable tracks, and all others become unavailable
     * placeholders with the same index and path. Queue positions therefore line up with set-list
     * positions, provided paths has an entry for each item.
     */
    fun playSetList(id: Long, index: Int): Completable {
        return Completable.fromAction {
            val setList = setListRepository.getById(id)
            setList?.let {
                playbackQueue.reset()
                val paths = setList.getPathStrings(true)
                val files = setList.getScoreItems()
                val items = files.mapIndexed { i, item ->
                    when(item) {
                        is LocalFile -> item.toTrackInfo(context, settingsRepository.dirForSaving, currentServerRepository.getSearchUrl(), i, paths[i])
                        else -> TrackInfo.createUnavailable(context, item.itemId, i, paths[i])
                    }
                }
                playbackQueue.tracks.addAll(items)

                for (item in playbackQueue.tracks) {
                    if (isLoggable(Log.INFO, TAG)) {
                        logMultiline(Log.INFO, TAG, "uniqueId: ${item.trackNumber}")
                    }
                }
                // A non-null currentSetList makes recordRecent take its set-list branch instead of
                // the single-file branch.
                playbackQueue.currentSetList = it
                playbackQueue.currentSource = setList.name
                playbackQueue.currentIndex = index
                playbackPublisher.hasPlayableTrackSubject.onNext(playbackQueue.hasPlayableTrack())
                playbackPublisher.queueSubject.onNext(playbackQueue)
                startPlayback()
            }
        }.andThen(
            Completable.defer { loadPreviewImage(playbackQueue) }
        )
    }

    /**
     * progressMs is updated at once, so the next queue publish shows the new position before a
     * progress tick arrives. This method publishes nothing itself.
     */
    fun seekTo(positionMs: Long) {
        when(playbackQueue.playerType) {
            PlaybackQueue.PlayerType.MEDIA_PLAYER -> {
                mediaPlayer.seekTo(positionMs)
                playbackQueue.progressMs = positionMs
            }
            PlaybackQueue.PlayerType.EXO_PLAYER -> {
                exoPlayer.seekTo(positionMs)
                playbackQueue.progressMs = positionMs
            }
        }
    }
    
    /**
     * Does not touch the players. When nothing is playing it only clears the loading and video
     * flags, and it returns true in that case.
     */
    fun stopIfNotPlaying(): Boolean {
        val paused = !isPlaying()
        if (paused) {
            playbackPublisher.loadingSubject.onNext(false)
            setVideoVisible(false)
        }
        return paused
    }
    /**
     * stopPlayback pauses the players, then loading and video are cleared and stopSubject tells
     * subscribers that playback stopped.
     */
    fun stop() {
        stopPlayback()
        playbackPublisher.loadingSubject.onNext(false)
        setVideoVisible(false)
        playbackPublisher.stopSubject.onNext(Unit)
    }

    fun togglePlayPause(): Boolean {
        val oldPlaying = isPlaying()
        
        when(playbackQueue.playerType) {
            PlaybackQueue.PlayerType.MEDIA_PLAYER -> {
                mediaPlayer.setPlaybackState(!mediaPlayer.getIsPlaying())
            }

            PlaybackQueue.PlayerType.EXO_PLAYER -> {
                // If playback has ended, restart from the beginning after a short delay
                if (exoPlayer.playbackState == Player.STATE_ENDED) {
                    exoPlayer.seekTo(0L)
                    Handler().postDelayed({
                        exoPlayer.playWhenReady = true
                    }, 1000)
                } else {
                    exoPlayer.playWhenReady = !exoPlayer.playWhenReady
                }
            }
        }

        // isPlaying is set from the old state, not queried again. After the ended-restart path the
        // queue already shows playing, while the return value (old state false and isPlaying() now
        // true) is still false.
        playbackQueue.isPlaying = !oldPlaying
        mediaNotificationManager.showNotification()
        playbackPublisher.queueSubject.onNext(playbackQueue)
        publishTrackState()
        
        // Return true if playback has just started
        return !oldPlaying && isPlaying()
    }

    private fun isPlaying(): Boolean {
        return when(playbackQueue.playerType) {
            PlaybackQueue.PlayerType.MEDIA_PLAYER -> {
                mediaPlayer.getIsPlaying()
            }
            PlaybackQueue.PlayerType.EXO_PLAYER -> {
                // A track that has ended or is idle counts as not playing, even when playWhenReady
                // is true.
                exoPlayer.playWhenReady && (exoPlayer.playbackState == Player.STATE_BUFFERING || exoPlayer.playbackState == Player.STATE_READY)
            }
        }
    }

    /**
     * Starts the track at index without publishing the queue. startPlayback publishes only the
     * track state.
     */
    fun setCurrentIndex(index: Int) {
        playbackQueue.currentIndex = index
        startPlayback()
    }
    private fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        // The queue snapshot is refreshed from whichever player is active before it is published.
        playbackQueue.isPlaying = isPlaying()
        playbackQueue.durationMs = getPlayerDuration()
        playbackQueue.playbackState = playbackState
        playbackPublisher.queueSubject.onNext(playbackQueue)

        // Video size is checked only once the player is ready and meant to play, when ExoPlayer
        // can report a video format.
        if (playbackState == Player.STATE_READY && playWhenReady) updateVideoVisibility()
        when (playbackState) {
            Player.STATE_IDLE -> playbackPublisher.loadingSubject.onNext(false)
            Player.STATE_BUFFERING, Player.STATE_READY -> playbackPublisher.loadingSubject.onNext(true)
            Player.STATE_ENDED -> {
                playbackPublisher.loadingSubject.onNext(true)
                // Advances only if playback was meant to continue. play(true) applies repeatMode
                // and triggers the now-playing notification.
                if (playWhenReady) play(true)
            }
        }
        mediaNotificationManager.showNotification()
        publishTrackState()
    }

    private fun onPlayerError(error: Throwable) {
        // Skips past a failing track when one follows. The error is published in both cases.
        if (playbackQueue.hasNext()) {
            skipToNext()
        } else {
            playbackPublisher.loadingSubject.onNext(false)
            setVideoVisible(false)
        }
        playbackPublisher.errorSubject.onNext(error)
    }

    private fun onProgressCheck() {
        playbackQueue.progressMs = getCurrentPosition()
        playbackPublisher.queueSubject.onNext(playbackQueue)
    }

    private fun publishQueue() {
        playbackPublisher.queueSubject.onNext(playbackQueue)
    }
    /**
     * Order matters: both players are stopped first, then the track is recorded as recent and
     * loaded, and the track state is published even when there is no current track.
     */
    private fun startPlayback(skipRecording: Boolean = false) {
        stopPlayback()
        val trackInfo = playbackQueue.currentTrack
        trackInfo?.let {
            recordRecent()
            // MIDI files are played by the media player, everything else by ExoPlayer
            if (it.path.endsWith("mid") || it.path.endsWith("midi")) {
                playbackQueue.playerType = PlaybackQueue.PlayerType.MEDIA_PLAYER
                setVideoVisible(false)
                mediaPlayer.loadSource(it.path)
            } else {
                playbackQueue.playerType = PlaybackQueue.PlayerType.EXO_PLAYER
                // Publishes the visibility that stopPlayback has just set to false. The real value
                // follows in updateVideoVisibility once ExoPlayer is ready.
                playbackPublisher.videoVisibleSubject.onNext(videoVisible)
                val uri = Uri.parse(it.path)
                val mediaItem = MediaItem.Builder()
                    .setUri(uri)
                    .build()

                val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)
                exoPlayer.setMediaSource(mediaSource)
                // With playWhenReady set, ExoPlayer starts by itself once preparation reaches the
                // ready state.
                exoPlayer.prepare()

                exoPlayer.playWhenReady = true
            }

            if (skipRecording) {
                val message = resourceInteractor.getFormattedString(R.string.now_playing_recording, it.title)
                inAppNotificationPublisher.publishNotification(
                    InAppNotification(
                        message,
                        InAppNotificationGroup.NEXT_TRACK
                    )
                )
            }
        }
        
        publishTrackState()
    }

    private fun updateVideoVisibility() {
        val format = exoPlayer.videoFormat
        // Video counts as visible only for ExoPlayer tracks whose format reports a positive width
        // and height. Audio-only formats and MIDI tracks stay hidden.
        val newVisible = playbackQueue.playerType == PlaybackQueue.PlayerType.EXO_PLAYER
                && format != null
                && format.height > 0
                && format.width > 0
        
        if (videoVisible != newVisible) {
            setVideoVisible(newVisible)
            
            if (newVisible) {
                // A file is flagged as video only once, and its sync runs in this scope.
                playbackQueue.currentTrack?.localFileId?.let { id ->
                    if (id != -777L) {
                        localFileRepository.getById(id)?.let {
                            if (!it.isVideo) {
                                it.isVideo = newVisible
                                // The update and sync run in a coroutine in this scope, and the
                                // flag is changed on the loaded copy before the update call.
                                launch {
                                    val item = localFileRepository.update(it)
                                    syncInteractor.syncItemIfNeeded(item)
                                }
                            }
                        }
                    }
                }
            }
            if (isLoggable(Log.INFO, "VIDEO")) {
                logMultiline(Log.INFO, "VIDEO", "visible: $newVisible")
            }
        }
    }
    private fun stopPlayback() {
        mediaPlayer.setPlaybackState(false)
        // A paused ExoPlayer is not stopped here and keeps its current media until startPlayback
        // replaces it.
        if (exoPlayer.playWhenReady) {
            exoPlayer.playWhenReady = false
            exoPlayer.stop()
        }
        setVideoVisible(false)
        publishTrackState()
    }


    /**
     * A given index first replaces currentIndex. Then, for a track with a localFileId, the
     * set-list branch runs when a set list is loaded; otherwise the local file is looked up by id
     * and passed on. Tracks without a localFileId are skipped.
     */
    private fun recordRecent(index: Int? = null) {
        index?.let {
            playbackQueue.currentIndex = index
        }
        playbackQueue.currentTrack?.localFileId?.let { id ->
            playbackQueue.currentSetList?.let {
                // The raw currentIndex is passed through the set list's getValidIndex before use.
                val validIndex = it.getValidIndex(playbackQueue.currentIndex)
                recentFilesInteractor.deleteSetList(it, validIndex)
            } ?: run {
                localFileRepository.getById(id)?.let {
                    recentFilesInteractor.deleteLocalFile(it)
                }
            }
        }
    }

    private fun loadPreviewImage(playbackQueue: PlaybackQueue): Completable {
        // The cache file path comes from the queue and the save directory.
        val imageFile = playbackQueue.cacheFileFor(settingsRepository.dirForSaving)
        val url = playbackQueue.currentTrack?.previewImageLink
        // The image is downloaded only when the cache file is missing and a preview image link exists.
        // Errors are logged and still reach the caller.
        return if (!imageFile.exists() && url != null) {
            imageDownloadRepository.downloadImage(url, imageFile)
                .doOnSuccess {
                    // The notification is rebuilt to show the new image only while playing.
                    if (isPlaying()) mediaNotificationManager.showNotification()
                }
                .doOnError { e -> printException(Log.ERROR, e) }
                .toMaybe()
                .ignoreElement()
        } else {
            Completable.complete()
        }
    }
    private fun getCurrentPosition() = when(playbackQueue.playerType) {
        PlaybackQueue.PlayerType.MEDIA_PLAYER -> mediaPlayer.getPosition()
        PlaybackQueue.PlayerType.EXO_PLAYER -> exoPlayer.currentPosition
    }

    private fun getPlayerDuration(): Long {
        val duration = when(playbackQueue.playerType) {
            PlaybackQueue.PlayerType.MEDIA_PLAYER -> mediaPlayer.getDuration()
            PlaybackQueue.PlayerType.EXO_PLAYER -> exoPlayer.duration
        }
        // Negative durations, such as ExoPlayer's unknown-duration value, become 0.
        return duration.coerceAtLeast(0L)
    }

    private fun setVideoVisible(visible: Boolean) {
        videoVisible = visible
        // Updating and publishing together keeps the cached flag and subscribers in step.
        playbackPublisher.videoVisibleSubject.onNext(videoVisible)
    }

    private fun publishTrackState() {
        // Nothing is published when the queue has no current track.
        playbackQueue.currentTrack?.let { trackInfo ->
            val state = TrackStateInfo(trackInfo.localFileId, playbackQueue.isPlaying)
            playbackPublisher.publishTrackState(state)
        }
    }
    
    companion object 
}
