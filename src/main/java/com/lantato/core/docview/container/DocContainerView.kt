/*
 * Lays out one doc at a time from a list of docs, with a pluggable LayoutStrategy deciding where
 * each page goes and what a scroll position means. Navigation queues NavSteps that the strategy
 * folds into a ScrollPos. A ValueAnimator moves scrollFraction between a start and end factor, and
 * each frame requests a layout. When the animation ends, or at once with no animation, the pending
 * steps are committed and onNavigated reports the page. Steps that leave the current doc switch to
 * the nearest doc that has pages and emit DocNavigationEvents. Each layout pass may report the
 * visible page range through onPagesChange, and registered page actions run on the page keepers of
 * the child DocViews.
 */
package com.lantato.core.docview.container

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.lantato.core.FeatureFlags
import com.lantato.core.R
import com.lantato.core.docview.AnimationMode
import com.lantato.core.docview.Doc
import com.lantato.core.docview.DocView
import com.lantato.core.docview.ExternalInputProcessor
import com.lantato.core.docview.Page
import com.lantato.core.docview.childrenInputEventProcessed
import com.lantato.core.docview.container.strategies.LayoutStrategy
import com.lantato.core.docview.container.strategies.ScrollPos
import com.lantato.core.docview.container.strategies.SeparatorLine
import com.lantato.core.docview.container.strategies.keeper
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.createAnimator
import com.lantato.core.ext.android.createPaint
import com.lantato.core.ext.android.logTouchResult
import com.lantato.core.ext.android.logTouchStart
import com.lantato.core.ext.android.size
import com.lantato.core.ext.common.collections.flatMapSequence
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.core.logging.printException
import java.util.LinkedList

/**
 * A custom container that handles layouting of docs based on the chosen [layoutStrategy].
 *
 * The [onNavigated] callback is invoked whenever the page or doc changes (by swipe or programmatically).
 * It is not invoked during an animation, e.g. for page turns.
 */
class DocContainerView : ViewGroup, ExternalInputProcessor {

    /**
     * Recomputed on every access from the DocView children found by findDocViews, unlike
     * allPageKeepers, which asks the layout strategy.
     */
    private val attachedPageKeepers
        get() = findDocViews()
            .flatMapSequence { it.keeper.pageKeepers }

    /**
     * Null without a strategy. Otherwise it is the strategy's range widened by one page on each
     * side and clipped to the current doc. For example, pages 3..4 in a 5-page doc become 2..5,
     * which is clipped to 2..4.
     */
    private val visiblePages get() = layoutStrategy?.getPageRange(scrollPos)?.let { pages ->
        // one page of margin on each side, limited to the pages of the current doc
        IntRange(pages.first - 1, pages.last + 1).let { desiredPageRange ->
            (0 until currentDoc.pageCount).let { validPageRange ->
                IntRange(
                    start = maxOf(desiredPageRange.first, validPageRange.first),
                    endInclusive = minOf(desiredPageRange.last, validPageRange.last)
                )
            }
        }
    }

    /**
     * Derived from the child doc views.
     * Their flags are reset to false when the DocContainer gets a new touch event.
     */
    override val inputEventProcessed: Boolean
        get() = childrenInputEventProcessed()

    /**
     * With None, navigate sets the end fraction and refreshes at once. Any other mode starts
     * scrollAnimator and is also passed to applyLayout.
     */
    var animationMode = AnimationMode.None

    /**
     * Applied to the animator each time attachAnimator runs.
     */
    private val pageFlipDuration = if (FeatureFlags.Pdf.longPageFlippingAnimations) 1000L else 250L

    /**
     * Changed only by setCurrentDocIndex. currentDoc indexes docs directly, so it throws when docs
     * is empty or the index is out of range.
     */
    private var docIndex: Int = 0
    val currentDocIndex: Int get() = docIndex
    val currentDoc: Doc<Page> get() = docs[docIndex]

    constructor(context: Context) : super(context) {
        setWillNotDraw(false) // we want onDraw to be called
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setWillNotDraw(false) // we want onDraw to be called
    }

    /**
     * Clearing lastReportedScrollPos makes the next onLayout report the page range again. docIndex
     * is kept, and invalidateLayout skips work if it no longer fits the new list.
     */
    var docs: List<Doc<Page>> = emptyList()
        set(value) {
            field = value
            lastReportedScrollPos = null
            invalidateLayout()
        }

    private var strategy: LayoutStrategy? = null
    val layoutStrategy: LayoutStrategy?
        get() = strategy

    /**
     * The page is read through the old strategy before the swap, so the new strategy can turn it
     * into its own ScrollPos. On the first assignment no page is restored and scrollPos stays as
     * it was.
     */
    fun setLayoutStrategy(newStrategy: LayoutStrategy) {
        val oldPage = if (strategy != null) page else null
        strategy = newStrategy
        lastReportedScrollPos = null
        newStrategy.allPageKeepers().forEach { it.reset() }
        oldPage?.let { scrollToPage(it) }
    }

    /**
     * Animated between the start and end factors computed in navigate. It is reset to 0 whenever a
     * commit changes the position index.
     */
    private var scrollFraction: Float = 0f

    private var scrollAnimator = createAnimator {
        attachAnimator(this)
    }

    /**
     * Invoked when the page or doc changes (by swipe or programmatically).
     * Not invoked during an animation.
     */
    var onNavigated: (pageIndex: Int, docIndex: Int) -> Unit = { _, _ -> }

    private var scrollPos: ScrollPos = defaultPos
        set(value) {
            field = value
            if (isLoggable(DEBUG, "pdf")) logMultiline(DEBUG, "pdf", "new scroll pos: $value")
        }
    // Position updates that are pending until the animation ends
    private val navSteps = LinkedList<NavStep>()

    // provides events associated with page flips
    var onPagesChange: (range: IntRange) -> Unit = { }

    /**
     * Receives SKIPPED and HAPPENED when the doc actually changes, and HAPPENING_* when a step
     * reaches the first or last position of a doc.
     */
    var navigationEvents: (DocNavigationEvent) -> Unit = { }

    /**
     * Holds a doc index, not a page, and is compared with docIndex in onLayout.
     */
    private var lastReportedPage: Int? = null
    private var lastReportedScrollPos: ScrollPos? = null

    var onLayout: () -> Unit = { }

    /**
     * Null without a strategy; refreshPage and scrollToPage use it with !! only after checking for
     * one.
     */
    val page: Int? get() = layoutStrategy?.getPageIndex(scrollPos)

    /**
     * Starts from the committed scrollPos, applies each queued step through stepTo in order, then
     * optionally applies one more step without queuing it. For example, position P with queue [A]
     * and extra step B gives stepTo(stepTo(P, A), B). A strategy must be set.
     */
    private fun computeScrollPos(additionalNavStep: NavStep? = null): ScrollPos =
        navSteps.fold(scrollPos) { acc, navStep ->
            layoutStrategy!!.stepTo(acc, navStep, currentDoc, size)
        }.let { scrollPos ->
            additionalNavStep?.let {
                layoutStrategy!!.stepTo(scrollPos, it, currentDoc, size)
            } ?: scrollPos
        }

    /**
     * Each animation frame stores the fraction and requests a layout, so applyLayout moves the
     * pages. The end callback commits the queued steps through refreshPage.
     */
    private fun attachAnimator(animator: ValueAnimator) {
        animator.duration = pageFlipDuration
        animator.addUpdateListener {
            scrollFraction = (it.animatedValue as Float)
            requestLayout()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                refreshPage()
            }
        })
    }

    /**
     * Listeners are removed before cancel() because cancelling a ValueAnimator notifies
     * onAnimationEnd, which would otherwise run refreshPage. attachAnimator then sets the duration
     * and listeners again.
     */
    private fun restartAnimator(animator: ValueAnimator) {
        animator.removeAllListeners()
        animator.cancel()
        attachAnimator(animator)
    }

    /**
     * Finds the next doc that has a viewable page.
     *
     * @return Pair with the first element being the selectable index, and second element being the
     * list of skipped docs
     */
    private fun findNextValidDoc(skipBackwards: Boolean = false, nextDoc: Int? = null): Pair<Int?, List<Doc<Page>>> {
        // With nextDoc given, the search includes that index. Otherwise it starts one past
        // docIndex in the chosen direction. For page counts [3,0,0,2] searching forward from doc
        // 0, it returns (3, [doc1, doc2]). An empty range, such as going backward from doc 0,
        // returns (null, []).
        val oldIndex = nextDoc ?: if (skipBackwards) docIndex - 1 else docIndex + 1
        val range = if (skipBackwards) oldIndex downTo 0 else oldIndex until docs.size
        val skipped = mutableListOf<Doc<Page>>()
        for (index in range) {
            // Check selectability by page count > 0 (simplest check for viewable)
            if (docs[index].pageCount > 0) {
                return index to skipped
            }
            skipped.add(docs[index])
        }
        return null to skipped
    }

    private fun findValidDocIndex(skipBackwards: Boolean = false, nextDoc: Int? = null): Int? =
        findNextValidDoc(skipBackwards, nextDoc).first

    /**
     * Does nothing without a strategy or without pending steps. Otherwise it folds the queue into
     * scrollPos, clamps the result to the current doc's bounds and empties the queue.
     */
    @Synchronized
    private fun commitScrollPos() {
        (layoutStrategy ?: return).let { layoutStrategy ->
            if (navSteps.isNotEmpty()) {
                scrollPos.let { scrollPos ->
                    val oldAlignmentPos = scrollPos.index

                    val maxPos = layoutStrategy.getInitialPos(currentDoc, size)
                    // The position is kept within [defaultPos, getInitialPos] for the current
                    // doc.
                    this.scrollPos = computeScrollPos().coerceIn(defaultPos, maxPos)

                    // The animator's fraction survives a commit only while the position index
                    // stays the same.
                    if (oldAlignmentPos != this.scrollPos.index)
                        scrollFraction = 0f
                }
                navSteps.clear()
            }
        }
    }

    /**
     * Runs at animation end, or directly when there is no animation. It commits, re-prepares the
     * layout and reports the resulting page.
     */
    private fun refreshPage() {
        layoutStrategy ?: return
        // Update the scroll pos after navigation is done
        commitScrollPos()
        invalidateLayout()
        notifyNavigated(page!!)
    }

    private fun notifyNavigated(page: Int) {
        onNavigated(page, docIndex)
    }

    /**
     * SKIPPED is sent, with the doc that was current before the switch, when docs were skipped or
     * no target exists. Going backward lands on the target's last page and going forward lands on
     * its first page, then HAPPENED follows.
     */
    private fun setToNextValidDoc(isBackwardsNav: Boolean = false) {
        layoutStrategy ?: return
        findNextValidDoc(isBackwardsNav).let { (nextDoc, skipped) ->
            if (nextDoc == null || skipped.isNotEmpty())
                navigationEvents(DocNavigationEvent(DocNavigationEvent.Type.SKIPPED, currentDoc, skipped))
            nextDoc?.let {
                setCurrentDocIndex(it)
                scrollToPage(if (isBackwardsNav) currentDoc.pageCount - 1 else 0)
                navigationEvents(DocNavigationEvent(DocNavigationEvent.Type.HAPPENED, currentDoc))
            }
        }
    }

    /**
     * Announces a doc change before it happens, naming the doc that would be reached.
     * HAPPENING_SKIP is sent when no viewable doc lies in that direction.
     */
    private fun dispatchHappeningEvent(skipBackwards: Boolean = false) {
        findNextValidDoc(skipBackwards).let { (nextValidDoc, skipped) ->
            if (nextValidDoc == null) {
                navigationEvents(DocNavigationEvent(DocNavigationEvent.Type.HAPPENING_SKIP, currentDoc, skipped))
            } else {
                navigationEvents(
                        DocNavigationEvent(
                                type = if (skipBackwards) DocNavigationEvent.Type.HAPPENING_BACKWARD
                                else DocNavigationEvent.Type.HAPPENING_FORWARD,
                                doc = docs[nextValidDoc],
                                skippedDocs = skipped
                        )
                )
            }
        }
    }

    /**
     * Skipped without a strategy or when docIndex does not fit docs. Otherwise it gives the
     * strategy the page count, committed position and fraction before requesting a layout.
     */
    fun invalidateLayout() {
        layoutStrategy ?: return
        if (docs.size <= docIndex || docIndex < 0)
            return
        layoutStrategy!!.prepareLayout(this, currentDoc.pageCount, scrollPos, scrollFraction)
        requestLayout()
    }

    private val separatorPaint = createPaint {
        color = context.contextColor(R.color.page_separator)
        strokeWidth = 4f
    }

    /**
     * The separator is drawn after the children so it lies on top of them, across the middle of
     * the view.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        when (layoutStrategy?.getSeparator()) {
            SeparatorLine.Horizontal -> {
                val lineY = height.toFloat() / 2
                canvas.drawLine(0f, lineY, width.toFloat(), lineY, separatorPaint)
            }
            SeparatorLine.Vertical -> {
                val lineX = width.toFloat() / 2
                canvas.drawLine(lineX, 0f, lineX, height.toFloat(), separatorPaint)
            }
            else -> { }
        }
    }

    /**
     * The child flags are cleared before dispatch, so inputEventProcessed reflects only this
     * event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val tag = DocContainerView::class.java.simpleName
        val actionText = "dispatchTouchEvent"

        logTouchStart(tag, actionText, ev, 1)

        findDocViews().forEach { docView -> docView.inputEventProcessed = false }

        return logTouchResult(tag, actionText, ev, 1, super.dispatchTouchEvent(ev))
    }

    /**
     * Only logs around the default handling, at depth 2 compared with depth 1 in
     * dispatchTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val tag = DocContainerView::class.java.simpleName
        val actionText = "onInterceptTouchEvent"

        logTouchStart(tag, actionText, ev, 2)

        return logTouchResult(tag, actionText, ev, 2, super.onInterceptTouchEvent(ev))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val tag = DocContainerView::class.java.simpleName
        val actionText = "onTouchEvent"

        logTouchStart(tag, actionText, ev, 2)

        return logTouchResult(tag, actionText, ev, 2, super.onTouchEvent(ev))
    }

    /**
     * An UNSPECIFIED mode, as given by scrolling parents, throws an exception. The view takes
     * exactly the given sizes, and children are measured only when the current doc has pages.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED)
            throw IllegalStateException("$TAG must be used with fixed dimensions (e.g. match_parent)")

        val wantedWidth = MeasureSpec.getSize(widthMeasureSpec)
        val wantedHeight = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(wantedWidth, wantedHeight)

        if (docIndex < docs.size) {
            // we need a page count to know the layout
            // (and a strategy to perform it)
            if (currentDoc.pageCount > 0) {
                layoutStrategy?.measureViews(this, currentDoc, scrollPos, wantedWidth, wantedHeight)
            }
        }
    }

    /**
     * An IllegalArgumentException from the strategy is logged and swallowed, which also skips the
     * onLayout callback and the page-range report for that pass.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (docs.size <= docIndex) return
        layoutStrategy ?: return

        try {
            layoutStrategy!!.applyLayout(this, currentDoc, scrollPos, scrollFraction, l, t, r, b, animationMode)
            onLayout.invoke()

            val reportedPage = lastReportedPage
            // onPagesChange fires only when the doc or the committed position differs from the
            // last report, not on every layout pass.
            if (reportedPage == null || reportedPage != docIndex || lastReportedScrollPos != scrollPos) {
                lastReportedPage = docIndex
                lastReportedScrollPos = scrollPos
                onPagesChange(visiblePages ?: IntRange.EMPTY)
            }
        } catch (e: IllegalArgumentException) {
            printException(ERROR, e)
        }
    }

    val allPageKeepers: Sequence<DocPageKeeper>
        get() = layoutStrategy?.allPageKeepers() ?: emptySequence()

    /**
     * Keeps only the attached keepers whose current page lies in the widened visible range.
     */
    val visiblePageKeepers: Sequence<DocPageKeeper>
        get() {
            val visiblePages = visiblePages ?: return emptySequence()
            return attachedPageKeepers.filter { it.currentPageId in visiblePages }
        }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)

        if (child is DocView) {
            for (pageKeeper in child.keeper.pageKeepers) {
                // The actions are looked up when the keeper completes, using the page it holds at
                // that moment, so actions added later still apply.
                pageKeeper.onComplete = {
                    pageActions[pageKeeper.currentPageId]?.forEach { (_, action) ->
                        action(pageKeeper)
                    }
                }
            }
        }
    }

    /**
     * Maps page index to action id to action. Reusing an id for the same page replaces the earlier
     * action.
     */
    private val pageActions: MutableMap<Int, MutableMap<Int, (DocPageKeeper) -> Unit>> = mutableMapOf()

    /**
     * Besides being stored for future completions, the action runs at once on keepers that already
     * show that page.
     */
    fun addPageAction(pageIndex: Int, actionId: Int, action: (DocPageKeeper) -> Unit) {
        pageActions.getOrPut(pageIndex) { mutableMapOf() }[actionId] = action

        // might already be present
        visiblePageKeepers
            .filter { it.currentPageId == pageIndex }
            .forEach { visiblePageKeeper ->
                action(visiblePageKeeper)
            }
    }

    /**
     * The tentative position includes the new step. If it falls outside the current doc, the step
     * is dropped and the view moves to the neighbouring viewable doc. Otherwise the step is queued
     * and animated.
     */
    fun navigate(navStep: NavStep) {
        if (docs.isEmpty()) return
        layoutStrategy ?: return

        val size = this.size
        val navigationBackwards = navStep.isBackward
        val scrollAnimatorActive = scrollAnimator.isRunning

        val newScrollPos = computeScrollPos(navStep)
        // The animator is restarted only when a target doc exists, which stops a running flip
        // before the doc changes.
        if (newScrollPos < defaultPos) {
            // out of bounds, switch to the previous doc
            if (findValidDocIndex(true) != null && scrollAnimatorActive) {
                restartAnimator(scrollAnimator)
            }

            if (docIndex > 0) {
                setToNextValidDoc(true)
            }

            return
        }

        // getInitialPos serves as the upper bound of positions in the current doc, as in
        // commitScrollPos.
        val maxPos = layoutStrategy!!.getInitialPos(currentDoc, size)

        if (isLoggable(DEBUG, "strat")) logMultiline(DEBUG, "strat", "trying $scrollPos -> $newScrollPos ($maxPos)")

        if (newScrollPos > maxPos) {
            if (findValidDocIndex(false) != null && scrollAnimatorActive) {
                restartAnimator(scrollAnimator)
            }

            if (docIndex < docs.size - 1)
                setToNextValidDoc(false)

            return
        }

        // Restarting cancels without refreshPage, so steps queued by the interrupted flip are
        // committed here. The factors below then start from the latest position.
        if (scrollAnimatorActive) {
            restartAnimator(scrollAnimator)
        }
        // commit pending steps before queuing the new one
        commitScrollPos()

        navSteps.add(navStep)

        // Reaching the first position going backward, or the last position going forward,
        // announces the upcoming doc change in advance.
        if (newScrollPos == defaultPos && navigationBackwards && docIndex > 0) {
            dispatchHappeningEvent(true)
        } else if (newScrollPos == maxPos && !navigationBackwards && docIndex < docs.size - 1) {
            dispatchHappeningEvent(false)
        }

        // A backward step into a lower index starts from a full fraction, and a forward step into
        // a higher index ends at one. For example, going forward from index 2 to index 3 animates
        // from fractionOf(current) to 1.
        val startFactor = if (navigationBackwards && (newScrollPos.index < scrollPos.index)) {
            1f
        } else {
            layoutStrategy!!.fractionOf(currentDoc, scrollPos, size)
        }
        val endFactor = if (!navigationBackwards && (newScrollPos.index > scrollPos.index)) {
            1f
        } else {
            layoutStrategy!!.fractionOf(currentDoc, newScrollPos, size)
        }

        if (isLoggable(DEBUG, "strat")) logMultiline(DEBUG, "strat", "$scrollPos -> $newScrollPos ($navStep), factors: $startFactor -> $endFactor")
        // Backward steps commit at once, so layout already uses the new position while the
        // fraction moves. Forward steps stay queued until the animation ends.
        if (navigationBackwards)
            commitScrollPos()
        if (navigationBackwards || scrollAnimatorActive)
            invalidateLayout()

        if (animationMode != AnimationMode.None) {
            scrollAnimator.setFloatValues(startFactor, endFactor)
            scrollAnimator.start()
        } else {
            scrollFraction = endFactor
            refreshPage()
        }
    }

    /**
     * Throws when docs is empty or no doc has pages. For page counts [2,0,0] and newIndex 5, the
     * index is clamped to 2, the forward search fails, and the backward search returns (0, [doc2,
     * doc1]). It resets the position, queue and fraction but neither invalidates the layout nor
     * calls onNavigated.
     */
    fun setCurrentDocIndex(newIndex: Int) {
        if (docs.isEmpty()) throw Exception("There are no docs in this setlist. Docs is empty.")

        val newDocIndex = newIndex.coerceIn(0, docs.size - 1)

        if (docs[newDocIndex].pageCount < 1) {
            val (next, skipped) = this.findNextValidDoc(false, newDocIndex).let {
                if (it.first == null) {
                    this.findNextValidDoc(true, newDocIndex)
                } else {
                    it
                }
            }

            if (next == null)
                throw Exception("There are no viewable docs in this setlist. size=${docs.size}, idx=$newDocIndex")

            docIndex = next
            navigationEvents(DocNavigationEvent(DocNavigationEvent.Type.SKIPPED, currentDoc, skipped))
        } else {
            docIndex = newDocIndex
        }

        navSteps.clear()
        scrollPos = defaultPos
        scrollFraction = 0f
        layoutStrategy?.recycleViews(this)
    }

    /**
     * Set scroll information to scroll to specific page of the current doc
     */
    fun scrollToPage(page: Int) {
        // The page is clamped to the current doc, converted by the strategy and bounded like a
        // commit. The fraction is then taken from the resulting position before layout and
        // onNavigated.
        val layoutStrategy = layoutStrategy ?: return

        this.scrollPos = layoutStrategy.toScrollPos(page.coerceIn(0, currentDoc.pageCount - 1))
                .coerceIn(defaultPos, layoutStrategy.getInitialPos(currentDoc, size))
        scrollFraction = layoutStrategy.fractionOf(currentDoc, scrollPos, size)
        invalidateLayout()
        notifyNavigated(this.page!!)
    }

    companion object {
        private val TAG = DocContainerView::class.java.simpleName
    }
}
