/*
 * Lays out document pages in a DocContainerView using a fixed pool of DocView instances for each
 * DocViewType, shown as the previous, current and next scroll positions placed side by side.
 * attach() stores the factories, clears the parent and fills the pool through prefetchTypes.
 * prepareLayout() then picks views for the three states through updateStates, measureViews sizes
 * each attached view by its type, and applyLayout() positions them through doLayout and
 * layoutState. Views are reused least-recently-used in obtainViewState, which only takes from and
 * returns to the pool, so an empty pool for a type raises an exception. create() maps orientation
 * and viewer mode to a strategy object.
 */
package com.lantato.core.docview.container.strategies

import android.graphics.Matrix
import android.graphics.PointF
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import com.lantato.core.MutablePair
import com.lantato.core.docview.AnimationMode
import com.lantato.core.docview.Doc
import com.lantato.core.docview.DocView
import com.lantato.core.docview.LandscapeViewerMode
import com.lantato.core.docview.Page
import com.lantato.core.docview.PortraitViewerMode
import com.lantato.core.docview.container.DocContainerView
import com.lantato.core.docview.container.DocPageKeeper
import com.lantato.core.docview.container.DocViewKeeper
import com.lantato.core.docview.container.DocViewType
import com.lantato.core.docview.container.OnePageDocViewKeeper
import com.lantato.core.docview.container.TwoPageDocViewKeeper
import com.lantato.core.docview.container.findDocViews
import com.lantato.core.ext.android.identityHashCodeHexString
import com.lantato.core.ext.android.javaClassSimpleName
import com.lantato.core.ext.android.sizeF
import com.lantato.core.ext.android.geometry.size
import com.lantato.core.ext.common.yesNo
import com.lantato.core.ext.common.collections.flatMapSequence
import com.lantato.core.ext.common.collections.singletonRange
import com.lantato.core.logging.logMultiline
import com.lantato.core.logging.logWithTag
import java.util.EnumMap
import java.util.LinkedList
import kotlin.math.max
import kotlin.math.roundToInt

abstract class LayoutStrategy {
  companion object {
    /**
     * Only the mode matching the landscape flag is consulted; the other is ignored. SingleStrategy
     * and FitToWidthStrategy serve both orientations.
     */
    fun create(
      landscape: Boolean,
      portraitMode: PortraitViewerMode,
      landscapeMode: LandscapeViewerMode
    ): LayoutStrategy {
      return if (landscape) when (landscapeMode) {
        LandscapeViewerMode.Single -> SingleStrategy
        LandscapeViewerMode.Double -> LandscapeDoubleStrategy
        LandscapeViewerMode.DoubleInPlace -> LandscapeDoubleInPlaceStrategy
        LandscapeViewerMode.FitToWidth -> FitToWidthStrategy
        LandscapeViewerMode.SinglePageTurn -> LandscapeSinglePageTurnStrategy
        LandscapeViewerMode.Half -> LandscapeHalfStrategy
      } else when (portraitMode) {
        PortraitViewerMode.Single -> SingleStrategy
        PortraitViewerMode.FitToWidth -> FitToWidthStrategy
        PortraitViewerMode.Half -> PortraitHalfStrategy
        PortraitViewerMode.HalfInPlace -> PortraitHalfInPlaceStrategy
      }
    }
  }

  /**
   * By default each scroll position shows one page, so its index is the page index.
   */
  open fun getPageIndex(scrollPos: ScrollPos): Int = scrollPos.index

  open fun getSeparator() = SeparatorLine.Off

  /**
   * Two-page view types get two page keepers built for the same view, all others one; the keeper
   * is stored on the view so later code reaches its pages through view.keeper.
   */
  private fun createView(viewType: DocViewType): DocView {
    val view = viewFactory()
    val viewKeeper: DocViewKeeper = if (viewType.twoPage) TwoPageDocViewKeeper(
      viewType, view, pageKeeperFactory(view), pageKeeperFactory(view)
    ) else OnePageDocViewKeeper(viewType, view, pageKeeperFactory(view))
    view.keeper = viewKeeper
    return view
  }

  /**
   * Fits one page (or the top or bottom half of its height) into the view and hands it to the
   * first page keeper; the translation callback receives the fit matrix and the fitted size, so a
   * caller can position the page from the size it will actually occupy.
   */
  protected fun DocView.setupOnePageKeeper(
    view: DocView,
    doc: Doc<Page>,
    pageOffset: Int,
    translation: (Matrix, SizeF) -> PointF = { _, _ -> PointF(0f, 0f) },
    type: DocPageKeeper.Type = DocPageKeeper.Type.SINGLE,
    isBottomHalf: Boolean = false,
    isLandscapeHalf: Boolean = false,
    isPortraitHalf: Boolean = false,
    page: Page? = null
  ) {
    logWithTag(
      Log.DEBUG,
      "TOS",
      "setupOnePageKeeper: pageNumber = $pageOffset, type = $type, isBottomHalf = $isBottomHalf, isLandscapeHalf = $isLandscapeHalf, isPortraitHalf = $isPortraitHalf"
    )

    val viewSize = view.sizeF
    keeper.setContentSize(viewSize)

    // A page passed in explicitly takes precedence over looking one up by offset.
    val thePage = page ?: doc.getPage(pageOffset)
    // A portrait half shows only half of the page's height.
    val pageSize = if (isPortraitHalf) {
      val fullSize = thePage.bounds.size()
      SizeF(fullSize.width, fullSize.height / 2.0f)
    } else {
      thePage.bounds.size()
    }

    // Matrix and fitted size come from the same inputs, so the translation callback sees
    // consistent values.
    val matrix = LayoutStrategyHelper.fitMatrix(pageSize, viewSize, thePage.scale)
    val fittedSize = LayoutStrategyHelper.fitSize(pageSize, viewSize, thePage.scale)
    keeper.pageKeepers[0].setup(
      thePage,
      type,
      isBottomHalf,
      translation(matrix, fittedSize),
      matrix
    )
    // The view may have been hidden by replace(), so it is raised above its siblings and made
    // visible again here.
    view.bringToFront()
    view.visibility = View.VISIBLE
  }

  /**
   * Assigns the page at [pageIndex] of [doc] to [view]'s page keepers.
   */
  protected open fun layoutView(view: DocView, doc: Doc<Page>, pageIndex: Int) {
    view.setupOnePageKeeper(view, doc, pageIndex)
  }

  /**
   * False until attach() has filled the pool; prepareLayout() does nothing while it is false.
   */
  private var attached = false

  /**
   * The three states change only through the update functions, so a view that is replaced is
   * hidden.
   */
  var currentState: DocViewState? = null
    private set

  var nextState: DocViewState? = null
    private set

  var prevState: DocViewState? = null
    private set

  // Set when prepareLayout() ran on a container with zero width and height; applyLayout() then
  // posts a new layout pass instead of laying out.  This flag is cleared in prepareLayout().
  private var pendingLayout = false

  /** An error logger. */
  private lateinit var logger: (Exception) -> Unit

  private lateinit var viewFactory: () -> DocView

  private lateinit var pageKeeperFactory: (DocView) -> DocPageKeeper

  /**
   * For each view type, a queue of pairs of (assigned scroll position or null, view); the head is
   * the least recently used entry and the tail the most recent.
   */
  private val viewCache = EnumMap<DocViewType, LinkedList<MutablePair<Int?, DocView>>>(
    DocViewType::class.java
  )

  private val lock = Any()

  /**
   * prefetchTypes and updateStates dereference this with !!, so it must be non-null by the time
   * they run.
   */
  protected open val type: DocViewType?
    get() = viewType

  // Pre-creates cached views; by default three of the strategy's view type.
  protected open fun prefetchTypes(cache: (type: DocViewType, count: Int) -> Unit) {
    cache(type!!, 3)
  }

  private var viewType: DocViewType? = null

  /** Hides this state's view if [other] shows a different one, and returns [other]. */
  fun DocViewState?.replace(other: DocViewState?): DocViewState? {
    // The old view is hidden only when the new state uses a different view, so reusing the same
    // view for a new state does not hide it; a null receiver hides nothing.
    if (this?.view != other?.view) {
      this?.view?.visibility = View.INVISIBLE
    }
    return other
  }

  fun updateCurrentState(view: DocViewState?) {
    currentState = currentState.replace(view)
  }

  fun updatePrevState(view: DocViewState?) {
    prevState = prevState.replace(view)
  }

  fun updateNextState(view: DocViewState?) {
    nextState = nextState.replace(view)
  }

  /**
   * The factories must be stored before reset() and the prefetch, because createView uses them;
   * attached is set only after the pool is filled, since reset() clears it. Prefetched views are
   * not added to the parent here; obtainViewState adds them on first use.
   */
  fun attach(
    parent: DocContainerView,
    logger: (Exception) -> Unit,
    viewFactory: () -> DocView,
    pageKeeperFactory: (DocView) -> DocPageKeeper
  ) {
    this.logger = logger
    this.viewFactory = viewFactory
    this.pageKeeperFactory = pageKeeperFactory
    reset(parent)
    // With the default prefetchTypes the strategy's type gets three views, one each for the
    // previous, current and next states.
    prefetchTypes { type, count ->
      for (i in 0 until count) {
        if (viewCache[type] == null) {
          viewCache[type] = LinkedList()
        }
        viewCache[type]?.add(MutablePair(null, createView(type)))
      }
    }
    attached = true
  }

  /**
   * Fits each page into half the view width and shifts the right page by half the view width. For
   * the last page only the left keeper is set and the right one is reset: with 5 pages, offset 4
   * shows page 4 alone, while offset 3 shows pages 3 and 4.
   */
  protected fun DocView.setupTwoPageKeeper(
    view: DocView,
    doc: Doc<Page>,
    pageOffset: Int
  ) {
    logMultiline(Log.DEBUG, "TOS",
      "setupTwoPageKeeper: $pageOffset of 0..${doc.pageCount - 1} (would reset right page: ${(pageOffset == doc.pageCount - 1).yesNo()})"
    )
    val viewSize = view.sizeF
    val halfPageRectSize = viewSize.run { SizeF(width / 2, height) }
    keeper.setContentSize(viewSize)
    val leftPage = doc.getPage(pageOffset)
    val leftPageSize = leftPage.bounds.size()
    if (pageOffset == doc.pageCount - 1) {
      keeper.pageKeepers[0].setup(
        leftPage,
        DocPageKeeper.Type.LEFT,
        translation = PointF(0f, 0f),
        layoutMatrix = LayoutStrategyHelper.fitMatrix(leftPageSize, halfPageRectSize, leftPage.scale)
      )
      keeper.pageKeepers[1].reset()
    } else {
      val rightPage = doc.getPage((pageOffset + 1))
      val rightPageSize = rightPage.bounds.size()
      keeper.pageKeepers[0].setup(
        leftPage,
        DocPageKeeper.Type.LEFT,
        translation = PointF(0f, 0f),
        layoutMatrix = LayoutStrategyHelper.fitMatrix(leftPageSize, halfPageRectSize, leftPage.scale)
      )
      keeper.pageKeepers[1].setup(
        rightPage,
        DocPageKeeper.Type.RIGHT,
        translation = PointF(view.width / 2f, 0f),
        layoutMatrix = LayoutStrategyHelper.fitMatrix(rightPageSize, halfPageRectSize, rightPage.scale)
      )
    }
    view.bringToFront()
    view.visibility = View.VISIBLE
  }

  /**
   * Refreshes the view states for [scrollPos], or, if [parent] has no size yet, marks the layout
   * as pending so that the next [applyLayout] posts a new layout pass.
   */
  fun prepareLayout(parent: DocContainerView, pageCount: Int, scrollPos: ScrollPos, translation: Float) {
    // Cleared first so an earlier zero-size pass does not keep deferring layout; when not attached
    // the flag stays false and the states are left unchanged.
    pendingLayout = false
    if (!attached) {
      return
    }
    // Only a container with both dimensions zero counts as not yet sized.
    if (parent.width == 0 && parent.height == 0) {
      pendingLayout = true
    } else {
      updateStates(parent, pageCount, scrollPos, translation)
    }
  }

  /**
   * The scroll position for the page at [pageOffset].  Subclasses can override.
   */
  open fun toScrollPos(pageOffset: Int): ScrollPos = ScrollPos(pageOffset)

  /**
   * True when scrollPos maps to the same page as the last page's position, meaning there is
   * nothing after it; with the default mapping and 10 pages, index 9 gives true and no next state.
   */
  protected open fun isSameRow(scrollPos: ScrollPos, pageCount: Int): Boolean {
    val pos = pageCount - 1
    return getPageIndex(scrollPos) == getPageIndex(toScrollPos(pos))
  }

  /**
   * States store raw scroll indices; layoutState later converts them to page indices with
   * getPageIndex. A next state exists unless at the last row, a previous one only for index above
   * zero.
   */
  protected open fun updateStates(
    parent: DocContainerView,
    pageCount: Int,
    scrollPos: ScrollPos,
    translation: Float
  ) {
    val pos = scrollPos.index
    updateCurrentState(
      obtainViewState(parent, pos, type!!)
    )
    updateNextState(
      if (!isSameRow(scrollPos, pageCount)) {
        obtainViewState(parent, scrollPos.index + 1, type!!)
      } else {
        null
      }
    )
    updatePrevState(
      if (scrollPos.index > 0) {
        obtainViewState(parent, scrollPos.index - 1, type!!)
      } else {
        null
      }
    )
  }

  /**
   * Example: with queue [(0,A),(1,B),(2,C)], asking for 1 yields B and the queue becomes
   * [(0,A),(2,C),(1,B)]; asking for 3 polls A, clears its pages, and the queue becomes
   * [(1,B),(2,C),(3,A)]. A missing or empty queue for the type throws.
   */
  fun obtainViewState(parent: DocContainerView, pos: Int, type: DocViewType): DocViewState {
    logMultiline(Log.DEBUG, "strat", "Base.doRefresh: popping $pos / $type")

    // Reuse the view already showing [pos] and move it to the end of the queue; otherwise take the
    // least recently used view and assign it to [pos].
    val view = viewCache[type]?.let { queue ->
      queue.withIndex().firstOrNull { it.value.first == pos }?.let { (index, pair) ->
        val cached = pair.second
        // Moving the hit to the tail marks it most recently used, so later polls take other views
        // first.
        queue.add(queue.removeAt(index))
        cached
      }
    } ?: viewCache[type]?.poll()?.second?.also { view ->
      view.keeper.resetPages()
      (view.parent as? ViewGroup)?.let { viewParent ->
        if (viewParent != parent) {
          viewParent.removeView(view)
          parent.addView(view)
        }
      } ?: parent.addView(view)
      viewCache[type]?.add(MutablePair(pos, view))
    } ?: throw Exception("Panic: Cache exhaustion.")

    return DocViewState(view, pos)
  }

  /**
   * The range of page indices shown at [scrollPos].
   */
  open fun getPageRange(scrollPos: ScrollPos): IntRange = singletonRange(getPageIndex(scrollPos))

  /**
   * Removes every child of parent and empties the pool, so obtainViewState throws until attach()
   * refills it; nulling the states hides their views first.
   */
  open fun reset(parent: DocContainerView) {
    attached = false
    parent.removeAllViews()
    viewCache.clear()
    updateCurrentState(null)
    updateNextState(null)
    updatePrevState(null)
  }

  /**
   * Lays out the current view, shifted by [translationX] unless stacking, and its neighbours.
   */
  protected open fun doLayout(
    doc: Doc<Page>,
    scrollPos: ScrollPos,
    translationX: Float,
    l: Int,
    t: Int,
    r: Int,
    b: Int,
    animationMode: AnimationMode
  ) {
    // translationX is a fraction of the width: width 1000 and 0.25 give 250, so the current view
    // spans l-250..r-250 and the next starts at r+1-250. In Stack mode the current view stays put
    // while the next one slides over it; the previous view never moves.
    val width = r - l
    val translation = (width * translationX).toInt()
    if (animationMode == AnimationMode.Stack) {
      layoutState(currentState, doc, l, t, r, b)
    } else {
      layoutState(currentState, doc, l - translation, t, r - translation, b)
    }
    layoutState(nextState, doc, r + 1 - translation, t, r + width + 1 - translation, b)
    layoutState(prevState, doc, l - width - 1, t, l - 1, b)
  }

  /**
   * Lays out the views, or posts a new layout pass if the last [prepareLayout] found no size.
   */
  fun applyLayout(
    parent: DocContainerView,
    doc: Doc<Page>,
    scrollPos: ScrollPos,
    translationX: Float,
    l: Int,
    t: Int,
    r: Int,
    b: Int,
    animationMode: AnimationMode
  ) {
    // Posting lets invalidateLayout run after the current layout pass completes; the flag stays
    // set until the next prepareLayout().
    if (pendingLayout) {
      // Post to handler to enqueue after current layout calls be completed
      parent.post {
        parent.invalidateLayout()
      }
    } else {
      doLayout(doc, scrollPos, translationX, l, t, r, b, animationMode)
    }
  }

  /**
   * Null states are skipped. The stored position is mapped through getPageIndex so subclasses that
   * show several positions per page pick the right page.
   */
  protected fun layoutState(
    viewState: DocViewState?,
    doc: Doc<Page>,
    l: Int,
    t: Int,
    r: Int,
    b: Int
  ) {
    if (viewState != null) {
      val (view, pos) = viewState
      view.layout(l, t, r, b)
      layoutView(view, doc, getPageIndex(ScrollPos(pos)))
    }
  }

  /**
   * Calculate the height of a scaled [pageSize] as if it's been fitted to [viewSize]'s width.
   */
  fun fitHeightToView(pageSize: SizeF, viewSize: Size) =
    pageSize.run { fitHeightToView(width, height, viewSize.width, viewSize.height) }

  /**
   * Scales content height to the view width, never below the view height: content 600x800, view
   * 1080x1920 gives 1440, so 1920 is returned.
   */
  fun fitHeightToView(
    contentWidth: Float,
    contentHeight: Float,
    viewWidth: Int,
    viewHeight: Int
  ) = max(viewHeight, ((contentHeight / contentWidth) * viewWidth).roundToInt())

  /**
   * Uses FitToWidthStrategy's page mapping whatever the current strategy is.
   */
  fun fitHeightOfPage(doc: Doc<Page>, scrollPos: ScrollPos, viewSize: Size) =
    fitHeightToView(doc.getPageSize(FitToWidthStrategy.getPageIndex(scrollPos)), viewSize)

  /**
   * By default the view opens at the last page.
   */
  open fun getInitialPos(doc: Doc<Page>, viewSize: Size): ScrollPos = toScrollPos(doc.pageCount - 1)

  open fun getLastSubscreen(doc: Doc<Page>, scrollPos: ScrollPos, viewSize: Size): Int = 0

  /**
   * Covers every pooled view, including those with no assigned position.
   */
  fun allPageKeepers(): Sequence<DocPageKeeper> =
    viewCache.values.asSequence().flatten().flatMapSequence { entry ->
      entry.second.keeper.pageKeepers
    }

  override fun toString() =
    "${javaClassSimpleName()}@${identityHashCodeHexString()}{attached=$attached}"

  /**
   * Measure every [DocView] in [parent] according to its [DocViewType].
   */
  fun measureViews(
    parent: DocContainerView,
    doc: Doc<Page>,
    scrollPos: ScrollPos,
    width: Int,
    height: Int
  ) {
    val fullViewW = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
    val halfViewW = View.MeasureSpec.makeMeasureSpec(width / 2, View.MeasureSpec.EXACTLY)
    val fullViewH = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    // Twice the container height, used by FullViewHalfPage views.
    val fullViewH2 = View.MeasureSpec.makeMeasureSpec(height * 2, View.MeasureSpec.EXACTLY)
    val halfViewH = View.MeasureSpec.makeMeasureSpec(height / 2, View.MeasureSpec.EXACTLY)
    val fitToWidthViewH = View.MeasureSpec.makeMeasureSpec(
      fitHeightOfPage(
        doc, scrollPos, Size(width, height)
      ), View.MeasureSpec.EXACTLY
    )
    // Only views already in parent are measured; pooled views not yet added are skipped, as are
    // types with no case below.
    parent.findDocViews().forEach { view ->
      when (view.keeper.type) {
        DocViewType.FullView, DocViewType.FullViewTwoPages -> view.measure(fullViewW, fullViewH)

        DocViewType.HalfWidthView -> view.measure(halfViewW, fullViewH)

        DocViewType.TopHalfHeightView,
        DocViewType.BottomHalfHeightView -> view.measure(fullViewW, halfViewH)

        DocViewType.FullViewHalfPage -> view.measure(fullViewW, fullViewH2)

        DocViewType.FullViewFitToWidth -> view.measure(fullViewW, fitToWidthViewH)

        else -> Unit
      }
    }
  }

  /**
   * Detach all cached views from [parent] and clear their page assignments.
   */
  fun recycleViews(parent: DocContainerView) {
    // Views stay pooled with a null position, so the next obtainViewState for any position takes
    // the poll path and adds them back to the parent.
    for ((_, queue) in viewCache) {
      for (pair in queue) {
        parent.removeView(pair.second)
        pair.second.keeper.resetPages()
        pair.first = null
      }
    }
  }
}
