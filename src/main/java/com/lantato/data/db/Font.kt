/*
 * Enumerates the selectable fonts, each pairing a display-name string resource and a plain sync
 * name with font resource ids for a regular face and optional bold, italic and bold-italic faces.
 * A null style id means the font has no resource for that style. The extension properties in
 * FontKt read that nullness to tell whether a font offers bold or italic.
 */
package com.lantato.data.db

import com.lantato.data.R

/**
 * Every constant overrides all six abstract properties, but which style ids are non-null differs
 * per constant, so callers cannot assume any style other than regular.
 */
enum class Font {
    CRIMSON_TEXT {
        override val title = R.string.crimson_text
        // A literal name rather than a resource id, so unlike title it does not change with
        // locale.
        override val syncName = "Crimson Text"
        override val regular = R.font.crimsontext_regular
        override val bold: Int? = R.font.crimsontext_bold
        override val italic: Int? = R.font.crimsontext_italic
        override val boldItalic: Int? = R.font.crimsontext_bolditalic
    },
    DOSIS {
        override val title = R.string.dosis
        override val syncName = "Dosis"
        override val regular = R.font.dosis_regular
        // Bold reuses the regular resource, so hasBold is true for Dosis even though no separate
        // bold face is referenced.
        override val bold: Int? = regular
        override val italic: Int? = null
        override val boldItalic: Int? = null
    },
    EXO_2 {
        override val title = R.string.exo_2
        override val syncName = "Exo 2"
        override val regular = R.font.exo2_regular
        override val bold: Int? = R.font.exo2_bold
        override val italic: Int? = R.font.exo2_italic
        override val boldItalic: Int? = R.font.exo2_bolditalic
    },
    GLORIA_HALLELUJAH {
        override val title = R.string.gloria_hallelujah
        override val syncName = "Gloria Hallelujah"
        // Only a regular face: all three style ids are null, so hasBold and hasItalic are both
        // false.
        override val regular = R.font.gloriahallelujah
        override val bold: Int? = null
        override val italic: Int? = null
        override val boldItalic: Int? = null
    },
    INCONSOLATA {
        override val title = R.string.inconsolata
        override val syncName = "Inconsolata"
        override val regular = R.font.inconsolata_regular
        override val bold: Int? = R.font.inconsolata_bold
        override val italic: Int? = null
        override val boldItalic: Int? = null
    },
    INDIE_FLOWER {
        override val title = R.string.indie_flower
        override val syncName = "Indie Flower"
        override val regular = R.font.indieflower
        override val bold: Int? = null
        override val italic: Int? = null
        override val boldItalic: Int? = null
    },
    NOTO_SERIF {
        override val title = R.string.noto_serif
        override val syncName = "Noto Serif"
        override val regular = R.font.notoserif_regular
        override val bold: Int? = R.font.notoserif_bold
        // Italic is null while boldItalic is set, so hasItalic reports false even though a
        // bold-italic face exists.
        override val italic: Int? = null
        override val boldItalic: Int? = R.font.notoserif_bolditalic
    },
    RALEWAY {
        override val title = R.string.raleway
        override val syncName = "Raleway"
        override val regular = R.font.raleway_regular
        override val bold: Int? = R.font.raleway_bold
        override val italic: Int? = R.font.raleway_italic
        override val boldItalic: Int? = R.font.raleway_bolditalic
    },
    ROBOTO_SLAB {
        override val title = R.string.roboto_slab
        override val syncName = "Roboto Slab"
        override val regular = R.font.robotoslab_regular
        override val bold: Int? = R.font.robotoslab_bold
        override val italic: Int? = null
        override val boldItalic: Int? = null
    },
    SOURCE_SANS_PRO {
        override val title = R.string.source_sans_pro
        override val syncName = "Source Sans Pro"
        override val regular = R.font.sourcesanspro_regular
        // These overrides are listed in a different order. Kotlin matches them by name, so the
        // order has no effect.
        override val italic: Int? = R.font.sourcesanspro_italic
        override val boldItalic: Int? = R.font.sourcesanspro_bolditalic
        override val bold: Int? = R.font.sourcesanspro_bold
    };

    /**
     * String resource id of the name shown to the user.
     */
    abstract val title: Int
    abstract val syncName: String
    abstract val regular: Int
    /**
     * Null means the font has no face for this style.
     */
    abstract val bold: Int?
    abstract val italic: Int?
    abstract val boldItalic: Int?
}
