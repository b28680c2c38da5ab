package com.lantato.data.entity

/**
 * Display and tool modes of the PDF viewer
 */
enum class PdfViewerMode {
    READER_LONG_TOOLBAR,

    READER_SHORT_TOOLBAR,

    READER_NO_TOOLBAR,

    PERFORMANCE_WITHOUT_CLOSE,
    PERFORMANCE_WITH_CLOSE,

    PENCIL, HIGHLIGHTER, SYMBOL, SHAPE, TEXT, GLYPH_ERASER, FREEHAND_ERASER
}
