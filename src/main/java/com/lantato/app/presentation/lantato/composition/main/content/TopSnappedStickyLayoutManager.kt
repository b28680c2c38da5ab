/*
 * Extends the sticky-headers library's StickyLayoutManager with the same constructor arguments.
 * Its only change is the single override, which pins the second argument of I2 at 0.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import android.content.Context
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler

class TopSnappedStickyLayoutManager(
    context: Context,
    headerHandler: StickyHeaderHandler
) : StickyLayoutManager(context, headerHandler) {

    // Delegates to the superclass with a zero offset
    override fun G1(position: Int) {
        super.I2(position, 0)
    }
}
