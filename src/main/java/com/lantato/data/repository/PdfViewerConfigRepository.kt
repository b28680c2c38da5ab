/*
 * Exposes PDF viewer, tuner and pitch settings as properties, each backed by a delegate that reads
 * SharedPreferences on get and writes on set, so the repository keeps no state of its own. Enum
 * settings go through ordinal delegates, while the config, list and set-list id are stored as Gson
 * JSON. On construction it moves legacy viewer keys to per-orientation keys. The init block can
 * assign these properties only because it comes after them, and Kotlin runs initializers in
 * textual order.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.lantato.core.docview.AnimationMode
import com.lantato.core.docview.LandscapeViewerMode
import com.lantato.core.docview.PortraitViewerMode
import com.lantato.core.ext.android.prefs.booleanPref
import com.lantato.core.ext.android.prefs.intPref
import com.lantato.data.entity.music.MusicNote
import com.lantato.data.entity.music.MusicTemperament
import com.lantato.data.entity.music.Transpose
import com.lantato.data.entity.viewer.PdfViewerConfig
import javax.inject.Inject

class PdfViewerConfigRepository @Inject constructor(
    prefs: SharedPreferences,
    gson: Gson
) {

    /**
     * Enum settings below are saved as ordinals, so reordering those enums would change what
     * values already on disk mean.
     */
    var pdfViewerConfig by PdfViewerConfigPreference(
        prefs, "pdf_viewer_config", gson, PdfViewerConfig.getDefault()
    )

    var portraitViewerMode by PortraitViewerModeDelegate(
        prefs, "pdf_portrait_mode", PortraitViewerMode.Default
    )

    var portraitFlipAnimation by AnimationModeDelegate(
        prefs, "pdf_portrait_flip_animation", AnimationMode.Slide
    )

    var landscapeViewerMode by LandscapeViewerModeDelegate(
        prefs, "pdf_landscape_mode", LandscapeViewerMode.Default
    )

    var landscapeFlipAnimation by AnimationModeDelegate(
        prefs, "pdf_landscape_flip_animation", AnimationMode.Slide
    )

    var showPageNumbers by prefs.booleanPref("show_page_numbers", false)

    var currentPageNumber by prefs.intPref("currentPage", 0)

    var currentScoreNumber by prefs.intPref("currentScoreNumber", 0)

    /**
     * Each read decodes a new list, so changing it in place is not saved; assign the list back to
     * persist it.
     */
    var currentScoresItemIds: MutableList<String> by StringListPreference(
        prefs, "currentScoresItemIds", gson
    )

    var currentSetListId: Long by LongPreference(
        prefs, "currentSetListId", gson, -777L
    )

    var tunerTranspose by TransposeDelegate(
        prefs, "tuner_transpose", Transpose.NEUTRAL_C
    )

    var tunerFrequency by prefs.intPref("tuner_frequency", 440)

    var tunerMusicTemperament by MusicTemperamentDelegate(
        prefs, "tuner_music_temperament", MusicTemperament.EQUAL
    )

    var pitchMusicNote by MusicNoteDelegate(
        prefs, "pitch_music_note", MusicNote.A
    )

    var pitchTranspose by TransposeDelegate(
        prefs, "pitch_transpose", Transpose.NEUTRAL_C
    )

    var pitchFrequency by prefs.intPref("pitch_frequency", 440)

    var pitchOctave by prefs.intPref("pitch_octave", 4)

    var pitchMusicTemperament by MusicTemperamentDelegate(
        prefs, "pitch_music_temperament", MusicTemperament.EQUAL
    )


    companion object {

    }


    init {
        // Migrates the legacy viewer settings to the per-orientation keys and drops the old ones
        if (prefs.contains("half_page_mode")) {
            val halfPageMode = prefs.getInt("half_page_mode", 0)
            // two_pages_in_landscape counts as true when absent, so a lone half_page_mode still
            // chooses a landscape mode from the mapping below.
            val twoPagesInLandscape = prefs.getBoolean("two_pages_in_landscape", true)

            portraitViewerMode = when (halfPageMode) {
                0 -> PortraitViewerMode.Single
                1 -> PortraitViewerMode.Half
                2 -> PortraitViewerMode.HalfInPlace
                else -> PortraitViewerMode.Default
            }

            // For example, half_page_mode 1 with two_pages_in_landscape true gives Half in
            // portrait and SinglePageTurn in landscape, while false gives landscape Single
            // whatever half_page_mode is.
            landscapeViewerMode = if (twoPagesInLandscape) when (halfPageMode) {
                0 -> LandscapeViewerMode.Double
                1 -> LandscapeViewerMode.SinglePageTurn
                2 -> LandscapeViewerMode.DoubleInPlace
                else -> LandscapeViewerMode.Default
            } else LandscapeViewerMode.Single

            // An absent pages_flip_animation reads as 2 and so becomes Slide, as does any value
            // other than 0 or 1.
            portraitFlipAnimation = when (prefs.getInt("pages_flip_animation", 2)) {
                0 -> AnimationMode.None
                1 -> AnimationMode.Stack
                else -> AnimationMode.Slide
            }

            // This reads the portrait setting back through its delegate, so landscape gets the
            // same mapped animation.
            landscapeFlipAnimation = portraitFlipAnimation

            // The edit extension from androidx core applies all three removals through a single
            // editor.
            prefs.edit {
                remove("half_page_mode")
                remove("two_pages_in_landscape")
                remove("pages_flip_animation")
            }
        }
    }
}
