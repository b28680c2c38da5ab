/*
 * Turns touches that its children leave unprocessed into navigation tap events. Each event first
 * goes to the children through super.dispatchTouchEvent, and only then to PageGestureDetector. The
 * detector's interceptTouch result also decides interception. Resolved taps reach
 * onNavigationEvent unless they are side taps on a zoomed page.
 */
package com.lantato.app.presentation.pdf.additional.nav

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.lantato.app.R
import com.lantato.app.presentation.pdf.viewer.PageGestureDetector
import com.lantato.app.presentation.pdf.viewer.visiblePdfPageKeepers
import com.lantato.core.docview.childrenInputEventProcessed
import com.lantato.core.docview.container.DocContainerView
import com.lantato.core.ext.android.logInputEvent
import com.lantato.core.ext.android.logTouchResult
import com.lantato.core.ext.android.logTouchStart
import com.lantato.data.entity.PdfViewerMode

class PageNavigationLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var onNavigationEvent: (NavigationTapType) -> Unit = {}

    var viewerMode = PdfViewerMode.READER_LONG_TOOLBAR

    /**
     * The lambda reads viewerMode on every zone lookup, so assigning viewerMode changes the zone
     * widths from the next tap on without rebuilding the helper.
     */
    private val touchHelper = NavigationZonesTouchHelper(
        usePerformanceModeZones = {
            viewerMode == PdfViewerMode.PERFORMANCE_WITHOUT_CLOSE ||
            viewerMode == PdfViewerMode.PERFORMANCE_WITH_CLOSE
        }
    )

    private val gestureDetector = PageGestureDetector(
        this,
        touchHelper,
        { tapType, isScaled ->
            val docView = findViewById<DocContainerView>(R.id.docContainerView)
            val zoomEngines = docView.visiblePdfPageKeepers.map { it.view.zoomEngine }
            // Side taps are ignored while a visible page is zoomed in
            if (!isScaled || zoomEngines.none { it.zoom > 1.01 } || (!tapType.isLeft && !tapType.isRight)
            ) {
                // A tap passes if the detector reports no scaling, if no visible page zoom exceeds
                // 1.01, or if it is neither left nor right. For example, LEFT_HALF at zoom 1.5
                // with isScaled is dropped, but MIDDLE still passes.
                onNavigationEvent(tapType)
            }
        }
    )

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val simpleClassName = this@PageNavigationLayout::class.java.simpleName

        logTouchStart(simpleClassName, "dispatchTouchEvent", ev, 0)
        super.dispatchTouchEvent(ev)

        // If a child reports that it processed the event, gesture detection is skipped for it.
        if (!this.childrenInputEventProcessed()) {
            gestureDetector.handleTouchEvent(ev)
        }

        val result = logTouchResult(simpleClassName, "dispatchTouchEvent", ev, 0, result = true)

        // Writes a separator of 30 "=" on ACTION_UP and 30 "-" otherwise, so each finished gesture
        // stands out in the log.
        logInputEvent(4, "${if (ev.actionMasked == MotionEvent.ACTION_UP) "==" else "-"}".repeat(30))
        return result
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val simpleClassName = this@PageNavigationLayout::class.java.simpleName

        logTouchStart(simpleClassName, "onInterceptTouchEvent", ev, 1)

        return logTouchResult(
            simpleClassName, "onInterceptTouchEvent", ev, 1,
            result = gestureDetector.interceptTouch(ev)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // By the time this runs, width and height already hold the new size.
        touchHelper.setSize(width, height)
    }
}
