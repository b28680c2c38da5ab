/*
 * Applies metronome settings. Each setter changes one field of the stored config, stores it again
 * through the repository property and pushes it to the player, so the saved settings and the
 * running metronome stay in step. start and stop are passed straight to the player.
 */
package com.lantato.app.domain.pdf

import com.lantato.data.entity.MetronomeMode
import com.lantato.data.entity.MetronomeState
import com.lantato.data.repository.MetronomeParamsRepository
import com.lantato.data.sound.MetronomePlayer
import com.lantato.data.sound.MetronomePlayerConfig
import javax.inject.Inject

class MetronomePlayerInteractor @Inject constructor(
    private val player: MetronomePlayer,
    metronomeParamsRepository: MetronomeParamsRepository
) {

    /**
     * A bound property reference, so every get and set of config goes to the repository and no
     * copy is kept here.
     */
    private val configRef = metronomeParamsRepository::metronomePlayerConfig

    var config: MetronomePlayerConfig
        get() = configRef.get()
        set(value) = configRef.set(value)

    val isActive: Boolean get() = player.state == MetronomeState.ACTIVE

    fun setAccentEnabled(value: Boolean) {
        // apply changes the object the getter returned, and the assignment stores it. The player
        // then receives the config from a fresh read.
        config = config.apply { this.isAccentEnabled = value }
        player.setConfig(config)
    }

    fun setAccentBeats(value: Int) {
        config = config.apply { this.countToAccent = value }
        player.setConfig(config)
    }

    fun setMode(value: MetronomeMode) {
        config = config.apply { this.metronomeMode = value }
        player.setConfig(config)
    }

    fun setTempo(value: Int) {
        config = config.apply { this.tickPerMinute = value }
        player.setConfig(config)
    }

    fun start() = player.start()

    fun stop() = player.stop()
}
