/*
 * Holds the track list and playback state for one service scope, shared by everything injected
 * there. Navigation only considers tracks with a path, and tracks without one are skipped. Callers
 * must check hasNext or hasPrevious before calling nextIndex or previousIndex, because those two
 * throw when no such track exists. The time-text getters build their strings from durationMs,
 * progressMs and formatTime.
 */
package com.lantato.app.domain.entity

import com.google.android.exoplayer2.Player
import com.lantato.data.db.SetList
import com.lantato.data.entity.TrackInfo
import dagger.hilt.android.scopes.ServiceScoped
import java.io.File
import javax.inject.Inject

@ServiceScoped
class PlaybackQueue @Inject constructor() {

    /**
     * Entries may lack a path, and every navigation method skips those entries.
     */
    val tracks = mutableListOf<TrackInfo>()
    var currentIndex: Int = 0
    var playerType: PlayerType = PlayerType.EXO_PLAYER
    var isPlaying: Boolean = false
    var durationMs: Long = 0
    var progressMs: Long = 0
    var currentSource: String? = null
    var currentSetList: SetList? = null
    var playbackState: Int = Player.STATE_IDLE

    /**
     * Puts every field back to its initial value, including playerType, which returns to
     * EXO_PLAYER.
     */
    fun reset() {
        tracks.clear()
        currentIndex = 0
        playerType = PlayerType.EXO_PLAYER
        durationMs = 0
        progressMs = 0
        isPlaying = false
        currentSource = null
        currentSetList = null
        playbackState = Player.STATE_IDLE
    }

    /**
     * Returns 0 when no track has a path or the list is empty, so a 0 result does not prove the
     * track is playable.
     */
    fun firstPlayableIndex(): Int {
        for (i in 0 until tracks.size) {
            if (tracks[i].hasPath()) return i
        }
        return 0
    }

    /**
     * On an empty list lastIndex is -1, so the loop never runs and the method returns 0.
     */
    fun lastPlayableIndex(): Int {
        for (i in (tracks.lastIndex downTo 0)) {
            if (tracks[i].hasPath()) return i
        }
        return 0
    }

    /**
     * More than 3000 ms of the track already played.
     */
    val isPastStartThreshold: Boolean
        get() = progressMs > 3000

    val remainingTimeText: String
        get() {
            val track = tracks.getOrNull(currentIndex)
            // While durationMs is 0, the track's stored audioLength is shown with a leading minus
            // instead.
            return if (durationMs == 0L && track != null && track.audioLength != null) {
                "-${track.audioLength}"
            } else {
                // For example, a duration of 180000 ms and progress of 45000 ms leave 135000 ms,
                // which prints as "-02:15".
                formatTime(durationMs - progressMs, negative = true)
            }
        }

    val progressText: String
        get() = formatTime(progressMs)

    fun cacheFileFor(path: String): File {
        val url = currentTrack?.previewImageLink
        // With no current track or no link, url is null and the name becomes the string "null".
        val name = url?.hashCode().toString()
        return File(path, name)
    }

    val currentTrack: TrackInfo?
        get() = tracks.getOrNull(currentIndex)

    fun hasPlayableTrack(): Boolean =
        tracks.isNotEmpty() && tracks.any { it.hasPath() }

    fun hasPrevious(): Boolean {
        if (currentIndex == 0) return false
        for (i in (currentIndex - 1 downTo 0)) {
            if (tracks[i].hasPath()) return true
        }
        return false
    }

    /**
     * On an empty list, currentIndex 0 is not equal to lastIndex -1, the range 1..-1 is empty, and
     * the method returns false.
     */
    fun hasNext(): Boolean {
        if (currentIndex == tracks.lastIndex) return false
        for (i in (currentIndex+1..tracks.lastIndex)) {
            if (tracks[i].hasPath()) return true
            else if (i == tracks.lastIndex){
                return false
            }
        }
        return false
    }

    /**
     * Throws IllegalStateException when no later track has a path. Check with hasNext() first.
     */
    fun nextIndex(): Int {
        // Example: for tracks [a, b without path, c] with currentIndex 0, index 1 is skipped and 2
        // is returned.
        for (i in (currentIndex + 1..tracks.lastIndex)) {
            if (tracks[i].hasPath()) return i
            else if (i == tracks.lastIndex){
                error("There is no next track. Check ahead with hasNext()")
            }
        }
        error("There is no next track. Check ahead with hasNext()")
    }

    /**
     * Scans backward like nextIndex scans forward. It throws when no earlier track has a path, so
     * hasPrevious must be checked first.
     */
    fun previousIndex(): Int {
        for (i in (currentIndex - 1 downTo 0)) {
            if (tracks[i].hasPath()) return i
        }
        error("There is no previous track. Check ahead with hasNext()")
    }

    enum class PlayerType {
        MEDIA_PLAYER, EXO_PLAYER
    }
}
