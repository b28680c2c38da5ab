/*
 * Hosts an editor where the user links a point on a source page to a point on a target page with
 * jump buttons. Each side has its own DocView and three overlays: document, annotations and jump
 * buttons. Each side also has its own coordinates, calculator, renderers and input handler. The
 * presenter drives both sides. moveSourceButtonPage and moveTargetButtonPage lay out a page
 * through renderPage, and updateSourceButtons and updateTargetButtons push the button lists that
 * renderers and input handlers share. Drags are turned from screen points into page points with
 * applyButtonStartPoint or applyButtonEndPoint before they reach the presenter, and incoming
 * buttons go back to screen points with transformJumpButton.
 */
package com.lantato.app.presentation.pdf.jump

import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.addPopupContainer
import com.lantato.app.presentation.base.extension.withFragmentByTag
import com.lantato.app.presentation.pdf.additional.AnnotationsFields
import com.lantato.app.presentation.pdf.additional.AnnotationsRenderer
import com.lantato.app.presentation.pdf.additional.Coordinates
import com.lantato.app.presentation.pdf.additional.CoordinatesCalculator
import com.lantato.app.presentation.pdf.additional.applyButtonStartPoint
import com.lantato.app.presentation.pdf.additional.applyButtonEndPoint
import com.lantato.app.presentation.pdf.additional.transformAnnotation
import com.lantato.app.presentation.pdf.additional.transformJumpButton
import com.lantato.app.presentation.pdf.additional.drawer.text.TextAnnotationsDimens
import com.lantato.app.presentation.pdf.jump.io.JumpButtonBackgroundRenderer
import com.lantato.app.presentation.pdf.jump.io.JumpButtonsDimens
import com.lantato.app.presentation.pdf.jump.io.JumpButtonsEditInputHandler
import com.lantato.app.presentation.pdf.jump.io.JumpButtonsRenderer
import com.lantato.app.presentation.pdf.jump.io.SourceButtonsEditInputHandler
import com.lantato.app.presentation.pdf.jump.io.TargetButtonsEditInputHandler
import com.lantato.app.presentation.pdf.jump.popup.JumpButtonConfigurePopupFragment
import com.lantato.app.presentation.pdf.jump.popup.JumpButtonType
import com.lantato.app.presentation.view.notification.InAppNotificationView
import com.lantato.core.ZoomLevel
import com.lantato.core.docview.DocRenderer
import com.lantato.core.docview.DocView
import com.lantato.core.docview.IOComponent
import com.lantato.core.docview.Page
import com.lantato.core.docview.ZoomableIOView
import com.lantato.core.docview.container.strategies.LayoutStrategyHelper
import com.lantato.core.docview.parts.DocPartFactory
import com.lantato.core.docview.pdf.BitmapCacheManager
import com.lantato.core.ext.android.getDimenPixelSize
import com.lantato.core.ext.android.sizeF
import com.lantato.core.ext.android.dimens.dpToPx
import com.lantato.core.ext.android.geometry.copy
import com.lantato.core.ext.android.geometry.size
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.core.ext.android.keyboard.listenKeyboardVisibleChange
import com.lantato.core.ui.seekbar.IntSeekBar
import com.lantato.data.generateTimestampId
import com.lantato.data.db.JumpButton
import com.lantato.data.entity.annotation.BaseAnnotation
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_jump_button.*
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

/**
 * Hilt injects the presenter provider, Moxy owns the presenter, and coroutine work launched on
 * this activity runs in a MainScope.
 */
@AndroidEntryPoint
class AddEditJumpActivity : Hilt_AddEditJumpActivity(), AddEditJumpButtonView, CoroutineScope {

    companion object {
        /**
         * The keys written here are the ones onCreate reads back. shareId is left out entirely
         * when null, so onCreate's hasExtra check turns it back into null.
         */
        fun createArguments(scoreItemId: String, pagePosition: Int, shareId: Long?) = Bundle().apply {
            putString("KEY_SCORE_ITEM_ID", scoreItemId)
            putInt("KEY_PAGE_ORIGINAL_POSITION", pagePosition)
            shareId?.let { putLong("KEY_SHARE_ID", it) }
        }
    }

    /**
     * Held as a Lazy, so the presenter is only built when Moxy calls providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<AddEditJumpPresenter>

    /**
     * Moxy assigns this field using the instance returned by providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: AddEditJumpPresenter

    @ProvidePresenter
    fun providePresenter(): AddEditJumpPresenter = daggerPresenter.get()

    /**
     * Total number of pages, zero until initPageInfo runs. The page-number fields clamp typed
     * values against it.
     */
    private var pageCount: Int = 0

    /**
     * Supplies the context behind the CoroutineScope implementation that the activity exposes.
     */
    private val scope: CoroutineScope = MainScope()
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    override fun getNotificationView(): InAppNotificationView = notificationsView

    override fun getLayoutResId(): Int = R.layout.activity_jump_button

    // region source view

    private val textAnnotationsDimens = TextAnnotationsDimens()
    /**
     * Page-to-screen mapping for the source side. The calculator, the annotations renderer, the
     * add button and the button transforms all read or write it.
     */
    private val sourceCoordinates = Coordinates()
    private val sourceCalculator = CoordinatesCalculator(sourceCoordinates)
    private val sourceButtonsDimens = JumpButtonsDimens()
    private val sourceBackgroundRenderer = JumpButtonBackgroundRenderer()
    /**
     * Source page parts are built in low quality.
     */
    private val sourcePartFactory = DocPartFactory(BitmapCacheManager, lowQuality = true)
    private val sourceDocRenderer = DocRenderer(BitmapCacheManager)
    /**
     * Shares textAnnotationsDimens with the target side; renderPage reloads its resources on every
     * page change.
     */
    private val sourceAnnotationsRenderer = AnnotationsRenderer(textAnnotationsDimens, sourceCoordinates)
    /**
     * The renderer gets a callback that redraws the source button overlay.
     */
    private val sourceButtonsRenderer = JumpButtonsRenderer(
        dimens = sourceButtonsDimens,
        invalidate = { sourceJumpButtonsOverlayView.invalidate() },
        showHashLabel = true,
    )
    /**
     * onMove only recomputes the page-relative start point and redraws, so nothing is saved while
     * dragging. onUpdate recomputes the point and then saves it through presenter.addJumpButton.
     * onRemove deletes the button, and a long press asks the presenter to open the configure popup
     * at the press point.
     */
    private val sourceInputHandler = SourceButtonsEditInputHandler(
        dimens = sourceButtonsDimens,
        onMove = { button ->
            button.applyButtonStartPoint(sourceCoordinates)
            sourceJumpButtonsOverlayView.invalidate()
        },
        onUpdate = { button ->
            button.applyButtonStartPoint(sourceCoordinates)
            presenter.addJumpButton(button)
        },
        onRemove = { button -> presenter.deleteJumpButton(button) },
        onLongPress = { point, button -> presenter.showJumpButtonPopup(JumpButtonType.TARGET_BUTTON, button, point) }
    )

    /**
     * Rebuilt on each access, in the order document, annotations, buttons, so renderPage sees the
     * overlays' current components.
     */
    private val sourceIOComponents: Sequence<IOComponent>
        get() = sourceDocOverlayView.ioComponents + sourceAnnotationOverlayView.ioComponents + sourceJumpButtonsOverlayView.ioComponents

    // endregion

    // region target view

    private val targetCoordinates = Coordinates()
    /**
     * Target-side counterpart of the source fields, with its own coordinates so the two pages can
     * differ in size and scale.
     */
    private val targetCalculator = CoordinatesCalculator(targetCoordinates)
    private val targetButtonsDimens = JumpButtonsDimens()
    private val targetBackgroundRenderer = JumpButtonBackgroundRenderer()
    private val targetPartFactory = DocPartFactory(BitmapCacheManager, lowQuality = true)
    private val targetDocRenderer = DocRenderer(BitmapCacheManager)
    private val targetAnnotationsRenderer = AnnotationsRenderer(textAnnotationsDimens, targetCoordinates)
    /**
     * Same settings as the source renderer, redrawing the target button overlay.
     */
    private val targetButtonsRenderer = JumpButtonsRenderer(
        dimens = targetButtonsDimens,
        invalidate = { targetJumpButtonsOverlayView.invalidate() },
        showHashLabel = true,
    )
    /**
     * Works like the source handler but writes the end point, and it has no remove callback.
     */
    private val targetInputHandler = TargetButtonsEditInputHandler(
        dimens = targetButtonsDimens,
        onMove = { button ->
            button.applyButtonEndPoint(targetCoordinates)
            targetJumpButtonsOverlayView.invalidate()
        },
        onUpdate = { button ->
            button.applyButtonEndPoint(targetCoordinates)
            presenter.addJumpButton(button)
        },
        onLongPress = { point, button -> presenter.showJumpButtonPopup(JumpButtonType.TARGET_BUTTON, button, point) }
    )

    /**
     * Target counterpart of sourceIOComponents, in the same overlay order.
     */
    private val targetIOComponents: Sequence<IOComponent>
        get() = targetDocOverlayView.ioComponents + targetAnnotationOverlayView.ioComponents + targetJumpButtonsOverlayView.ioComponents

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // The score item id is required, and the !! throws if the extra is missing. The page
        // position defaults to 0.
        super.onCreate(savedInstanceState)

        val scoreItemId = intent.getStringExtra("KEY_SCORE_ITEM_ID")!!
        val pagePosition = intent.getIntExtra("KEY_PAGE_ORIGINAL_POSITION", 0)
        // hasExtra separates a missing share id from a stored -1, and only a missing one becomes
        // null.
        val shareId: Long? = if (intent.hasExtra("KEY_SHARE_ID")) {
            intent.getLongExtra("KEY_SHARE_ID", -1)
        } else null
        // Runs before the overlay setup so the presenter already has the score item when setup
        // reads userIdSet.
        presenter.setScoreItem(scoreItemId, pagePosition, shareId)

        setupButtonListeners()

        // Overlay setup only registers renderers and handlers. Page layout waits until the
        // presenter calls the move methods.
        setupSourceOverlays()
        setupTargetOverlays()

        setupSourcePageInput()
        setupTargetPageInput()

        bindAddButton()

        // When the keyboard hides, both page fields lose focus so the cursor does not stay in a
        // hidden editor.
        listenKeyboardVisibleChange {
            if (!it) {
                targetPageNumberEditText.clearFocus()
                sourcePageNumberEditText.clearFocus()
            }
        }
    }

    /**
     * A new button starts near the top-left corner of each visible page. For example, with
     * pageRect.left 40, offset 16 and a button width of 48, the source center x is 40 + 16 + 24 =
     * 80. The source side uses buttonSize while the target side uses frameSize.
     */
    private fun bindAddButton() {
        addJumpButton.setOnClickListener {
            val jumpButton = JumpButton()
            // Each new button gets a fresh id from generateTimestampId.
            jumpButton.itemId = generateTimestampId()
            val buttonScreenOffset = getDimenPixelSize(R.dimen.offset_normal).toFloat()
            jumpButton.screenSourceCenterPoint = PointF(
                sourceInputHandler.pageRect.left + buttonScreenOffset + (sourceButtonsDimens.buttonSize.width / 2f),
                sourceInputHandler.pageRect.top + buttonScreenOffset + (sourceButtonsDimens.buttonSize.height / 2f)
            )
            jumpButton.screenTargetCenterPoint = PointF(
                targetInputHandler.pageRect.left + buttonScreenOffset + (targetButtonsDimens.frameSize.width / 2f),
                targetInputHandler.pageRect.top + buttonScreenOffset + (targetButtonsDimens.frameSize.height / 2f)
            )
            // Turns the screen centers into page-relative points before the button goes to the
            // presenter.
            jumpButton.applyButtonStartPoint(sourceCoordinates)
            jumpButton.applyButtonEndPoint(targetCoordinates)
            // Unlike drag updates, a new button goes through updateJumpButton rather than
            // addJumpButton.
            presenter.updateJumpButton(jumpButton)
        }
    }

    /**
     * Pan and overscroll are off, and zoom is limited to 0.1–10. The background renderer is
     * registered before the document renderer on the same overlay. The same user id set goes to
     * the renderer and to the input handler.
     */
    private fun setupSourceOverlays() {
        val userIds = presenter.userIdSet
        sourceDocView.apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            interceptTouch = false
            setPanAndOverScroll(enabled = false, overScroll = false)
            zoomEngine.setMinZoom(0.1f, 0)
            zoomEngine.setMaxZoom(10f, 0)
        }
        // The calculator needs the context before renderPage calls configureFromView.
        sourceCalculator.attachContext(this)
        sourceDocOverlayView.addRenderer(sourceBackgroundRenderer)
        sourceDocOverlayView.addRenderer(sourceDocRenderer)
        sourceAnnotationOverlayView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        sourceAnnotationsRenderer.attachContext(this)
        sourceAnnotationOverlayView.addRenderer(sourceAnnotationsRenderer)
        sourceJumpButtonsOverlayView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Resources are loaded before the renderer is attached to its overlay.
        sourceButtonsRenderer.loadResources(this)
        sourceButtonsRenderer.setSelfUserIds(userIds)
        sourceJumpButtonsOverlayView.addRenderer(sourceButtonsRenderer)
        sourceInputHandler.updateSelfUserIds(userIds)
        sourceJumpButtonsOverlayView.addInputHandler(sourceInputHandler)
    }

    /**
     * Same setup as the source side, wired to the target views and objects.
     */
    private fun setupTargetOverlays() {
        val userIds = presenter.userIdSet
        targetDocView.apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            interceptTouch = false
            setPanAndOverScroll(enabled = false, overScroll = false)
            zoomEngine.setMinZoom(0.1f, 0)
            zoomEngine.setMaxZoom(10f, 0)
        }
        targetCalculator.attachContext(this)
        targetDocOverlayView.addRenderer(targetBackgroundRenderer)
        targetDocOverlayView.addRenderer(targetDocRenderer)
        targetAnnotationOverlayView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        targetAnnotationsRenderer.attachContext(this)
        targetAnnotationOverlayView.addRenderer(targetAnnotationsRenderer)
        targetJumpButtonsOverlayView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        targetButtonsRenderer.loadResources(this)
        targetButtonsRenderer.setSelfUserIds(userIds)
        targetJumpButtonsOverlayView.addRenderer(targetButtonsRenderer)
        targetInputHandler.updateSelfUserIds(userIds)
        targetJumpButtonsOverlayView.addInputHandler(targetInputHandler)
    }

    /**
     * On Done, the typed number is clamped to 1..pageCount. Text that is not a number counts as 1.
     * With pageCount 12, typing "30" shows "12" and sends index 11 to both the seek bar and the
     * presenter.
     */
    private fun setupSourcePageInput() {
        sourcePageNumberEditText.setOnEditorActionListener { view, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                var newPage = sourcePageNumberEditText.text.toString().toIntOrNull() ?: 1
                if (newPage < 1) {
                    newPage = 1
                }

                if (newPage > pageCount) {
                    newPage = pageCount
                }
                sourcePageNumberEditText.setText(newPage.toString())

                // The field is 1-based while the seek bar and presenter use 0-based indexes.
                newPage--
                sourcePageSeekBar.setProgress(newPage)
                presenter.showFirstPage(newPage)

                hideKeyboard(view)
                handled = true
            }
            // Returning false for other actions leaves them to the default handling.
            handled
        }
        // The seek bar already reports a 0-based index, so it goes straight to the presenter.
        sourcePageSeekBar.setOnSeekChange {
            presenter.showFirstPage(it)
        }
    }

    /**
     * Same clamping and 1-based to 0-based conversion as the source field, but it drives
     * showSecondPage.
     */
    private fun setupTargetPageInput() {
        targetPageNumberEditText.setOnEditorActionListener { view, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                var newPage = targetPageNumberEditText.text.toString().toIntOrNull() ?: 1
                if (newPage < 1) {
                    newPage = 1
                }

                if (newPage > pageCount) {
                    newPage = pageCount
                }
                targetPageNumberEditText.setText(newPage.toString())

                newPage--
                targetPageSeekBar.setProgress(newPage)
                presenter.showSecondPage(newPage)

                hideKeyboard(view)
                handled = true
            }
            handled
        }
        targetPageSeekBar.setOnSeekChange {
            presenter.showSecondPage(it)
        }
    }

    /**
     * Clear removes buttons through the presenter. Close always finishes with RESULT_OK.
     */
    private fun setupButtonListeners() {
        clearAll.setOnClickListener {
            presenter.clearJumpButtons()
        }
        close.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Seek bars run from 0 to pageCount - 1. With one page the max is 0 and both bars are
     * disabled.
     */
    override fun initPageInfo(totalPageCount: Int) {
        pageCount = totalPageCount

        sourcePageSeekBar.isEnabled = pageCount > 1
        targetPageSeekBar.isEnabled = pageCount > 1

        sourcePageSeekBar.max = pageCount - 1
        targetPageSeekBar.max = pageCount - 1
    }

    /**
     * Lays out the target side with the shared routine.
     */
    override fun moveTargetButtonPage(page: Page, pagePosition: Int, annotations: List<BaseAnnotation>) {
        renderPage(
            docView = targetDocView,
            docOverlayView = targetDocOverlayView,
            annotationOverlayView = targetAnnotationOverlayView,
            jumpButtonOverlayView = targetJumpButtonsOverlayView,
            calculator = targetCalculator,
            IOComponents = targetIOComponents,
            docRenderer = targetDocRenderer,
            partFactory = targetPartFactory,
            annotationsRenderer = targetAnnotationsRenderer,
            buttonsDimens = targetButtonsDimens,
            page = page,
            pagePosition = pagePosition,
            annotations = annotations,
            currentPageEditText = targetPageNumberEditText,
            currentPageSeekBar = targetPageSeekBar
        )
    }

    /**
     * Lays out the source side with the shared routine.
     */
    override fun moveSourceButtonPage(page: Page, pagePosition: Int, annotations: List<BaseAnnotation>) {
        renderPage(
            docView = sourceDocView,
            docOverlayView = sourceDocOverlayView,
            annotationOverlayView = sourceAnnotationOverlayView,
            jumpButtonOverlayView = sourceJumpButtonsOverlayView,
            calculator = sourceCalculator,
            IOComponents = sourceIOComponents,
            docRenderer = sourceDocRenderer,
            partFactory = sourcePartFactory,
            annotationsRenderer = sourceAnnotationsRenderer,
            buttonsDimens = sourceButtonsDimens,
            page = page,
            pagePosition = pagePosition,
            annotations = annotations,
            currentPageEditText = sourcePageNumberEditText,
            currentPageSeekBar = sourcePageSeekBar
        )
    }

    /**
     * Runs after a post so the DocView has a measured size. It zooms to the minimum, configures
     * the calculator from the view, and builds a fit matrix from page bounds to view size. That
     * matrix's X scale (value 0) sets the button size. For example, with scaleX 0.5 and a view as
     * wide as the screen in pixels, the factor is 1 / 0.5 × 1 × 1.5 = 3.
     */
    private fun renderPage(
        docView: DocView,
        docOverlayView: ZoomableIOView,
        annotationOverlayView: ZoomableIOView,
        jumpButtonOverlayView: ZoomableIOView,
        calculator: CoordinatesCalculator,
        IOComponents: Sequence<IOComponent>,
        docRenderer: DocRenderer,
        partFactory: DocPartFactory,
        annotationsRenderer: AnnotationsRenderer,
        buttonsDimens: JumpButtonsDimens,
        page: Page,
        pagePosition: Int,
        annotations: List<BaseAnnotation>,
        currentPageEditText: EditText,
        currentPageSeekBar: IntSeekBar
    ) {
        docView.post {
            val viewSizeF = docView.sizeF
            docView.setContentSize(viewSizeF)
            // Zoom is reset before configureFromView so the coordinates are computed at minimum
            // zoom.
            docView.zoomEngine.zoomTo(ZoomLevel.min.value, false)
            calculator.configureFromView(page, docView)
            val coordinates = calculator.coordinates

            val ioComponentSize = page.bounds.size()
            val matrix = LayoutStrategyHelper.fitMatrix(ioComponentSize, viewSizeF, page.scale)
            val matrixValues = FloatArray(9)
            matrix.getValues(matrixValues)
            val scaleX = matrixValues[0]
            // Every component of the three overlays gets the same bounds, page size, zoom,
            // rotation, viewport and matrix. Only button input handlers also get the view rect for
            // hit testing.
            IOComponents.forEach {
                if (it is JumpButtonsEditInputHandler) {
                    it.updateViewRect(docView)
                }
                it.isEnabled = true
                it.setBounds(coordinates.getRectFor(AnnotationsFields.BOTH))
                // Each component gets its own copy of the page size.
                it.setSize(page.size.copy())
                it.setZoom(page.scale)
                it.setRotation(page.rotation)
                it.setViewport(RectF(page.bounds))
                it.setRenderMatrix(matrix)
            }

            docRenderer.setPage(page)
            // Page parts are prepared at the scale from the freshly configured coordinates.
            with(partFactory) { preparePageInView(docView, docOverlayView, page, null, coordinates.scale) }

            textAnnotationsDimens.loadResources(this)
            // Annotations are sorted by creation time and moved into screen coordinates before the
            // renderer gets them.
            val prepareAnnotations = annotations.sortedBy { it.createdAt }
            prepareAnnotations.forEach {
                it.transformAnnotation(coordinates)
            }
            annotationsRenderer.annotations = prepareAnnotations

            // Button size follows the page scale relative to the screen width
            buttonsDimens.updateDimens(this, 1 / scaleX * (viewSizeF.width / resources.configuration.screenWidthDp.dpToPx() * 1.5f))
            // The seek bar takes the 0-based position and the field shows the 1-based page number.
            currentPageSeekBar.setProgress(pagePosition)
            currentPageEditText.setText((pagePosition + 1).toString())

            // All four layers are redrawn after the new geometry is set.
            docView.invalidate()
            docOverlayView.invalidate()
            annotationOverlayView.invalidate()
            jumpButtonOverlayView.invalidate()
        }
    }

    /**
     * Posted to the overlay so it runs on its thread after pending layout. Buttons are moved into
     * screen space with sourceCoordinates, and the same list goes to the renderer and the input
     * handler.
     */
    override fun updateSourceButtons(sourceButtons: List<JumpButton>) {
        sourceJumpButtonsOverlayView.post {
            sourceButtons.forEach { it.transformJumpButton(sourceCoordinates) }
            sourceButtonsRenderer.setSourceButtons(sourceButtons)
            sourceInputHandler.setJumpButtons(sourceButtons)
            sourceJumpButtonsOverlayView.invalidate()
        }
    }

    /**
     * Target counterpart, using targetCoordinates and the target renderer and handler.
     */
    override fun updateTargetButtons(targetButtons: List<JumpButton>) {
        targetJumpButtonsOverlayView.post {
            targetButtons.forEach { it.transformJumpButton(targetCoordinates) }
            targetButtonsRenderer.setTargetButtons(targetButtons)
            targetInputHandler.setJumpButtons(targetButtons)
            targetJumpButtonsOverlayView.invalidate()
        }
    }

    override fun setAddButtonEnabled(enabled: Boolean) {
        addJumpButton.isEnabled = enabled
    }

    /**
     * The popup is added at the given screen location.
     */
    override fun showNavPopup(type: JumpButtonType, jumpButton: JumpButton, location: Point) {
        addPopupContainer(JumpButtonConfigurePopupFragment.newInstance(type), location)
    }

    /**
     * Works only when the popup is found under this tag. A click shows the button's page through
     * the presenter, then flashes the button 100 ms later.
     */
    override fun updateNavPopup(type: JumpButtonType, jumpButton: JumpButton) {
        withFragmentByTag<JumpButtonConfigurePopupFragment>("JumpButtonConfigurePopupFragment") { popup ->
            when (type) {
                JumpButtonType.SOURCE_BUTTON -> {
                    // For source buttons the click handler is assigned inside a post; for target
                    // buttons it is assigned directly.
                    sourceDocOverlayView.post {
                        popup.onButtonClick = {
                            presenter.showFirstPage(jumpButton.sourcePage)
                            sourceDocOverlayView.postDelayed({
                                sourceButtonsRenderer.flashSourceButton(jumpButton)
                            }, 100)
                        }
                    }
                }
                JumpButtonType.TARGET_BUTTON -> {
                    popup.onButtonClick = {
                        presenter.showSecondPage(jumpButton.targetPage)
                        targetDocOverlayView.postDelayed({
                            targetButtonsRenderer.flashTargetButton(jumpButton)
                        }, 100)
                    }
                }
            }

        }
    }

}
