/*
 * Maps the thumb of a seekbar with a fixed progress range onto indices of a list of PDF pages, in
 * both directions. setPageData must run first: it sets the highest page index and installs the
 * change listener, so no page callbacks fire before it. setPagePosition moves the thumb from code.
 * User drags report pages through onStartTracking, onPositionChanged and onStopTracking, and
 * lastPosition suppresses repeated reports of the same page.
 */
package com.lantato.app.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import com.lantato.core.ui.seekbar.SpeedableSeekBar
import com.lantato.core.ui.seekbar.scaleProgressToRange
import com.lantato.core.ui.seekbar.scaleRangeToProgress
import com.lantato.data.db.PdfPageDTO

/**
 * Pdf page preview seekbar.
 */
class PdfPagePreviewSeekBar : SpeedableSeekBar {

    /**
     * Callback for the page position.
     */
    var onPositionChanged: (Int) -> Unit = {}

    constructor(context: Context) : super(context) {
        // Every constructor fixes the same range, so the progress-to-page scaling never depends on
        // XML attributes.
        max = MAX_PROGRESS
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        max = MAX_PROGRESS
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        max = MAX_PROGRESS
    }

    private var pages = listOf<PdfPageDTO>()
    var onStartTracking: (Int) -> Unit = {}
    var onStopTracking: (Int) -> Unit = {}
    private var lastPageIndex: Int = 0
    /**
     * A value of -1 means no page has been reported yet.
     */
    private var lastPosition = -1

    /**
     * Convert seekbar progress to a valid page index.
     */
    fun progressToPage(progress: Int): Int {
        // Scales progress from 0..max onto pages 0..lastPageIndex using the shared helper.
        return scaleProgressToRange(progress, max, 0, lastPageIndex)
    }

    /**
     * Convert the page index to a valid seekbar progress.
     */
    fun pageToProgress(page: Int): Int {
        return scaleRangeToProgress(page, max, 0, lastPageIndex)
    }

    /**
     * Set pdf pages for this seekbar.
     *
     * @param pdfPages the pdf pages.
     */
    fun setPageData(pdfPages: List<PdfPageDTO>) {
        this.pages = pdfPages
        // Five pages give lastPageIndex 4, and an empty list gives 0 rather than -1.
        this.lastPageIndex = pages.size.minus(1).coerceAtLeast(0)
        this.setOnSeekBarChangeListener(seekBarListener)
    }

    /**
     * Set progress to the current page position.
     *
     * @param position the page position.
     */
    fun setPagePosition(position: Int) {
        // Without pages, any position would map to progress for the range 0..0, so the thumb is
        // left unchanged.
        if (pages.isEmpty()) return

        val progress = pageToProgress(position)
        // This skips a redundant set when the thumb already shows this page.
        if (super.getProgress() != progress) {
            super.setProgress(progress)
        }
    }

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar,
            progress: Int,
            fromUser: Boolean
        ) {
            // Progress set through setPagePosition arrives with fromUser false, so it is not
            // reported back as a user change.
            if (fromUser) {
                val progressPage = progressToPage(progress)
                if (this@PdfPagePreviewSeekBar.lastPosition != progressPage) {
                    this@PdfPagePreviewSeekBar.lastPosition = progressPage
                    onPositionChanged(progressPage)
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // Seeding lastPosition with the current page keeps the first drag step on that page
            // from firing onPositionChanged.
            val progressPage = progressToPage(this@PdfPagePreviewSeekBar.progress)
            this@PdfPagePreviewSeekBar.lastPosition = progressPage
            onStartTracking(this@PdfPagePreviewSeekBar.lastPosition)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            onStopTracking(progressToPage(this@PdfPagePreviewSeekBar.progress))
        }
    }

    companion object {
        private const val MAX_PROGRESS = 1000
    }
}
