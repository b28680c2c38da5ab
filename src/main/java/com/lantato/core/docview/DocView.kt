/*
 * Hosts zoomable document content in a FrameLayout driven by a ZoomEngine. Touches go to the
 * engine. The engine's update callback reapplies pan and over-scroll limits, forwards the update
 * to children that are engine listeners, and notifies part-zoom listeners when the level or pan
 * point changes. Layout keeps the engine's container size equal to the view's, and dispatch
 * records whether a touch was consumed.
 */
package com.lantato.core.docview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.util.SizeF
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.children
import com.lantato.core.docview.container.strategies.keeper
import com.lantato.core.docview.parts.PartZoomLevel
import com.lantato.core.ext.android.identityHashCodeHexString
import com.lantato.core.ext.android.logDebug
import com.lantato.core.ext.android.logInfo
import com.lantato.core.ext.android.logTouchResult
import com.lantato.core.ext.android.logTouchStart
import com.lantato.core.ext.android.javaClassSimpleName
import com.lantato.core.ext.android.view.bindGlobalLayoutCallback
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.otaliastudios.zoom.ZoomEngine
import kotlin.properties.Delegates

class DocView : FrameLayout, MutableExternalInputProcessor {
  /**
   * Owned by this view with itself as container; the scroll-compute overrides read its pan and
   * extent.
   */
  val zoomEngine = ZoomEngine(context, this)

  private var allowParentNavigation by Delegates.observable(true) { _, _, _ -> }

  /**
   * Sentinels: the first update that finds a different level or pan point stores it and fires the
   * listeners.
   */
  private var panPoint = PointF(Float.MIN_VALUE, Float.MIN_VALUE)
  private var partZoomLevel = Int.MIN_VALUE

  /**
   * Sizes from the last measure pass with no UNSPECIFIED mode; 0 until one arrives.
   */
  private var specWidth = 0
  private var specHeight = 0

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  init {
    isNestedScrollingEnabled = true

    // Together with onSizeChanged, keeps the engine's container equal to the view's size.
    bindGlobalLayoutCallback(::updateContainerSize)

    zoomEngine.apply {

      addListener(object : ZoomEngine.Listener {
        override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
          if (isLoggable(Log.INFO, "docview")) {
            logMultiline(
              Log.INFO,
              "docview",
              "onUpdate: docView=${this@DocView.javaClassSimpleName() ?: DocView::class.java.simpleName}@${this@DocView.identityHashCodeHexString()}; panX: ${engine.panX}, panY: ${engine.panY}, zoom: ${engine.zoom}, matr=${matrix.toShortString()}"
            )
          }

          // Any engine update blocks parent navigation; only the idle callback re-allows it, and
          // only when the zoom is at or below 1.
          allowParentNavigation = false

          // Refreshed before children are notified, so the pan and over-scroll flags already match
          // the new zoom.
          updateZoomConstraints()

          var absolutePartLevel: Int

          // Engine-listener children get every update, whether the level changed or not.
          children.filterIsInstance<ZoomEngine.Listener>().forEach {
            it.onUpdate(engine, matrix)
          }

          absolutePartLevel = PartZoomLevel.fromFloat(engine.zoom).value
          val newPanPoint = engine.pan.toPointF()

          // A pure pan at constant zoom also fires, passing an unchanged level.
          if (this@DocView.partZoomLevel != absolutePartLevel || newPanPoint != this@DocView.panPoint) {
            this@DocView.panPoint = newPanPoint
            this@DocView.partZoomLevel = absolutePartLevel

            onPartZoomUpdateListener.onEach { listener ->
              listener.value.invoke(PartZoomLevel(absolutePartLevel))
            }

            postInvalidate()
          }
        }

        override fun onIdle(engine: ZoomEngine) {
          if (isLoggable(Log.INFO, "docview")) {
            logMultiline(Log.INFO, "docview", "onIdle(panX: ${engine.panX}, panY: ${engine.panY}, zoom: ${engine.zoom})")
          }

          allowParentNavigation = engine.zoom <= 1f

          children.filterIsInstance<ZoomEngine.Listener>().forEach {
            it.onIdle(engine)
          }

        }
      })

      setTransformation(0, 17)
      setAlignment(51)
    }

    isHorizontalScrollBarEnabled = false
    isVerticalScrollBarEnabled = false
  }

  /**
   * Keyed so callers can replace or remove their own entry; a repeated key replaces the earlier
   * listener.
   */
  var onPartZoomUpdateListener: MutableMap<Int, (PartZoomLevel)->Unit> = mutableMapOf()
  /**
   * When false, onInterceptTouchEvent returns false without consulting the engine.
   */
  var interceptTouch = true

  private var panEnabled = true
  private var overScrollEnabled = true

  private var contentSize = SizeF(.0f, .0f)

  private fun updateContainerSize() {
    zoomEngine.setContainerSize(width.toFloat(), height.toFloat())
  }

  /**
   * Example: zoom 1.0005 gives 0.9995, not above 1, so pan and over-scroll stay off; zoom 1.01
   * turns them on.
   */
  private fun updateZoomConstraints() {
    // Panning and over-scrolling only make sense once zoomed in past the base level
    val isScrollable = zoomEngine.zoom - 0.001f > 1f
    zoomEngine.setAllowFlingInOverscroll(overScrollEnabled)
    zoomEngine.applyPanEnabled(panEnabled && isScrollable)
    zoomEngine.applyOverScroll(isScrollable)
  }

  override fun computeHorizontalScrollOffset(): Int {
    return zoomEngine.computeHorizontalScrollOffset()
  }

  override fun computeHorizontalScrollRange(): Int {
    return zoomEngine.computeHorizontalScrollRange()
  }

  override fun computeVerticalScrollOffset(): Int {
    return zoomEngine.computeVerticalScrollOffset()
  }

  override fun computeVerticalScrollRange(): Int {
    return zoomEngine.computeVerticalScrollRange()
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(ev: MotionEvent): Boolean {
    val tag = this::class.java.simpleName
    logTouchStart(tag, "onTouchEvent", ev, 3)

    // The engine's onTouchEvent runs while building this log argument, which is evaluated before
    // logDebug is called, so removing the line stops the engine getting touches.
    logDebug(tag, "onTouchEvent", 4, "engine: ${zoomEngine.onTouchEvent(ev)}")

    touchProcessed = super.onTouchEvent(ev)

    return logTouchResult(tag, "onTouchEvent", ev, 3, true)
  }

  override var inputEventProcessed = false
  private var touchProcessed = false

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    val tag = this::class.java.simpleName
    logTouchStart(tag, "dispatchTouchEvent", ev, 2)

    // Preset to true so a touch consumed by a child, where onTouchEvent never runs, still counts;
    // onTouchEvent overwrites it with FrameLayout's result.
    touchProcessed = true

    val result = super.dispatchTouchEvent(ev)

    // E.g. when onTouchEvent ran and FrameLayout returned false, this is false whatever super
    // returned.
    inputEventProcessed = result && touchProcessed

    logInfo(tag, "dispatchTouchEvent", 3, "inputEventProcessed: $inputEventProcessed (super: $result, onTouchProcessed: $touchProcessed)")

    return logTouchResult(tag, "dispatchTouchEvent", ev, 2, true)
  }


  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    val tag = this::class.java.simpleName
    logTouchStart(tag, "onInterceptTouchEvent", ev, 3)

    // The engine sees intercept events only while interceptTouch is true, and its answer is only
    // logged.
    val result = if (!interceptTouch) false else {
      logDebug(tag, "onInterceptTouchEvent", 4, "engine: ${zoomEngine.onInterceptTouchEvent(ev)}")
      super.onInterceptTouchEvent(ev)
    }

    return logTouchResult(tag, "onInterceptTouchEvent", ev, 3, result)
  }

  /**
   * E.g. after an AT_MOST 1080 by EXACTLY 1920 pass, a later UNSPECIFIED pass still measures
   * 1080x1920; before any constrained pass it measures 0x0. Children get exactly that size.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    val heightMode = MeasureSpec.getMode(heightMeasureSpec)

    if (widthMode != MeasureSpec.UNSPECIFIED && heightMode != MeasureSpec.UNSPECIFIED) {
      specWidth = MeasureSpec.getSize(widthMeasureSpec)
      specHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    setMeasuredDimension(specWidth, specHeight)
    measureChildren(
      MeasureSpec.makeMeasureSpec(specWidth, MeasureSpec.EXACTLY),
      MeasureSpec.makeMeasureSpec(specHeight, MeasureSpec.EXACTLY),
    )
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    updateContainerSize()
  }

  override fun toString(): String {
    // keeper is read only when a tag is set.
    return "${this.identityHashCodeHexString()} | ${if (this.tag == null) "empty tag" else this.keeper.toString()} |"
  }

  /**
   * Reapplies at once so the flags take effect without waiting for the next engine update.
   */
  fun setPanAndOverScroll(enabled: Boolean, overScroll: Boolean) {
    panEnabled = enabled
    overScrollEnabled = overScroll
    updateZoomConstraints()
  }

  fun setContentSize(contentSize: SizeF) {
    // Setting 800x600 twice passes true, then false; the stored size changes only afterwards, so
    // the comparison sees the previous one.
    zoomEngine.setContentSize(contentSize.width, contentSize.height, this.contentSize != contentSize)
    this.contentSize = contentSize
  }
}
