/*
 * Enumerates the actions the viewer toolbars can show, each with a title string and a white and a
 * blue icon resource. Blank lines split the entries into groups, ending with the annotation
 * toolbar tools. isToggle picks out six entries. viewerMode maps seven annotation tools to a
 * PdfViewerMode and returns null for the rest.
 */
package com.lantato.data.entity.viewer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lantato.R
import com.lantato.data.entity.PdfViewerMode

/**
 * Model for toolbar item types.
 **/
enum class EditToolbarItemType(
    @StringRes val title: Int,
    @DrawableRes val whiteIcon: Int,
    @DrawableRes val blueIcon: Int,
) {
    /**
     * Declaration order fixes each entry's ordinal and the order of values(), so reordering
     * entries changes both.
     */
    ANNOTATE(R.string.annotate, R.drawable.viewer_ic_annotate, R.drawable.viewer_ic_annotate_blue),
    /**
     * The only entry for which isMetronome is true, and one of the six isToggle entries.
     */
    METRONOME(R.string.metronome, R.drawable.viewer_ic_metronome_paused, R.drawable.viewer_ic_metronome_paused_blue),
    TUNER(R.string.tuner, R.drawable.viewer_ic_tuner, R.drawable.viewer_ic_tuner_blue),
    PITCH(R.string.pitch, R.drawable.viewer_ic_pitch, R.drawable.viewer_ic_pitch_blue),

    /**
     * Also counted by isToggle, and it uses the paused recording icons.
     */
    RECORDINGS(R.string.recordings, R.drawable.viewer_ic_recording_paused, R.drawable.viewer_ic_recording_paused_blue),
    PAGE_SETTINGS(R.string.page_settings, R.drawable.viewer_ic_page_settings, R.drawable.viewer_ic_page_settings_blue),
    BOOKMARKS(R.string.bookmarks, R.drawable.viewer_ic_bookmarks, R.drawable.viewer_ic_bookmarks_blue),
    SETLIST(R.string.setlist, R.drawable.viewer_ic_setlist, R.drawable.viewer_ic_setlist_blue),
    PERFORMANCE_MODE(
        R.string.performance_mode,
        R.drawable.viewer_ic_perfomance_mode,
        R.drawable.viewer_ic_perfomance_mode_blue
    ),

    REORDER_EDIT_PAGES(R.string.reorder_edit_pages, R.drawable.viewer_ic_page_ordering, R.drawable.viewer_ic_page_ordering_blue),
    ADD_EDIT_JUMP_BUTTONS(R.string.add_jump_buttons, R.drawable.viewer_ic_jump, R.drawable.viewer_ic_jump_blue),
    FILE_INFO(R.string.file_info, R.drawable.viewer_ic_info, R.drawable.viewer_ic_info_blue),

    SEND_A_COPY(R.string.send_acopy, R.drawable.ic_def_ic_copy, R.drawable.ic_def_ic_copy_blue),
    SAVE_AS(R.string.save_as, R.drawable.recordingspopup_ic_save, R.drawable.recordingspopup_ic_save_blue),
    PRINT(R.string.print, R.drawable.def_ic_print, R.drawable.def_ic_print_blue),

    EDIT_MAIN_TOOLBAR(R.string.edit_main_tool_bar, R.drawable.viewer_ic_edit_toolbar, R.drawable.viewer_ic_edit_toolbar_blue),
    /**
     * Uses the same two icons as EDIT_MAIN_TOOLBAR and differs only in title.
     */
    EDIT_ANNOTATION_TOOLBAR(
        R.string.edit_annotation_tool_bar,
        R.drawable.viewer_ic_edit_toolbar,
        R.drawable.viewer_ic_edit_toolbar_blue
    ),
    RESET_TOOLBARS(R.string.reset_tool_bars, R.drawable.viewer_ic_reset_toolbars, R.drawable.viewer_ic_reset_toolbars_blue),
    /**
     * ENABLE_SHORT_TOOLBAR and SHOW_STATUS_BAR are both counted by isToggle.
     */
    ENABLE_SHORT_TOOLBAR(
        R.string.enable_short_tool_bar,
        R.drawable.viewer_ic_enable_short_toolbar,
        R.drawable.viewer_ic_enable_short_toolbar_blue
    ),
    SHOW_STATUS_BAR(R.string.show_status_bar, R.drawable.viewer_ic_show_status_bar, R.drawable.viewer_ic_show_status_bar_blue),
    SHOW_NOTIFICATION_AFTER_JUMPS(
        R.string.show_notifications_jumps,
        R.drawable.viewer_ic_notifications,
        R.drawable.viewer_ic_notifications_blue
    ),
    /**
     * Shares its icons with SHOW_NOTIFICATION_AFTER_JUMPS and differs only in title.
     */
    SHOW_NOTIFICATION_SCORE_CHANGE(
        R.string.show_notification_score,
        R.drawable.viewer_ic_notifications,
        R.drawable.viewer_ic_notifications_blue
    ),
    MORE_OPTIONS(R.string.get_more, R.drawable.def_ic_more_white, R.drawable.def_ic_more_white_blue),
    /**
     * Shares the get_more title with MORE_OPTIONS and differs only in its icons.
     */
    ARROW(R.string.get_more, R.drawable.viewer_ic_arrow_down, R.drawable.viewer_ic_arrow_down_blue),

    // Annotation edit toolbar options
    ANNOTATION_LAYER(R.string.annotation_layers, R.drawable.viewer_ic_annotation_layer, R.drawable.viewer_ic_annotation_layer_blue),
    /**
     * PENCIL and HIGHLIGHTER share the brush icons, and SYMBOL and SHAPE share the stamp icons, so
     * only the title and viewerMode tell each pair apart.
     */
    PENCIL(R.string.pencil, R.drawable.viewer_ic_brush, R.drawable.viewer_ic_brush_blue),
    HIGHLIGHTER(R.string.highlighter, R.drawable.viewer_ic_brush, R.drawable.viewer_ic_brush_blue),
    SYMBOL(R.string.symbol, R.drawable.viewer_ic_stamp, R.drawable.viewer_ic_stamp_blue),
    SHAPE(R.string.shape, R.drawable.viewer_ic_stamp, R.drawable.viewer_ic_stamp_blue),
    TEXT(R.string.text, R.drawable.viewer_ic_text_frame, R.drawable.viewer_ic_text_frame_blue),
    GLYPH_ERASER(R.string.glyph_eraser, R.drawable.viewer_ic_glyph_eraser, R.drawable.viewer_ic_glyph_eraser_blue),
    FREEHAND_ERASER(R.string.freehand_eraser, R.drawable.viewer_ic_freehand_eraser, R.drawable.viewer_ic_freehand_eraser_blue),
    /**
     * UNDO and REDO use selector drawables, so their icons can change with view state such as
     * enabled or pressed.
     */
    UNDO(R.string.undo, R.drawable.viewer_ic_undo_selector, R.drawable.viewer_ic_undo_blue_selector),
    REDO(R.string.redo, R.drawable.viewer_ic_redo_selector, R.drawable.viewer_ic_redo_blue_selector),
    COLOR(R.string.color_picker, R.drawable.viewer_ic_color, R.drawable.viewer_ic_color_blue),
    CLOSE(R.string.close, R.drawable.viewer_ic_close_2, R.drawable.viewer_ic_close_2_blue),
    /**
     * The lone semicolon ends the entry list so the properties below can follow.
     */
    ;

    /**
     * True for METRONOME, RECORDINGS, ENABLE_SHORT_TOOLBAR, SHOW_STATUS_BAR and both
     * SHOW_NOTIFICATION entries, and false for every other entry, such as PENCIL.
     */
    val isToggle: Boolean
        get() = this == METRONOME || this == RECORDINGS ||
            this == ENABLE_SHORT_TOOLBAR || this == SHOW_STATUS_BAR || this == SHOW_NOTIFICATION_AFTER_JUMPS ||
            this == SHOW_NOTIFICATION_SCORE_CHANGE

    val isMetronome: Boolean
        get() = this == METRONOME

    /**
     * Gives a PdfViewerMode for PENCIL through FREEHAND_ERASER and null for every other entry,
     * including ANNOTATION_LAYER, UNDO, REDO, COLOR and CLOSE, so callers must handle null.
     */
    val viewerMode: PdfViewerMode?
        get() {
            return when (this) {
                PENCIL -> PdfViewerMode.PENCIL
                HIGHLIGHTER -> PdfViewerMode.HIGHLIGHTER
                SYMBOL -> PdfViewerMode.SYMBOL
                SHAPE -> PdfViewerMode.SHAPE
                TEXT -> PdfViewerMode.TEXT
                GLYPH_ERASER -> PdfViewerMode.GLYPH_ERASER
                FREEHAND_ERASER -> PdfViewerMode.FREEHAND_ERASER
                else -> null
            }
        }
}
