/*
 * Turns touches on a PDF page into creating, moving, resizing, deleting and opening text
 * annotations, reporting each change through the constructor callbacks. Each MotionEvent from
 * handleTouch goes to a long-press detector, then to a state machine whose Down handler hit-tests
 * the user's own annotations to choose a gesture state. Later Move, Up and Cancel events run that
 * gesture, and the side effect chosen on a transition is applied in onTransition. attachContext
 * must be called before any touch or update call, because context and hint are lateinit and the
 * side effects and update methods read them.
 */
package com.lantato.app.presentation.pdf.additional.drawer.text

import android.content.Context
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.text.TextPaint
import android.util.Log
import android.util.SizeF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.lantato.app.R
import com.lantato.app.presentation.pdf.additional.Coordinates
import com.lantato.app.presentation.pdf.additional.applyTextConfig
import com.lantato.app.presentation.pdf.additional.scaleTextFont
import com.lantato.core.docview.BaseInputHandler
import com.lantato.core.ext.android.TouchEvent
import com.lantato.core.ext.android.createStaticLayout
import com.lantato.core.ext.android.toPointF
import com.lantato.core.ext.android.toRawPointF
import com.lantato.core.ext.android.size
import com.lantato.core.ext.android.toTouchEvent
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.entity.annotation.TextAnnotation
import com.lantato.data.entity.annotation.TextAnnotationConfig
import com.tinder.StateMachine

/**
 * Holds the annotation being edited and the resize limits between events, so it handles one
 * gesture at a time; every callback runs synchronously inside handleTouch or the update methods.
 */
internal class TextAnnotationsInputHandler(
    private val textAnnotationsDimens: TextAnnotationsDimens,
    private val coordinates: Coordinates,
    private val isAnnotationCreatable: () -> Boolean,
    private val onAnnotationAdded: (annotation: TextAnnotation) -> Unit,
    private val onAnnotationUpdate: (annotation: TextAnnotation) -> Unit,
    private val onAnnotationCreatedAtUpdate: (annotation: TextAnnotation) -> Unit,
    private val onEditedAnnotationUpdate: (annotation: TextAnnotation?) -> Unit,
    private val onAnnotationDeleted: (annotation: TextAnnotation) -> Unit,
    private val onDispatchToEditText: (annotation: TextAnnotation?) -> Unit,
    private val onAnnotationConfigPopup: (atPoint: PointF, annotation: TextAnnotation) -> Unit,
    private val onInvalidate: (annotation: TextAnnotation) -> Unit,
) : BaseInputHandler(1) {

    /**
     * Set only by attachContext; the update methods and most side effects throw if it is read
     * before then.
     */
    private lateinit var context: Context
    private var touchSlop = 0
    private var longPressTimeout = 0

    /**
     * Template for new annotations; while null, a tap on empty space only closes the text editor
     * and adds nothing.
     */
    var config: TextAnnotationConfig? = null
    /**
     * Fallback text whose first character sets the minimum resize width when an annotation has no
     * text.
     */
    private lateinit var hint: String
    /**
     * Annotation under move or resize; collectAnnotations lists it ahead of annotations, so it
     * wins over a list entry with the same itemId.
     */
    private var currentAnnotation: TextAnnotation? = null
    var annotations: List<TextAnnotation> = emptyList()

    /**
     * Only annotations whose userId is in this set can be hit; with an empty set every Down on the
     * page starts Tapping.
     */
    var selfUserIds: Set<String> = emptySet()

    /**
     * Both sizes are computed when a resize starts and read on each Resizing move; they are not
     * updated during the drag.
     */
    private var minimumSize: SizeF = SizeF(0f, 0f)
    private var layoutSize: SizeF = SizeF(0f, 0f)
    /**
     * Scratch paint that applyStyle rewrites before each measurement, so its earlier styling never
     * carries over.
     */
    private val textPaint = TextPaint(Paint.LINEAR_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG)

    /**
     * distinctBy keeps the first occurrence, which is why currentAnnotation comes first.
     */
    private fun collectAnnotations() = (listOf(currentAnnotation) + annotations)
        .filterNotNull()
        .distinctBy { it.itemId }

    /**
     * Hit-tests the newest annotations first, and within each checks move, resize and delete
     * handles before the box itself, so a handle overlapping the box wins. Example with top-left
     * (100,100), offset 10 and a 40x40 touch area: the move handle is centred at (90,90) and
     * covers (70,70)-(110,110), so (105,105) returns Moving although it also lies in the box.
     * Returns null when nothing is hit.
     */
    private fun getTouchStateAtPoint(point: PointF): State? {
        collectAnnotations()
            .filter { selfUserIds.contains(it.userId) }
            .sortedByDescending { it.createdAt }
            .forEach { annotation ->
                val psa = annotation.textTopLeft
                val relocatePsa = PointF(psa.x - textAnnotationsDimens.offset, psa.y - textAnnotationsDimens.offset)
                val relocateTouchArea = textAnnotationsDimens.touchArea
                val relocateArea = RectF(
                    relocatePsa.x - relocateTouchArea.width / 2f,
                    relocatePsa.y - relocateTouchArea.height / 2f,
                    relocatePsa.x + relocateTouchArea.width / 2f,
                    relocatePsa.y + relocateTouchArea.height / 2f
                )

                if (relocateArea.contains(point.x, point.y)) {
                    return State.Moving(annotation)
                }

                // Resize handle sits beyond the bottom-right corner, pushed out by offset on both
                // axes.
                val resizePsa = PointF(
                    psa.x + annotation.textBoxSize.width,
                    psa.y + annotation.textBoxSize.height
                ).let { PointF(it.x + textAnnotationsDimens.offset, it.y + textAnnotationsDimens.offset) }

                val resizeTouchArea = textAnnotationsDimens.touchArea
                val resizeArea = RectF(
                    resizePsa.x - resizeTouchArea.width / 2f,
                    resizePsa.y - resizeTouchArea.height / 2f,
                    resizePsa.x + resizeTouchArea.width / 2f,
                    resizePsa.y + resizeTouchArea.height / 2f
                )

                if (resizeArea.contains(point.x, point.y)) {
                    return State.Resizing(annotation)
                }

                // Delete handle sits beyond the top-right corner, pushed right and up by offset.
                val deletePsa = PointF(
                    psa.x + annotation.textBoxSize.width,
                    psa.y
                ).let { PointF(it.x + textAnnotationsDimens.offset, it.y - textAnnotationsDimens.offset) }
                val deleteTouchArea = textAnnotationsDimens.touchArea
                val deleteArea = RectF(
                    deletePsa.x - deleteTouchArea.width / 2f,
                    deletePsa.y - deleteTouchArea.height / 2f,
                    deletePsa.x + deleteTouchArea.width / 2f,
                    deletePsa.y + deleteTouchArea.height / 2f
                )
                if (deleteArea.contains(point.x, point.y)) {
                    return State.Deleting(annotation, point)
                }

                // Plain box without the offset; it catches touches that miss all three handles.
                val boxArea = RectF(
                    psa.x,
                    psa.y,
                    psa.x + annotation.textBoxSize.width,
                    psa.y + annotation.textBoxSize.height
                )
                if (boxArea.contains(point.x, point.y)) {
                    return State.EditTextDispatching(annotation, point)
                }
            }

        return null
    }

    /**
     * Reads scaledTouchSlop, which is in pixels and scales with screen density.
     */
    fun attachContext(context: Context) {
        this.context = context
        this.hint = context.getString(R.string.start_writing)
        val vc = ViewConfiguration.get(context)
        // A length, as isTap compares it with a linear (Manhattan) distance.
        touchSlop = vc.scaledTouchSlop
        longPressTimeout = ViewConfiguration.getLongPressTimeout()
    }

    /**
     * Looks up by id rather than itemId, and does nothing if no listed annotation matches.
     */
    fun updateAnnotationConfig(id: Long, config: TextAnnotationConfig) {
        val annotation = collectAnnotations().firstOrNull { it.id == id }
        if (annotation != null) {
            annotation.applyTextConfig(config, coordinates, context)
        }
    }

    fun updateAnnotationText(id: Long, text: String) {
        val annotation = collectAnnotations().firstOrNull { it.id == id }
        if (annotation != null) {
            annotation.replaceText(text, context)
        }
    }

    /**
     * In the Tinder StateMachine, an event with no handler in the current state, such as Move
     * while Resting, yields an Invalid transition, which handleTouch treats as closing the editor.
     */
    private val stateMachine = StateMachine.create<State, TouchEvent, SideEffect> {
        initialState(State.Resting)

        state<State.Resting> {
            on<TouchEvent.Down> {
                val point = it.event.toPointF()
                val touchState = getTouchStateAtPoint(point)
                // Only Moving and Resizing need setup on Down; Deleting and EditTextDispatching
                // wait for the Up to see whether the gesture was a tap.
                when (touchState) {
                    null -> transitionTo(State.Tapping(point), SideEffect.Processed)

                    is State.Moving -> {
                        transitionTo(
                            touchState,
                            SideEffect.StartMoving(touchState.annotation)
                        )
                    }

                    is State.Resizing -> {
                        transitionTo(
                            touchState,
                            SideEffect.StartResizing(touchState.annotation)
                        )
                    }

                    is State.Deleting -> {
                        transitionTo(touchState, SideEffect.Processed)
                    }

                    is State.EditTextDispatching -> {
                        transitionTo(touchState, SideEffect.Processed)
                    }

                    else -> dontTransition()
                }
            }
        }

        state<State.Moving> {
            on<TouchEvent.Move> {
                val point = it.event.toPointF()
                // lastTouchPoint still holds the previous event, because handleTouch updates it
                // only after the transition. Example: last (50,50), now (55,48) gives (5,-2), and
                // the centre moves by that amount.
                val offset = PointF(point.x - lastTouchPoint.x, point.y - lastTouchPoint.y)
                val movePsa = annotation.textCenter
                val newPsa = PointF(movePsa.x + offset.x, movePsa.y + offset.y)
                annotation.textCenter = newPsa
                annotation.updateLayoutCenter(context)
                onInvalidate(annotation)
                dontTransition(SideEffect.Processed)
            }

            on<TouchEvent.Up> {
                transitionTo(State.Resting, SideEffect.UpdateAnnotation(annotation))
            }

            on<TouchEvent.Cancel> {
                transitionTo(State.Resting, SideEffect.UpdateAnnotation(annotation))
            }
        }

        // Moving the resize handle down-right grows the box freely; any other direction is checked
        // against the laid-out text so the box cannot become smaller than its text.
        state<State.Resizing> {
            on<TouchEvent.Move> {
                val point = it.event.toPointF()
                val offset = PointF(point.x - lastTouchPoint.x, point.y - lastTouchPoint.y)
                val resizeTextBoxSize = annotation.textBoxSize
                val resizeSize = SizeF(
                    resizeTextBoxSize.width + offset.x,
                    resizeTextBoxSize.height + offset.y
                ).let {
                    // Never smaller than one character wide and one line high, as measured at
                    // StartResizing.
                    SizeF(
                        it.width.coerceAtLeast(minimumSize.width),
                        it.height.coerceAtLeast(minimumSize.height)
                    )
                }
                val resizePsa = annotation.textTopLeft
                // The centre is set to the pre-change top-left plus half the new size, so the box
                // grows from that corner.
                if (offset.x > 0 && offset.y > 0) {
                    annotation.textCenter = PointF(
                        resizePsa.x + resizeSize.width / 2f,
                        resizePsa.y + resizeSize.height / 2f
                    )
                    annotation.textBoxSize = resizeSize
                    annotation.updateLayoutCenter(context)
                    onInvalidate(annotation)
                } else if (resizeSize.width > layoutSize.width || resizeSize.height > layoutSize.height) {
                    // Reached only if a dimension still exceeds the size measured when the resize
                    // started. Example: layout 200x60 and drag to 180x80 lays the text out at 180
                    // wide; it is accepted if that needs at most 80 high, while 180x50 is rejected
                    // outright.
                    annotation.applyStyle(textPaint, context)
                    createStaticLayout(annotation.text, textPaint, resizeSize.width.toInt()).let { l ->
                        val actualSize = l.size
                        if (resizeSize.height >= actualSize.height) {
                            annotation.textCenter = PointF(
                                resizePsa.x + resizeSize.width / 2f,
                                resizePsa.y + resizeSize.height / 2f
                            )
                            annotation.textBoxSize = resizeSize
                            annotation.updateLayoutCenter(context)
                            onInvalidate(annotation)
                        }
                    }
                }
                dontTransition(SideEffect.Processed)
            }

            on<TouchEvent.Up> {
                transitionTo(State.Resting, SideEffect.UpdateAnnotation(annotation))
            }

            on<TouchEvent.Cancel> {
                transitionTo(State.Resting, SideEffect.UpdateAnnotation(annotation))
            }
        }

        // Delete fires on release, not on touch, so a drag that starts on the handle deletes
        // nothing.
        state<State.Deleting> {
            on<TouchEvent.Move> {
                dontTransition(SideEffect.Processed)
            }
            on<TouchEvent.Up> {
                // A release that does not count as a tap goes back to Resting with no side effect,
                // so handleTouch returns false for it.
                if (isTap(it.event, touchSlop)) {
                    transitionTo(State.Resting, SideEffect.DeleteAnnotation(annotation))
                } else {
                    transitionTo(State.Resting)
                }
            }
            on<TouchEvent.Cancel> {
                transitionTo(State.Resting)
            }
        }

        // Entered when Down hits no own annotation; a tap adds a new annotation at the release
        // point.
        state<State.Tapping> {
            on<TouchEvent.Move> {
                dontTransition(SideEffect.Processed)
            }
            on<TouchEvent.Up> {
                if (isTap(it.event, touchSlop)) {
                    transitionTo(State.Resting, SideEffect.AddAnnotation)
                } else {
                    transitionTo(State.Resting)
                }
            }
            on<TouchEvent.Cancel> {
                transitionTo(State.Resting)
            }
        }

        // A tap inside an annotation box hands that annotation to the text editor.
        state<State.EditTextDispatching> {
            on<TouchEvent.Move> {
                dontTransition(SideEffect.Processed)
            }
            on<TouchEvent.Up> {
                if (isTap(it.event, touchSlop)) {
                    transitionTo(State.Resting, SideEffect.DispatchToEditText(annotation))
                } else {
                    transitionTo(State.Resting)
                }
            }
            on<TouchEvent.Cancel> {
                transitionTo(State.Resting)
            }
        }

        onTransition { st ->
            val tr = st
            // Invalid transitions are logged and handled in handleTouch instead.
            if (tr !is StateMachine.Transition.Valid) return@onTransition

            val event = tr.event
            when (val effect = tr.sideEffect) {
                SideEffect.AddAnnotation -> {
                    // Runs before the config check, so a tap on empty space always closes the
                    // editor.
                    onDispatchToEditText(null)
                    val template = config ?: return@onTransition
                    val newAnnotation = TextAnnotation(template).also {
                        it.scaleTextFont(coordinates)
                    }
                    // Sizes the new box from its placeholder text, after scaleTextFont has run.
                    val size = newAnnotation.measurePlaceholder(context)
                    newAnnotation.textBoxSize = size
                    // Uses the Up event's point, so the box's top-left starts at the release point
                    // and is then nudged by half the offset. Example: tap (300,400), placeholder
                    // 120x40, offset 10 gives centre (360,420), then (355,415).
                    val psa = event.event.toPointF()
                    val center = PointF(
                        psa.x + size.width / 2.0f,
                        psa.y + size.height / 2.0f
                    )
                    newAnnotation.textCenter = PointF(
                        center.x - textAnnotationsDimens.offset / 2f,
                        center.y - textAnnotationsDimens.offset / 2f
                    )
                    newAnnotation.updateLayoutCenter(context)
                    setCurrentAnnotation(newAnnotation)
                    onAnnotationAdded(newAnnotation)
                }

                is SideEffect.UpdateAnnotation -> {
                    // Ends a move or resize: the annotation is no longer current and its final
                    // geometry is reported.
                    val annotation = effect.annotation
                    setCurrentAnnotation(null)
                    onAnnotationUpdate(annotation)
                }

                is SideEffect.DeleteAnnotation -> {
                    val annotation = effect.annotation
                    setCurrentAnnotation(null)
                    onDispatchToEditText(null)
                    onAnnotationDeleted(annotation)
                }

                is SideEffect.StartResizing -> {
                    // Sets the state that every following Resizing move relies on, including
                    // minimumSize and layoutSize.
                    val annotation = effect.annotation
                    onAnnotationCreatedAtUpdate(annotation)
                    setCurrentAnnotation(annotation)
                    onDispatchToEditText(null)
                    annotation.applyStyle(textPaint, context)
                    // ascent is negative, so this subtraction gives the full line height.
                    val fontHeight = textPaint.descent() - textPaint.ascent()
                    val lettersList = annotation.text.takeIf { it.isNotEmpty() } ?: hint
                    val charWidth = textPaint.measureText(lettersList.first().toString(), 0, 1)
                    minimumSize = SizeF(charWidth, fontHeight)
                    // Text size at the start of the resize, raised to the minimum; later shrinks
                    // must keep a dimension above it.
                    layoutSize = annotation.createLayout(textPaint).size.let {
                        SizeF(
                            it.width.coerceAtLeast(minimumSize.width),
                            it.height.coerceAtLeast(minimumSize.height)
                        )
                    }
                }

                is SideEffect.StartMoving -> {
                    val annotation = effect.annotation
                    onAnnotationCreatedAtUpdate(annotation)
                    setCurrentAnnotation(annotation)
                    onDispatchToEditText(null)
                }

                is SideEffect.DispatchToEditText -> {
                    val annotation = effect.annotation
                    onDispatchToEditText(annotation)
                }

                else -> Unit
            }
        }
    }

    /**
     * Returns true only when the event caused a valid transition with a side effect, including
     * Processed.
     */
    override fun handleTouch(event: MotionEvent, scale: Float): Boolean {
        // Only a Down is checked against the viewport; later events of a gesture that began inside
        // pass even if they leave it.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val psa = event.toPointF()
            if (!viewport.contains(psa.x, psa.y)) {
                return false
            }
        }

        // Returning before the detector and the state machine leaves the current state as it is.
        if (!isAnnotationCreatable()) {
            return false
        }

        // Gets every event first so that a long press can be seen while the state machine also
        // handles the same events.
        gestureDetector.onTouchEvent(event)

        val trans = stateMachine.transition(event.toTouchEvent())
        when (trans) {
            is StateMachine.Transition.Valid -> {
                if (isLoggable(Log.INFO, "text")) {
                    logMultiline(
                        Log.INFO,
                        "text",
                        "Transition: [${trans.event}] ${trans.fromState} -> ${trans.toState}: ${trans.sideEffect}"
                    )
                }
            }

            is StateMachine.Transition.Invalid -> {
                if (isLoggable(Log.INFO, "text")) {
                    logMultiline(Log.INFO, "text", "Transition: [${trans.event}] ${trans.fromState}: INVALID")
                }
                // Any event the current state does not handle closes the text editor.
                onDispatchToEditText(null)
            }
        }

        // Runs after the transition so Move handlers can compute a delta from the previous point;
        // Up and Cancel reset it to the origin.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> lastTouchPoint.set(event.x, event.y)
            else -> lastTouchPoint.set(0f, 0f)
        }

        return trans is StateMachine.Transition.Valid && trans.sideEffect != null
    }

    /**
     * Declared after stateMachine but read only inside its handlers at run time, so it is already
     * initialised when they run.
     */
    private val lastTouchPoint = PointF()

    /**
     * All changes to currentAnnotation go through here so that onEditedAnnotationUpdate always
     * matches it.
     */
    private fun setCurrentAnnotation(annotation: TextAnnotation?) {
        currentAnnotation = annotation
        onEditedAnnotationUpdate(annotation)
    }

    private val gestureDetector = GestureDetector(object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            val point = e.toPointF()
            // Opens the config popup only for a long press inside a box; a long press on a handle
            // returns a handle state and is ignored. The popup is placed at the raw screen point,
            // not the view point.
            when (val state = getTouchStateAtPoint(point)) {
                is State.EditTextDispatching -> {
                    onAnnotationConfigPopup(
                        e.toRawPointF(),
                        state.annotation
                    )
                }

                else -> Unit
            }
        }
    })
}
