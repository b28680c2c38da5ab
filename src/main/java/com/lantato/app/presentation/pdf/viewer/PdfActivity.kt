/*
 * Runs the score viewer screen and implements PdfView, so the Moxy presenter can push documents,
 * modes, toolbar items, popups and annotations into its views. Input travels the other way:
 * toolbar clicks, drags, key presses, page-number typing and seek-bar moves become presenter
 * calls. The PageKeeper factory set up in applyViewerModes wires page events back to the presenter
 * or to this activity. The activity holds the visible page range, the text annotation being
 * edited, and a single magnifier with the annotation it previews. Toolbar placement arrives
 * through showToolbarSettings and hideToolbarSettings and is handed back to the presenter in
 * onPause.
 */
package com.lantato.app.presentation.pdf.viewer

import android.Manifest
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannedString
import android.text.TextWatcher
import android.util.Log
import android.util.SizeF
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lantato.app.R
import com.lantato.app.presentation.base.BaseActivity
import com.lantato.app.presentation.base.extension.withFragmentByTag as doWithPopup
import com.lantato.app.presentation.base.extension.findDialogFragmentContainer as findDialog
import com.lantato.app.presentation.base.extension.findPopup
import com.lantato.app.presentation.base.extension.findPopupContainer
import com.lantato.app.presentation.base.extension.showDialogFragment as showDialog
import com.lantato.app.presentation.base.extension.showPopupAtView as showPopup
import com.lantato.app.presentation.base.extension.showPopupAt
import com.lantato.app.presentation.base.extension.closePopupForView as updatePopupAnchor
import com.lantato.app.presentation.base.extension.clearPopupContainer as hidePopup
import com.lantato.app.presentation.pdf.additional.Coordinates
import com.lantato.app.presentation.pdf.additional.drawSymbolAnnotation
import com.lantato.app.presentation.pdf.additional.convertAnnotationVersion
import com.lantato.app.presentation.pdf.jump.AddEditJumpActivity
import com.lantato.app.presentation.pdf.print.PdfPrintAdapter
import com.lantato.app.presentation.pdf.reorder.ReorderPdfActivity
import com.lantato.app.presentation.pdf.viewer.adapter.ScoreDoc
import com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarFragmentInDialog
import com.lantato.app.presentation.pdf.viewer.popups.PopupActionMode
import com.lantato.app.presentation.pdf.viewer.popups.annotationlayer.AnnotationLayerPopupFragment
import com.lantato.app.presentation.pdf.viewer.popups.bookmarks.BookmarksPopupFragment
import com.lantato.app.presentation.pdf.viewer.popups.color.ColorConfigPopupFragment
import com.lantato.app.presentation.pdf.viewer.popups.eraser.EraserConfigPopupFragment
import com.lantato.app.presentation.pdf.viewer.popups.metronome.MetronomePopupFragment
import com.lantato.app.presentation.pdf.viewer.popups.more.PdfToolbarMorePopupFragment
import com.lantato.app.presentation.pdf.viewer.popups.pagesettings.PageSettingPopupAction
import com.lantato.app.presentation.pdf.viewer.popups.pagesettings.PageSettingsPopupFragment
import com.lantato.app.presentation.pdf.viewer.popups.pencil.PencilConfigPopupFragment
import com.lantato.app.presentation.pdf.viewer.popups.pitcher.PitcherPopupFragment
import com.lantato.app.presentation.pdf.viewer.popups.setlist.root.SetListForPdfViewerFragment
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapeConfigPopupFragment
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol.SymbolConfigPopupFragment
import com.lantato.app.presentation.pdf.viewer.popups.text.TextConfigPopupFragment
import com.lantato.app.presentation.pdf.viewer.popups.tuner.TunerPopupFragment
import com.lantato.app.presentation.pdf.viewer.toolbar.EditToolbar
import com.lantato.app.presentation.pdf.viewer.toolbar.PdfArrowView
import com.lantato.app.presentation.pdf.viewer.toolbar.PdfColorView
import com.lantato.app.presentation.pdf.viewer.toolbar.PdfEraserView
import com.lantato.app.presentation.pdf.viewer.toolbar.PdfPencilView
import com.lantato.app.presentation.pdf.viewer.toolbar.PdfSymbolShapeView
import com.lantato.app.presentation.pdf.viewer.toolbar.PdfTextView
import com.lantato.app.presentation.pdf.viewer.toolbar.PdfToolbarType
import com.lantato.app.presentation.scores.info.ScoreInfoFragmentInDialog
import com.lantato.app.presentation.view.notification.InAppNotificationView
import com.lantato.core.ZoomLevel
import com.lantato.core.analytics.Analytics
import com.lantato.core.docview.AnimationMode
import com.lantato.core.docview.DocView
import com.lantato.core.docview.LandscapeViewerMode
import com.lantato.core.docview.PortraitViewerMode
import com.lantato.core.docview.ZoomableIOView
import com.lantato.core.docview.container.DocNavigationEvent
import com.lantato.core.docview.container.NavStep
import com.lantato.core.docview.container.strategies.LayoutStrategy
import com.lantato.core.ext.android.javaClassSimpleName
import com.lantato.core.ext.android.preparePermissionRequest
import com.lantato.core.ext.android.dimens.dpToPxInt
import com.lantato.core.ext.android.dimens.dpF
import com.lantato.core.ext.android.dimens.dpToPx
import com.lantato.core.ext.android.keyActionName
import com.lantato.core.ext.android.batteryCapacity
import com.lantato.core.ext.android.getDimenPixelSize
import com.lantato.core.ext.android.keyCodeName
import com.lantato.core.ext.android.getScreenSize
import com.lantato.core.ext.android.statusBarHeight
import com.lantato.core.ext.android.isPortrait
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.core.ext.android.keyboard.isImeVisible
import com.lantato.core.ext.android.keyboard.listenKeyboardVisibleChange
import com.lantato.core.ext.android.keyboard.showKeyboard
import com.lantato.core.ext.android.openAppSettings
import com.lantato.core.ext.android.pointScale
import androidx.core.view.postDelayed
import com.lantato.core.ext.android.shareFile
import com.lantato.core.ext.android.setSystemBarsVisible
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.core.logging.logException
import com.lantato.core.logging.logWithTag
import com.lantato.core.ui.dialog.DontShowAgainAlertDialogBuilder
import com.lantato.core.ui.dragframelayout.DragBoundInsets
import com.lantato.core.ui.dragframelayout.DragFrameLayout
import com.lantato.core.ui.dragframelayout.DragRestrictedArea
import com.lantato.core.ui.magnifier.MagnifierView
import com.lantato.data.ScoreLike
import com.lantato.data.db.JumpButton
import com.lantato.data.db.LocalFile
import com.lantato.data.db.getFullTitle
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.entity.MetronomeState
import com.lantato.data.entity.PdfViewerMode
import com.lantato.data.entity.PlaybackState
import com.lantato.data.entity.SoundType
import com.lantato.data.entity.UndoRedoState
import com.lantato.data.entity.annotation.AnnotationConfig
import com.lantato.data.entity.annotation.AnnotationConfigEvent
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.entity.annotation.ColorAnnotationConfig
import com.lantato.data.entity.annotation.FreehandEraserAnnotationConfig
import com.lantato.data.entity.annotation.GlyphEraserAnnotationConfig
import com.lantato.data.entity.annotation.HighlighterAnnotationConfig
import com.lantato.data.entity.annotation.LinkAnnotation
import com.lantato.data.entity.annotation.PencilAnnotationConfig
import com.lantato.data.entity.annotation.ShapeAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.entity.annotation.TextAnnotation
import com.lantato.data.entity.annotation.TextAnnotationConfig
import com.lantato.data.entity.notification.InAppNotificationGroup
import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.entity.viewer.EditToolbarItemType
import com.lantato.data.entity.viewer.EditToolbarMode
import com.lantato.data.entity.viewer.PdfViewerConfig
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLConnection
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_pdf.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Hilt injects the presenter provider, the print adapter and analytics. Moxy obtains the presenter
 * through createPresenter. The activity is its own CoroutineScope, backed by the MainScope field.
 */
@AndroidEntryPoint
class PdfActivity : Hilt_PdfActivity(), PdfView, CoroutineScope {

    companion object {
        /**
         * The first press of any key in this set is consumed in dispatchKeyEvent and leads to
         * presenter.setNavigationVisible(true). No key code appears in both this set and
         * pageBackKeyCodes, so each key maps to one action.
         */
        private val pageTurnKeyCodes: Set<Int> = setOf(
            KeyEvent.KEYCODE_PAGE_DOWN,
            KeyEvent.KEYCODE_DPAD_DOWN,
            KeyEvent.KEYCODE_DPAD_RIGHT,
            KeyEvent.KEYCODE_SPACE,
            KeyEvent.KEYCODE_3,
            KeyEvent.KEYCODE_RIGHT_BRACKET,
            KeyEvent.KEYCODE_1
        )

        /**
         * The first press of any key in this set is consumed in dispatchKeyEvent and leads to
         * presenter.setToolbarVisible(true).
         */
        private val pageBackKeyCodes: Set<Int> = setOf(
            KeyEvent.KEYCODE_PAGE_UP,
            KeyEvent.KEYCODE_DPAD_UP,
            KeyEvent.KEYCODE_DPAD_LEFT,
            KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_M,
            KeyEvent.KEYCODE_X,
            KeyEvent.KEYCODE_SEMICOLON,
            KeyEvent.KEYCODE_2
        )
    }

    /**
     * Holds the latest page range reported by docContainerView.onPagesChange. The posted block
     * reads this field, not the range it captured, so several quick changes all resolve to the
     * newest range.
     */
    private var pageRange: IntRange? = null
    /**
     * The text annotation whose editor is open, or null. Other classes can read it, but only
     * showTextAnnotationEditor sets it. A non-null value lets onGlobalLayoutAdjust lift the layout
     * while the keyboard is up.
     */
    var editingTextAnnotation: TextAnnotation? = null
        private set

    /**
     * The presenter used throughout this class. Moxy fills it from createPresenter, which draws on
     * the injected Lazy below.
     */
    @InjectPresenter
    lateinit var presenter: PdfPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<PdfPresenter>

    @Inject
    lateinit var pdfPrintAdapter: PdfPrintAdapter

    @Inject
    lateinit var analytics: Analytics

    /**
     * Assigned in setupPageNumberInput. It gets a new pageNumber when a setlist change has
     * happened, and reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var pageTextWatcher: PageNumberValidator

    /**
     * Only one magnifier exists at a time: showMagnifier returns early while this is non-null, and
     * releaseMagnifier detaches it and clears the field.
     */
    private var magnifierView: MagnifierView? = null
    /**
     * The annotation previewed in the magnifier, set by updateMagnifierTarget. updateMagnifier
     * reshapes it only when it is a ShapeAnnotation.
     */
    private var draggedAnnotation: BaseAnnotation? = null

    /**
     * Backs coroutineContext, so coroutines launched on this activity run on the main dispatcher.
     */
    private val scope = MainScope()

    override fun getLayoutResId(): Int = R.layout.activity_pdf

    /**
     * Moxy calls this to create the presenter. The Lazy delays building the injected PdfPresenter
     * until this first call.
     */
    @ProvidePresenter
    fun createPresenter(): PdfPresenter = daggerPresenter.get()

    /**
     * The OK handler does nothing itself. Pressing OK still dismisses the dialog, which fires the
     * dismiss listener that leaves the screen.
     */
    private fun ignoreRecordDialogClick(di: DialogInterface, code: Int) {

    }

    /**
     * Shown when the device reports no microphone feature. Closing it in any way, including OK,
     * runs finishOnDismiss and so onBackPressed.
     */
    private fun showMicrophoneRequiredDialog() {
        AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setMessage(R.string.feature_require_microphone)
            .setPositiveButton(R.string.ok, ::ignoreRecordDialogClick)
            .setOnDismissListener(::finishOnDismiss)
            .show()
    }

    /**
     * Goes through onBackPressed rather than finish: an open popup is closed first, and the
     * activity finishes only when no popup container is present.
     */
    private fun finishOnDismiss(dialog: DialogInterface) {
        onBackPressed()
    }

    /**
     * Positive-button handler that calls the openAppSettings extension. The dialog's dismiss
     * listener still fires afterwards.
     */
    private fun openAppSettings(di: DialogInterface, code: Int) {
        openAppSettings()
    }

    /**
     * Shown when the record-audio request is refused. OK goes to the settings extension, and
     * dismissing the dialog in any way runs finishOnDismissSettings.
     */
    private fun showMicrophoneAccessDialog() {
        AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setMessage(R.string.access_to_microphone)
            .setPositiveButton(R.string.ok, ::openAppSettings)
            .setOnDismissListener(::finishOnDismissSettings)
            .show()
    }

    private fun finishOnDismissSettings(dialog: DialogInterface) {
        onBackPressed()
    }

    /**
     * The action to run once RECORD_AUDIO is granted. requestRecordingPermission replaces it
     * before every request, so a grant serves only the most recently tapped item.
     */
    private var recordPermissionCallback: () -> Unit = {}
    /**
     * Built when the activity is constructed, with a grant handler and a denial handler. The grant
     * handler calls through recordPermissionCallback, so it uses whatever value that field holds
     * when the result arrives.
     */
    private val requestRecordPermission = preparePermissionRequest(
        Manifest.permission.RECORD_AUDIO,
        { recordPermissionCallback() },
        { showMicrophoneAccessDialog() }
    )

    /**
     * Adapter for the thumbnail strip shown while the page seek bar is dragged. The presenter also
     * sends it per-page annotations and jump buttons.
     */
    private val pagePreviewAdapter = PagePreviewListAdapter()

    /**
     * Satisfies CoroutineScope by delegating to the MainScope field.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * The fade is applied after super.finish, so every exit path that ends in finish uses the same
     * animation, including onBackPressed and clearSelection.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    @SuppressLint("StringFormatInvalid")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate and paired with the remove call in onDestroy.
        PdfDevReceiver.add(this)
        setKeepScreenOn(true)
        setSystemBarsVisible(false)
        super.onCreate(savedInstanceState)
        // The screen enters with a slide from the right; finish uses a fade on exit.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        // Order matters here: setupViews creates pageTextWatcher before initPageContent installs
        // the navigation listener that writes to it.
        setupDragFrameLayout()
        setupStatusBar()
        setupMainToolbar()
        setupAnnotationToolbar()
        setupBackButton()
        setupCloseButton()
        setupViews()
        initPageContent()
    }

    private fun setupBackButton() {
        backButton.setOnClickListener(::onBackButtonClick)
    }

    /**
     * Routes the back button through onBackPressed, so the button closes an open popup before it
     * leaves the screen.
     */
    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    private fun setupCloseButton() {
        closeButton.setOnClickListener(::onCloseButtonClick)
    }

    /**
     * Toggles playback mode first, then reloads the document with the true flag.
     */
    private fun onCloseButtonClick(view: View) {
        presenter.togglePlaybackMode()
        presenter.launchLoadDocument(true)
    }

    private fun setupViews() {
        setupPagePreviewList()
        setupPageNumberSeekBar()
        setupPageNumberInput()
    }

    /**
     * Short clicks on the main toolbar go through onToolbarItemClick, which sends metronome items
     * to the annotation handler. Long clicks always go to handleAnnotationItemClick.
     */
    private fun setupMainToolbar() {
        mainToolbar.onItemClick = ::onToolbarItemClick
        mainToolbar.onItemLongClick = ::onMainItemLongClick
    }

    /**
     * On the annotation toolbar, a short click runs handleToolbarItemClick and a long click runs
     * handleAnnotationItemClick. The long-click handler opens per-tool options, such as the undo
     * and redo count menus.
     */
    private fun setupAnnotationToolbar() {
        annotationToolbar.onItemClick = ::onMainItemClick
        annotationToolbar.onItemLongClick = ::onMainItemLongClick
    }

    @SuppressLint("StringFormatInvalid")
    private fun initPageContent() {
        // Taps in the page navigation layer go straight to the presenter.
        pageNavigationLayout.onNavigationEvent = presenter::handleNavigationTap

        // The presenter hears about the new range only on a later message-loop pass. The
        // container's current doc must be a ScoreDoc for the cast to succeed.
        docContainerView.onPagesChange = { pageRange ->
            this.pageRange = pageRange
            docContainerView.post {
                // Nothing is sent if the field is null by then. Otherwise the newest stored range
                // is used, not the one this listener call received.
                val currentPageRange = this.pageRange ?: return@post
                presenter.observePageData(currentPageRange, docContainerView.currentDoc as ScoreDoc)
            }
        }
        // After each navigation, the presenter learns the step taken, and then the seek bar and
        // the page field are refreshed from the container's current page.
        docContainerView.onNavigated = { navStep, nav ->
            presenter.navigateToPage(navStep, nav)
            updatePageIndicator()
        }
        // Turns setlist navigation events into in-app notifications in the score-change group. The
        // localFile value here is the display title of the event's doc, not a file object.
        docContainerView.navigationEvents = { navigationEvent ->
            val doc = navigationEvent.doc
            val localFile = (doc as ScoreDoc).localFile.getWorkTitleOrTitle()
            when (navigationEvent.type) {
                // Announces upcoming skips. With two or more skipped docs the message carries the
                // count; otherwise it names the single skipped doc. At least one skipped doc is
                // expected here, because skippedDocs[0] throws on an empty list.
                DocNavigationEvent.Type.HAPPENING_SKIP -> {
                    if (navigationEvent.skippedDocs.size > 1) {
                        showNotificationWithText(
                            getString(
                                R.string.page_turn_will_skip_files,
                                navigationEvent.skippedDocs.size
                            ),
                            InAppNotificationGroup.SCORE_CHANGE
                        )
                    } else {
                        showNotificationWithText(
                            getString(
                                R.string.page_turn_will_skip_file,
                                (navigationEvent.skippedDocs[0] as ScoreDoc).localFile.getWorkTitleOrTitle()
                            ),
                            InAppNotificationGroup.SCORE_CHANGE
                        )
                    }
                }
                // Same split as the upcoming-skip case, using the past-tense strings once the skip
                // has happened.
                DocNavigationEvent.Type.SKIPPED -> {
                    if (navigationEvent.skippedDocs.size > 1) {
                        showNotificationWithText(
                            getString(
                                R.string.page_turn_skipped_files,
                                navigationEvent.skippedDocs.size
                            ),
                            InAppNotificationGroup.SCORE_CHANGE
                        )
                    } else {
                        showNotificationWithText(
                            getString(
                                R.string.page_turn_skipped_file,
                                (navigationEvent.skippedDocs[0] as ScoreDoc).localFile.getWorkTitleOrTitle()
                            ),
                            InAppNotificationGroup.SCORE_CHANGE
                        )
                    }
                }
                // After the switch, the page field's watcher receives the new doc's page count,
                // and the notification names the doc that is now open.
                DocNavigationEvent.Type.HAPPENED -> {
                    pageTextWatcher.pageNumber = navigationEvent.doc.pageCount
                    showNotificationWithText(
                        getString(R.string.setlist_item) + " " + localFile,
                        InAppNotificationGroup.SCORE_CHANGE
                    )
                }
                // Warns that the next page turn opens the previous setlist item. When docs will be
                // skipped on the way, the skip count is added to the message.
                DocNavigationEvent.Type.HAPPENING_BACKWARD -> {
                    if (navigationEvent.skippedDocs.isNotEmpty()) {
                        showNotificationWithText(
                            getString(
                                R.string.next_page_turn_will_open_previous_setlist_item_skipped,
                                localFile,
                                navigationEvent.skippedDocs.size
                            ),
                            InAppNotificationGroup.SCORE_CHANGE
                        )
                    } else {
                        showNotificationWithText(
                            getString(
                                R.string.next_page_turn_will_open_previous_setlist_item,
                                localFile
                            ),
                            InAppNotificationGroup.SCORE_CHANGE
                        )
                    }
                }
                // The forward counterpart of the backward case, using the next-item strings.
                DocNavigationEvent.Type.HAPPENING_FORWARD -> {
                    if (navigationEvent.skippedDocs.isNotEmpty()) {
                        showNotificationWithText(
                            getString(
                                R.string.next_page_turn_will_open_next_setlist_item_skipped,
                                localFile,
                                navigationEvent.skippedDocs.size
                            ),
                            InAppNotificationGroup.SCORE_CHANGE
                        )
                    } else {
                        showNotificationWithText(
                            getString(
                                R.string.next_page_turn_will_open_next_setlist_item,
                                localFile
                            ),
                            InAppNotificationGroup.SCORE_CHANGE
                        )
                    }
                }
            }
        }
        // Every layout pass sets the presenter's last tap time to the current wall-clock
        // milliseconds.
        docContainerView.onLayout = {
            presenter.setLastTapTime(System.currentTimeMillis())
        }
    }

    private fun setupPageNumberInput() {
        // A raw input type changes only the keyboard offered, not how the text is shown, so the
        // user gets a phone-style digit pad.
        pageNumberEditText.setRawInputType(InputType.TYPE_CLASS_PHONE)
        pageNumberEditText.setOnClickListener(::onPageNumberClick)
        // The watcher is kept in a field so that navigation events can later update its
        // pageNumber.
        pageTextWatcher = PageNumberValidator(pageNumberEditText)
        pageNumberEditText.addTextChangedListener(pageTextWatcher)
        pageNumberEditText.setOnEditorActionListener(::onPageNumberEditorAction)
        // Closing the keyboard commits the typed page. Non-empty text is parsed by
        // textToPageIndex, and a null result leaves the current page unchanged.
        listenKeyboardVisibleChange { isVisible ->
            if (!isVisible && pageNumberEditText.text.isNotEmpty()) {
                pageNumberEditText.textToPageIndex()
                    ?.let(::setPageNumber)
            }
        }
    }

    /**
     * Tapping the field shows the cursor and moves it to the end of the text; for example, after
     * "12" the cursor sits at index 2.
     */
    private fun onPageNumberClick(view: View) {
        pageNumberEditText.isCursorVisible = true
        pageNumberEditText.setSelection(pageNumberEditText.length())
    }

    private fun onPageNumberEditorAction(
        textView: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // The Done action is consumed even when textToPageIndex returns null; in that case the
        // page stays the same and the keyboard remains open. Any other action returns false, so
        // default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            pageNumberEditText.isCursorVisible = false
            textView.textToPageIndex()?.let { pageIndex ->
                setPageNumber(pageIndex)
                hideKeyboard(pageNumberEditText)
            }
            return true
        }
        return false
    }

    private fun setupPageNumberSeekBar() {
        // When dragging starts, annotations are refreshed and the preview strip is shown, with the
        // selected thumbnail following the seek-bar position.
        pageNumberSeekBar.onStartTracking = { position ->
            presenter.refreshScoreAndAnnotations()
            pagePreviewList.isVisible = true
            pagePreviewList.scrollToPosition(position)
            pagePreviewAdapter.setSelectedPosition(position)
        }
        pageNumberSeekBar.onPositionChanged = { newPosition ->
            pagePreviewList.scrollToPosition(newPosition)
            pagePreviewAdapter.setSelectedPosition(newPosition)
        }
        // The page jump happens only on release, so intermediate positions just scroll the preview
        // strip.
        pageNumberSeekBar.onStopTracking = { finalPosition ->
            setPageNumber(finalPosition)
            pagePreviewList.isVisible = false
        }
    }

    private fun setupPagePreviewList() {
        // Item animations are switched off, so selection changes redraw thumbnails without a
        // change animation.
        pagePreviewList.setHasFixedSize(true)
        pagePreviewList.adapter = pagePreviewAdapter
        pagePreviewList.itemAnimator = null

        // The side padding lets the first and last thumbnails reach screen center. For example,
        // with a 1080 px screen and a 200 px preview width, the center is 540 and the padding is
        // 540 - 100 = 440 px on each side.
        val screenCenterPx = getScreenSize().x / 2f
        val padding = (screenCenterPx - getDimenPixelSize(R.dimen.pdf_preview_width) / 2f).toInt()
        pagePreviewList.setPadding(
            padding,
            0,
            padding,
            0
        )
    }

    private fun setupDragFrameLayout() {
        // Drag callbacks for the root frame. Flinging a view out of the back button's reserved
        // corner, or flinging a toolbar against a bound edge, moves it; fling speed is compared
        // with dragThreshold.
        pdfRoot.addCallback(object : DragFrameLayout.Callback() {

            // The fling speed threshold, 600 dp as converted by dpToPxInt. Velocities that do not
            // exceed it in the matching direction are ignored.
            private val dragThreshold = 600.dpToPxInt()

            override fun onDragAtArea(
                view: View,
                area: DragRestrictedArea,
                edges: List<DragFrameLayout.Edge>,
                xVelocity: Float,
                yVelocity: Float
            ) {
                // Only the back button's reserved area is handled. When exactly one view is inside
                // it and the button is in its first idle state, the first animated drawable plays.
                if (area.id == backButton.id) {
                    if (area.ids.size == 1 && backButton.isFirstIdle()) {
                        backButton.playFirstAvd()
                    }
                    // No new drag starts while a previous one is still settling.
                    if (pdfRoot.getViewDragState() == ViewDragHelper.STATE_SETTLING) {
                        return
                    }
                    // A fast leftward fling at the right edge drags the child to (0, area.height),
                    // and a fast upward fling at the bottom edge drags it to (area.width, 0). Only
                    // the first matching edge in the list acts.
                    for (edge in edges) {
                        if (edge == DragFrameLayout.Edge.RIGHT && xVelocity < -dragThreshold) {
                            pdfRoot.tryDragChild(view, 0, area.height)
                            break
                        }
                        if (edge == DragFrameLayout.Edge.BOTTOM && yVelocity < -dragThreshold) {
                            pdfRoot.tryDragChild(view, area.width, 0)
                            break
                        }
                    }
                }
            }

            override fun onDragLeaveArea(view: View, area: DragRestrictedArea) {
                // Once the area is empty and the button is in its second idle state, the second
                // animated drawable plays.
                if (area.id == backButton.id && area.ids.isEmpty() && backButton.isSecondIdle()) {
                    backButton.playSecondAvd()
                }
            }

            override fun onDragAtBounds(
                view: View,
                insets: DragBoundInsets,
                edges: List<DragFrameLayout.Edge>,
                xVelocity: Float,
                yVelocity: Float
            ) {
                // Ignored while a drag is settling. Only LinearLayout children can be re-docked,
                // since orientation is changed below.
                if (pdfRoot.getViewDragState() == ViewDragHelper.STATE_SETTLING) {
                    return
                }
                if (view !is LinearLayout) {
                    return
                }
                // The orientation before docking, kept so the main toolbar's arrow is redrawn only
                // when the orientation actually turns.
                val prev = view.orientation
                // A fling toward an edge pins the view to that edge by percentage: 0 for left or
                // top, 1 for right or bottom. The view is laid out vertically against the side
                // edges and horizontally against the top and bottom, and the first matching edge
                // wins. For example, with xVelocity -2000 and a threshold of 1200, a LEFT edge
                // sets x to 0 and the orientation to VERTICAL.
                for (edge in edges) {
                    if (edge == DragFrameLayout.Edge.LEFT && xVelocity < -dragThreshold) {
                        val params = view.layoutParams as DragFrameLayout.LayoutParams
                        params.setXAxisPercentage(0f)
                        view.orientation = LinearLayout.VERTICAL
                        break
                    }
                    if (edge == DragFrameLayout.Edge.TOP && yVelocity < -dragThreshold) {
                        val params = view.layoutParams as DragFrameLayout.LayoutParams
                        params.setYAxisPercentage(0f)
                        view.orientation = LinearLayout.HORIZONTAL
                        break
                    }
                    if (edge == DragFrameLayout.Edge.RIGHT && xVelocity > dragThreshold) {
                        val params = view.layoutParams as DragFrameLayout.LayoutParams
                        params.setXAxisPercentage(1f)
                        view.orientation = LinearLayout.VERTICAL
                        break
                    }
                    if (edge == DragFrameLayout.Edge.BOTTOM && yVelocity > dragThreshold) {
                        val params = view.layoutParams as DragFrameLayout.LayoutParams
                        params.setYAxisPercentage(1f)
                        view.orientation = LinearLayout.HORIZONTAL
                        break
                    }
                }
                // updateArrowDirection reads mainToolbar.orientation, so it has to run after the
                // change above.
                if (view == mainToolbar && prev != view.orientation) {
                    updateArrowDirection()
                }
            }

            // Nothing happens when a view leaves the bounds.
            override fun onDragLeaveBounds(view: View, originalPosition: DragBoundInsets) {

            }
        })

        // Runs after every global layout pass, so the editor's lift above the keyboard is
        // recomputed each time.
        pdfRoot.viewTreeObserver.addOnGlobalLayoutListener(::onGlobalLayoutAdjust)
    }

    // Lifts the whole layout so the text annotation editor stays above the keyboard
    private fun onGlobalLayoutAdjust() {
        // When no annotation is being edited, or the keyboard is hidden, the root goes back to its
        // resting position.
        if (editingTextAnnotation.let {
                it == null || !isImeVisible(pdfRoot)
        }) {
            translateRootY(0f)
            return
        }
        // The editor's bottom includes its translationY, because positionTextEditor places the
        // editor by translation rather than by layout.
        val textAnnotationBottom =
            textAnnotationEditText.bottom + textAnnotationEditText.translationY
        val visibleFrame = Rect()
        pdfRoot.getWindowVisibleDisplayFrame(visibleFrame)
        // A negative value means the editor's bottom would fall inside the 48 dp margin above the
        // visible frame's bottom. For example, with a frame bottom of 1000, a margin of 96 px at
        // density 2 and an editor bottom of 950: 1000 - 96 - 950 = -46, so the root moves up 46
        // px.
        val maxTextAnnotationBottom = visibleFrame.bottom - 48.dpToPx() - textAnnotationBottom
        if (maxTextAnnotationBottom < 0f) {
            translateRootY(maxTextAnnotationBottom)
        } else {
            translateRootY(0f)
        }
    }

    /**
     * Animated rather than set directly; a repeated call retargets the view's animator for
     * translationY.
     */
    private fun translateRootY(y: Float) {
        pdfRoot.animate().translationY(y)
    }

    private fun setupStatusBar() {
        // The battery text refreshes whenever the clock text changes, so it updates only as often
        // as the clock does.
        clockText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                batteryText.text = "${batteryCapacity}%"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Gives the status bar's drag-layout params the system status bar height as their original
        // height.
        val statusBarParams = statusBar.layoutParams as DragFrameLayout.LayoutParams
        statusBarParams.setOriginalHeight(statusBarHeight)
        statusBar.layoutParams = statusBarParams
    }

    /**
     * GONE means the status bar takes no space. Afterwards the insets and the back button's
     * reserved area are recomputed.
     */
    override fun setPlaybackControlsVisible(visible: Boolean) {
        statusBar.visibility = if (visible) View.VISIBLE else View.GONE
        updateToolbarLayout()
    }

    /**
     * A dialog with a don't-show-again checkbox. Every checkbox change is forwarded to the
     * callback; OK only closes the dialog.
     */
    override fun confirmDialog(textResId: Int, onCheckeChagne: (Boolean) -> Unit) {
        DontShowAgainAlertDialogBuilder(this).apply {
            setMessage(textResId)
            setPositiveButton(R.string.ok) { _, _ -> }
            setCheckboxListener { buttonView, isChecked ->
                onCheckeChagne(isChecked)
            }
            show()
        }
    }

    /**
     * A generic failure dialog with a close button, used when the create-document request or a
     * link intent fails.
     */
    private fun showErrorDialog() {
        AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setTitle(R.string.sorry_something_went_wrong)
            .setPositiveButton(R.string.close, null)
            .show()
    }

    /**
     * Long clicks on both toolbars land here.
     */
    internal fun onMainItemLongClick(view: View, item: EditToolbarItem) {
        handleAnnotationItemClick(view, item)
    }

    private fun onMainItemClick(view: View, item: EditToolbarItem) {
        handleToolbarItemClick(view, item)
    }

    /**
     * Items whose type reports isMetronome go to handleAnnotationItemClick instead of the toggle
     * in handleToolbarItemClick.
     */
    internal fun onToolbarItemClick(view: View, item: EditToolbarItem) {
        if (item.type.isMetronome) {
            handleAnnotationItemClick(view, item)
        } else {
            handleToolbarItemClick(view, item)
        }
    }

    /**
     * The short-click dispatcher shared by both toolbars. Each item type maps to one presenter
     * call, apart from the reset confirmation, the tuner permission check and a few items that
     * close dialogs first.
     */
    internal fun handleToolbarItemClick(view: View, item: EditToolbarItem) {
        when (item.type) {
            EditToolbarItemType.EDIT_MAIN_TOOLBAR -> presenter.clearToolbarSelection()
            EditToolbarItemType.EDIT_ANNOTATION_TOOLBAR -> presenter.restoreEditModeLoad()
            // Reset asks for confirmation, and only OK calls resetViewerSettings.
            EditToolbarItemType.RESET_TOOLBARS -> {
                AlertDialog
                    .Builder(view.context, R.style.AlertDialogCustom)
                    .setMessage(R.string.sure_reset_toolbars)
                    .setPositiveButton(R.string.ok) { _, _ -> presenter.resetViewerSettings() }
                    .setNegativeButton(R.string.cancel) { _, _ -> }
                    .show()
            }
            EditToolbarItemType.FILE_INFO -> presenter.showScoreId()
            // Open dialogs are dismissed before the presenter call.
            EditToolbarItemType.REORDER_EDIT_PAGES -> {
                dismissAllDialogs()
                presenter.openShareOptions()
            }
            EditToolbarItemType.ADD_EDIT_JUMP_BUTTONS -> {
                dismissAllDialogs()
                presenter.openScoreDialog()
            }
            EditToolbarItemType.SEND_A_COPY -> presenter.exportScoreFile()
            EditToolbarItemType.SAVE_AS -> presenter.showLocalFile()
            EditToolbarItemType.PRINT -> presenter.showFileDetails()
            EditToolbarItemType.CLOSE -> presenter.togglePlaybackMode()
            EditToolbarItemType.ANNOTATE -> presenter.restoreEditMode()
            EditToolbarItemType.ANNOTATION_LAYER -> presenter.showEditEditItemDetails(item)
            EditToolbarItemType.BOOKMARKS -> presenter.showBookmarkItemDetails(item)
            EditToolbarItemType.SETLIST -> presenter.showItemWithSetList(item)
            EditToolbarItemType.PAGE_SETTINGS -> presenter.showItemOptions(item)
            EditToolbarItemType.ARROW -> presenter.cycleReaderMode()
            EditToolbarItemType.PITCH -> presenter.showItemControls(item)
            EditToolbarItemType.TUNER -> requestRecordingPermission(item)
            // The toolbar owning the clicked view is passed along, so view.parent must be an
            // EditToolbar or the cast throws.
            EditToolbarItemType.MORE_OPTIONS -> presenter.showEditToolbar(item, view.parent as EditToolbar)
            EditToolbarItemType.METRONOME -> presenter.toggleMetronome()
            EditToolbarItemType.SHOW_STATUS_BAR -> presenter.onShowStatusBarClick()
            // Switches to performance mode without a close button and reloads the document with
            // the true flag.
            EditToolbarItemType.PERFORMANCE_MODE -> {
                dismissAllDialogs()
                presenter.switchViewerMode(PdfViewerMode.PERFORMANCE_WITHOUT_CLOSE)
                presenter.launchLoadDocument(true)
            }
            EditToolbarItemType.RECORDINGS -> presenter.stopMediaPlayback()
            EditToolbarItemType.SHOW_NOTIFICATION_AFTER_JUMPS -> presenter.toggleJumpNotificationOption()
            EditToolbarItemType.SHOW_NOTIFICATION_SCORE_CHANGE -> presenter.toggleSettingsOption()
            EditToolbarItemType.ENABLE_SHORT_TOOLBAR -> presenter.reloadViewConfig()
            EditToolbarItemType.COLOR -> presenter.showItemPanel(item)
            EditToolbarItemType.TEXT -> presenter.switchViewerMode(PdfViewerMode.TEXT, item)
            // A plain click undoes or redoes with the presenter's default count; the long-click
            // menu offers batches of 5 or 10.
            EditToolbarItemType.UNDO -> presenter.loadPageAnnotations()
            EditToolbarItemType.REDO -> presenter.prefetchPageAnnotations()
            EditToolbarItemType.FREEHAND_ERASER -> presenter.switchViewerMode(PdfViewerMode.FREEHAND_ERASER, item)
            EditToolbarItemType.GLYPH_ERASER -> presenter.switchViewerMode(PdfViewerMode.GLYPH_ERASER, item)
            EditToolbarItemType.SHAPE -> presenter.switchViewerMode(PdfViewerMode.SHAPE, item)
            EditToolbarItemType.SYMBOL -> presenter.switchViewerMode(PdfViewerMode.SYMBOL, item)
            EditToolbarItemType.HIGHLIGHTER -> presenter.switchViewerMode(PdfViewerMode.HIGHLIGHTER, item)
            EditToolbarItemType.PENCIL -> presenter.switchViewerMode(PdfViewerMode.PENCIL, item)
        }
        // Second pass: items that enter an annotation mode, plus ANNOTATE and CLOSE, close all
        // open dialogs after the presenter call.
        when (item.type) {
            EditToolbarItemType.ANNOTATE,
            EditToolbarItemType.CLOSE,
            EditToolbarItemType.TEXT,
            EditToolbarItemType.HIGHLIGHTER,
            EditToolbarItemType.GLYPH_ERASER,
            EditToolbarItemType.FREEHAND_ERASER,
            EditToolbarItemType.SYMBOL,
            EditToolbarItemType.PENCIL,
            EditToolbarItemType.SHAPE -> dismissAllDialogs()
            else -> {

            }
        }
    }

    /**
     * The long-click handler. It opens options for the item or selects a drawing tool, while undo
     * and redo show count menus; any other type does nothing.
     */
    internal fun handleAnnotationItemClick(view: View, item: EditToolbarItem) {
        when (item.type) {
            EditToolbarItemType.METRONOME -> presenter.showAnnotationItem(item)
            EditToolbarItemType.TUNER -> requestRecordingPermission(item)
            EditToolbarItemType.PITCH -> presenter.showItemControls(item)
            EditToolbarItemType.PAGE_SETTINGS -> presenter.showItemOptions(item)
            EditToolbarItemType.BOOKMARKS -> presenter.showBookmarkItemDetails(item)
            EditToolbarItemType.SETLIST -> presenter.showItemWithSetList(item)
            EditToolbarItemType.MORE_OPTIONS -> presenter.showEditToolbar(item, view.parent as EditToolbar)
            EditToolbarItemType.PENCIL -> presenter.selectPencil(item)
            EditToolbarItemType.HIGHLIGHTER -> presenter.selectHighlighter(item)
            EditToolbarItemType.SYMBOL -> presenter.selectSymbol(item)
            EditToolbarItemType.SHAPE -> presenter.selectShape(item)
            EditToolbarItemType.TEXT -> presenter.selectText(item)
            EditToolbarItemType.GLYPH_ERASER -> presenter.selectGlyphEraser(item)
            EditToolbarItemType.FREEHAND_ERASER -> presenter.selectFreehandEraser(item)
            EditToolbarItemType.UNDO -> showUndoMenu(view)
            EditToolbarItemType.REDO -> showRedoMenu(view)
            EditToolbarItemType.COLOR -> presenter.showItemPanel(item)
            else -> Unit
        }
    }

    /**
     * Inflates the menu into a new PopupMenu anchored to the view and always returns true. The
     * callback's return value tells PopupMenu whether the click was consumed.
     */
    private fun showPopupMenu(view: View, @MenuRes menuRes: Int, onItemClick: (MenuItem) -> Boolean): Boolean {
        val menu = PopupMenu(this, view)
        menu.menuInflater.inflate(menuRes, menu.menu)
        menu.setOnMenuItemClickListener { menuItem -> onItemClick(menuItem) }
        menu.show()
        return true
    }

    /**
     * Menu items other than the two counts fall through the when but are still reported as
     * handled.
     */
    private fun showUndoMenu(view: View): Boolean {
        return showPopupMenu(view, R.menu.popup_undo) { menuItem ->
            when (menuItem.itemId) {
                R.id.undoFiveActions -> presenter.loadPageAnnotations(5)
                R.id.undoTenActions -> presenter.loadPageAnnotations(10)
            }
            true
        }
    }

    private fun showRedoMenu(view: View): Boolean {
        return showPopupMenu(view, R.menu.popup_redo) { menuItem ->
            when (menuItem.itemId) {
                R.id.redoFiveActions -> presenter.prefetchPageAnnotations(5)
                R.id.redoTenActions -> presenter.prefetchPageAnnotations(10)
            }
            true
        }
    }

    // Runs the block once the toolbar is laid out, or closes the popup if the toolbar is hidden
    private fun postIfVisible(parent: View, block: () -> Unit) {
        parent.post {
            // Visibility is checked when the posted block runs, not when it is queued. INVISIBLE
            // also counts as hidden, because only VISIBLE runs the block.
            if (parent.visibility == View.VISIBLE) {
                block()
            } else {
                hidePopup()
            }
        }
    }

    /**
     * Opens the drag magnifier over the page navigation layer at twice the page scale. A call made
     * while one is already showing does nothing.
     */
    internal fun showMagnifier(
        point: PointF,
        annotation: BaseAnnotation,
        pointScale: Float,
        coordinates: Coordinates
    ) {
        if (magnifierView != null) {
            return
        }
        // The target is prepared first, with pointScale doubled to match the magnifier's 2x scale,
        // so the preview is drawn at magnified size.
        updateMagnifierTarget(annotation, point, coordinates, pointScale * 2f)
        val view = MagnifierView.Builder(this)
            .setRootViewGroup(pageNavigationLayout)
            .setSize(magnifierSize)
            .setVerticalOffset(magnifierYOffset)
            .setBorderWidth(magnifierStrokeWidth)
            .setPadding(magnifierShadowWidth)
            .setInitRawPoint(point)
            .setScale(2f)
            .setAfterOnDrawCallback { canvas -> drawAnnotationPreview(annotation, canvas) }
            .build()
        view.attachToRoot()
        // Starts invisible and is revealed after 200 ms, or sooner if updateMagnifier moves it
        // first.
        view.visibility = View.INVISIBLE
        view.postDelayed(200L) {
            view.visibility = View.VISIBLE
        }
        magnifierView = view
    }

    /**
     * Maps the annotation's original position to a page id and returns the first keeper showing
     * that page. A null page id matches no keeper, so the result is then null.
     */
    private fun findPageKeeper(annotation: BaseAnnotation): PageKeeper? {
        val pageId = presenter.getPageIdByNumber(annotation.pageOriginPosition)
        return docContainerView.allPdfPageKeepers.find { keeper ->
            pageId != null && keeper.currentPageId == pageId
        }
    }

    /**
     * Follows the finger. For a shape, the end point moves and the box and path are rebuilt with
     * the page width rounded to whole pixels (812.6 becomes 813) and the inverse of the activity's
     * pointScale. The magnifier is then moved and made visible.
     */
    internal fun updateMagnifier(point: PointF, coordinates: Coordinates) {
        val view = magnifierView ?: return
        val annotation = draggedAnnotation
        if (annotation is ShapeAnnotation) {
            annotation.viewEnd = point
            annotation.updateViewBox()
            annotation.rebuildPath(coordinates.pageSize.width.roundToInt(), 1 / pointScale)
        }
        view.moveTo(point)
        view.visibility = View.VISIBLE
    }

    /**
     * Draws the dragged annotation after the magnifier's own drawing. Annotations other than
     * symbols and shapes draw nothing here.
     */
    private fun drawAnnotationPreview(annotation: BaseAnnotation, canvas: Canvas) {
        if (annotation is SymbolAnnotation) {
            canvas.drawSymbolAnnotation(annotation, paint)
        } else if (annotation is ShapeAnnotation) {
            // The canvas is restored to the saved checkpoint in finally, so a throw while drawing
            // still leaves the magnifier canvas untransformed.
            val checkpoint = canvas.save()
            try {
                // Centers the shape preview on its end point. With a 120 px magnifier and an 8 px
                // shadow, halfSize is 68, so an end point at (300, 400) is translated by (-232,
                // -332). It is then scaled 2x around itself, which keeps it at (68, 68).
                val halfSize = (magnifierSize / 2f) + magnifierShadowWidth
                val to = PointF(halfSize, halfSize)
                canvas.translate(to.x - annotation.viewEnd.x, to.y - annotation.viewEnd.y)
                canvas.scale(2f, 2f, annotation.viewEnd.x, annotation.viewEnd.y)
                canvas.drawPath(annotation.path, paint)
            } finally {
                canvas.restoreToCount(checkpoint)
            }
        }
    }

    /**
     * When no magnifier is open, this only clears the field. After this call, showMagnifier can
     * open a new magnifier.
     */
    internal fun releaseMagnifier() {
        magnifierView?.detachFromRoot()
        magnifierView = null
    }

    /**
     * Shared by the preview setup and the drawing. updateMagnifierTarget rewrites its style, color
     * and alpha for each symbol or shape.
     */
    private val paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    /**
     * Magnifier dimensions are read from resources on first use and then kept.
     */
    private val magnifierSize by lazy { resources.getDimension(R.dimen.magnifier_size) }
    private val magnifierYOffset by lazy { resources.getDimension(R.dimen.magnifier_y_offset) }
    private val magnifierStrokeWidth by lazy { resources.getDimension(R.dimen.magnifier_stroke_width) }
    private val magnifierShadowWidth by lazy { resources.getDimension(R.dimen.magnifier_shadow_width) }

    /**
     * Prepares an annotation for drawing in the magnifier and stores it as draggedAnnotation. Only
     * symbols and shapes change geometry and the paint; other types are stored unchanged.
     */
    private fun updateMagnifierTarget(
        annotation: BaseAnnotation,
        point: PointF,
        coordinates: Coordinates,
        pointScale: Float
    ) {
        draggedAnnotation = annotation
        val halfSize = (magnifierSize / 2f) + magnifierShadowWidth
        val to = PointF(halfSize, halfSize)
        // The base width comes from the coordinates for the annotation's coordinatesVersion, so
        // annotations saved under different versions scale from their own width.
        val width = coordinates.getVersionWidth(annotation.coordinatesVersion)
        when (annotation) {
            is SymbolAnnotation -> {
                // A symbol is centered in the magnifier and sized as scale × width × pointScale.
                // For example, scale 0.05, width 1000 and a doubled pointScale of 2 give a 100 ×
                // 100 square.
                annotation.viewCenter = to
                val w = annotation.config.scale * width * pointScale
                annotation.size = PointF(w, w)
                annotation.buildCombinedPath()
                // Symbols are filled. Alpha is set after color because setting a color also
                // replaces the alpha.
                paint.style = Paint.Style.FILL
                paint.strokeJoin = Paint.Join.ROUND
                paint.strokeCap = Paint.Cap.ROUND
                paint.color = annotation.config.color
                paint.alpha = annotation.config.getAlpha()
            }
            is ShapeAnnotation -> {
                // A shape starts as a single point at the touch position, and updateMagnifier
                // later moves its end. Its stroke is the configured stroke times the base width,
                // e.g. 0.004 × 1000 = 4 px, and the paint style comes from the shape type.
                annotation.viewStart = point
                annotation.viewEnd = point
                annotation.viewCenter = point
                annotation.viewStroke = annotation.config.stroke * width
                paint.style = annotation.shapeType.paintStyle
                paint.strokeJoin = Paint.Join.ROUND
                paint.strokeCap = Paint.Cap.ROUND
                paint.color = annotation.config.color
                paint.alpha = annotation.config.getAlpha()
                paint.strokeWidth = annotation.viewStroke
            }
        }
    }

    /**
     * Nothing changes while the container has no current page. The seek bar takes the zero-based
     * index and the field shows it one-based, so index 4 appears as "5".
     */
    private fun updatePageIndicator() {
        val page = docContainerView.page
            ?: return
        val pageIndex = page.toInt()
        pageNumberSeekBar.setPagePosition(pageIndex)
        pageNumberEditText.setText((pageIndex + 1).toString())
    }

    /**
     * Recomputes the drag bounds and the back button's reserved area from the presenter's mode and
     * toolbar flag. Only the long-toolbar mode reserves a bottom inset, and a visible status bar
     * moves the top inset and the back button down by its height.
     */
    private fun updateToolbarLayout() {
        val mode = presenter.viewerMode
        val isStatusBarVisible = presenter.isToolbarVisible()
        val bottomInset = if (mode == PdfViewerMode.READER_LONG_TOOLBAR) {
            getDimenPixelSize(R.dimen.pdf_bottom_toolbar_height)
        } else {
            0
        }
        val topInset = if (isStatusBarVisible) statusBarHeight else 0
        pdfRoot.setBoundInsets(0, topInset, 0, bottomInset)
        backButton.animate().setInterpolator(DecelerateInterpolator()).translationY(topInset.toFloat())
        // In the three reader modes, the back button's corner is a square restricted area the size
        // of a toolbar item, shifted down by the top inset. In any other mode the area is removed.
        if (mode == PdfViewerMode.READER_LONG_TOOLBAR ||
            mode == PdfViewerMode.READER_SHORT_TOOLBAR ||
            mode == PdfViewerMode.READER_NO_TOOLBAR
        ) {
            val itemSize = getDimenPixelSize(R.dimen.pdf_toolbar_item_size)
            pdfRoot.addRestrictedArea(
                DragRestrictedArea(backButton.id, Rect(0, topInset, itemSize, itemSize + topInset))
            )
        } else {
            pdfRoot.removeRestrictedArea(DragRestrictedArea(backButton))
        }
    }

    /**
     * Starts ReorderPdfActivity for the item under request code 1002. onActivityResult then
     * reloads the document, passing whether the result was OK.
     */
    override fun showMessage(itemId: String) {
        val intent = Intent(this, ReorderPdfActivity::class.java)
            .putExtras(ReorderPdfActivity.createArguments(itemId))
        startActivityForResult(intent, 1002)
    }

    /**
     * Starts AddEditJumpActivity for the item, the jump button and the optional bookmark under
     * request code 1003. The result is handled the same way as 1002.
     */
    override fun showNotification(itemId: String, jumpButtonId: Int, bookmarkItemId: Long?) {
        val intent = Intent(this, AddEditJumpActivity::class.java)
            .putExtras(
                AddEditJumpActivity.createArguments(
                    itemId,
                    jumpButtonId,
                    bookmarkItemId
                )
            )
        startActivityForResult(intent, 1003)
    }

    override fun showSpannedMessage(title: SpannedString) {
        pdfName.text = title
    }

    /**
     * Replaces the container's whole doc list.
     */
    override fun setScoreDocs(docs: List<ScoreDoc>) {
        docContainerView.docs = docs
    }

    /**
     * Applies a viewer mode across the screen. The back button and main toolbar show only in the
     * two toolbar reader modes, and the bottom toolbar only with the long toolbar. The annotation
     * toolbar shows in the seven editing modes, and the close button only in performance mode with
     * close. The mode then goes to the navigation layer and to every page keeper.
     */
    override fun setViewerMode(mode: PdfViewerMode) {
        updateToolbarLayout()
        backButton.isVisible =
            mode == PdfViewerMode.READER_LONG_TOOLBAR ||
                mode == PdfViewerMode.READER_SHORT_TOOLBAR
        mainToolbar.isVisible =
            mode == PdfViewerMode.READER_LONG_TOOLBAR ||
                mode == PdfViewerMode.READER_SHORT_TOOLBAR
        when (mode) {
            PdfViewerMode.READER_LONG_TOOLBAR -> {
                mainToolbar.setMode(EditToolbarMode.ALL)
            }
            PdfViewerMode.READER_SHORT_TOOLBAR -> {
                mainToolbar.setMode(EditToolbarMode.ONLY_PINNED)
            }
            else -> Unit
        }
        // The arrow is refreshed after setMode, because its direction depends on both the mode and
        // the toolbar's orientation.
        updateArrowDirection()
        setBottomToolbarVisible(
            visible = mode == PdfViewerMode.READER_LONG_TOOLBAR,
        )
        annotationToolbar.isVisible = mode == PdfViewerMode.TEXT ||
            mode == PdfViewerMode.PENCIL ||
            mode == PdfViewerMode.HIGHLIGHTER ||
            mode == PdfViewerMode.GLYPH_ERASER ||
            mode == PdfViewerMode.FREEHAND_ERASER ||
            mode == PdfViewerMode.SYMBOL ||
            mode == PdfViewerMode.SHAPE
        closeButton.isVisible = mode == PdfViewerMode.PERFORMANCE_WITH_CLOSE
        pageNavigationLayout.viewerMode = mode
        docContainerView.allPdfPageKeepers.forEach { pageKeeper ->
            pageKeeper.setViewerMode(mode)
        }
    }

    /**
     * With the long toolbar the arrow points up or left, and with the short toolbar down or right;
     * a vertical toolbar uses up or down. Other modes, or a toolbar without an arrow item, leave
     * it as it is.
     */
    private fun updateArrowDirection() {
        val arrowView = mainToolbar.findItemView(EditToolbarItemType.ARROW) as? PdfArrowView ?: return
        when (presenter.viewerMode) {
            PdfViewerMode.READER_LONG_TOOLBAR -> {
                arrowView.setDirection(if (mainToolbar.orientation == LinearLayout.VERTICAL) PdfArrowView.Direction.UP else PdfArrowView.Direction.LEFT)
            }
            PdfViewerMode.READER_SHORT_TOOLBAR -> {
                arrowView.setDirection(if (mainToolbar.orientation == LinearLayout.VERTICAL) PdfArrowView.Direction.DOWN else PdfArrowView.Direction.RIGHT)
            }
            else -> Unit
        }
    }

    /**
     * Acts only when the state changes. Hiding sets GONE at once and moves the bar down by its
     * measured height, so the next show slides it back to 0.
     */
    private fun setBottomToolbarVisible(visible: Boolean) {
        if (visible && pdfBottomToolbar.visibility != View.VISIBLE) {
            pdfBottomToolbar.visibility = View.VISIBLE
            pdfBottomToolbar
                .animate()
                .setInterpolator(DecelerateInterpolator())
                .translationY(0f)
        } else if (!visible && pdfBottomToolbar.visibility == View.VISIBLE) {
            pdfBottomToolbar.visibility = View.GONE
            pdfBottomToolbar
                .animate()
                .translationY(pdfBottomToolbar.measuredHeight.toFloat())
        }
    }

    /**
     * Opens the edit-toolbar dialog for the main toolbar.
     */
    override fun showProgressIndicator() {
        showDialog(EditToolbarFragmentInDialog.newInstance(PdfToolbarType.MAIN))
    }

    /**
     * Opens the edit-toolbar dialog for the annotation toolbar.
     */
    override fun hideProgressIndicator() {
        showDialog(EditToolbarFragmentInDialog.newInstance(PdfToolbarType.ANNOTATION))
    }

    /**
     * Config events go to the annotation-toolbar view with the event's id. If the view is missing
     * or of another class, the as? cast makes the call a no-op.
     */
    override fun showPencilAnnotationConfig(annotationConfigEvent: AnnotationConfigEvent<PencilAnnotationConfig>) {
        val toolbarItemView = annotationToolbar.findViewById<View>(annotationConfigEvent.id)
        (toolbarItemView as? PdfPencilView)?.applyPencilConfig(annotationConfigEvent.config)
    }

    override fun showHighlighterConfig(annotationConfigEvent: AnnotationConfigEvent<HighlighterAnnotationConfig>) {
        val toolbarItemView = annotationToolbar.findViewById<View>(annotationConfigEvent.id)
        (toolbarItemView as? PdfPencilView)?.applyHighlighterConfig(annotationConfigEvent.config)
    }

    override fun showColorAnnotationConfig(annotationConfigEvent: AnnotationConfigEvent<ColorAnnotationConfig>) {
        val toolbarItemView = annotationToolbar.findViewById<View>(annotationConfigEvent.id)
        (toolbarItemView as? PdfColorView)?.applyColorConfig(annotationConfigEvent.config)
    }

    /**
     * Both eraser kinds pass only the stroke and the shape type to the eraser view.
     */
    override fun showGlyphEraserConfig(annotationConfigEvent: AnnotationConfigEvent<GlyphEraserAnnotationConfig>) {
        val toolbarItemView = annotationToolbar.findViewById<View>(annotationConfigEvent.id)
        (toolbarItemView as? PdfEraserView)?.configure(
            annotationConfigEvent.config.stroke,
            annotationConfigEvent.config.shapeType
        )
    }

    override fun showFreehandEraserConfig(annotationConfigEvent: AnnotationConfigEvent<FreehandEraserAnnotationConfig>) {
        val toolbarItemView = annotationToolbar.findViewById<View>(annotationConfigEvent.id)
        (toolbarItemView as? PdfEraserView)?.configure(
            annotationConfigEvent.config.stroke,
            annotationConfigEvent.config.shapeType
        )
    }

    /**
     * Symbol and shape previews share PdfSymbolShapeView and are looked up by the given toolbar
     * item id.
     */
    override fun showSymbolAnnotation(toolbarItemId: Int, symbolAnnotation: SymbolAnnotation) {
        val toolbarItemView = annotationToolbar.findViewById<View>(toolbarItemId)
        (toolbarItemView as? PdfSymbolShapeView)?.setAnnotation(symbolAnnotation)
    }

    override fun showShapeAnnotation(toolbarItemId: Int, shapeAnnotation: ShapeAnnotation) {
        val toolbarItemView = annotationToolbar.findViewById<View>(toolbarItemId)
        (toolbarItemView as? PdfSymbolShapeView)?.setAnnotation(shapeAnnotation)
    }

    /**
     * Looks up the item's view on the main toolbar now and passes it to updatePopupAnchor through
     * postIfVisible; the anchor methods below follow the same pattern for their toolbar.
     */
    override fun focusToolbarItem(item: EditToolbarItem) {
        val view = mainToolbar.findViewById<View>(item.id)
        postIfVisible(mainToolbar) { updatePopupAnchor(view) }
    }

    override fun unfocusToolbarItem(item: EditToolbarItem) {
        val view = mainToolbar.findViewById<View>(item.id)
        postIfVisible(mainToolbar) { updatePopupAnchor(view) }
    }

    override fun lockToolbarItem(item: EditToolbarItem) {
        val view = annotationToolbar.findViewById<View>(item.id)
        postIfVisible(annotationToolbar) { updatePopupAnchor(view) }
    }

    override fun selectToolbarItem(item: EditToolbarItem) {
        annotationToolbar.setSelectedItem(item)
    }

    /**
     * After the anchor update, if an eraser popup is registered under its tag, its clear-document
     * and clear-page actions are wired to the presenter.
     */
    override fun markToolbarItemActive(item: EditToolbarItem) {
        val view = annotationToolbar.findViewById<View>(item.id)
        postIfVisible(annotationToolbar) { updatePopupAnchor(view) }
        doWithPopup<EraserConfigPopupFragment>("EraserConfigPopupFragment") {
            it.setOnClearDocumentListener(presenter::loadScoreAnnotations)
            it.setOnClearPageListener(presenter::refreshPageAnnotations)
        }
    }

    /**
     * Same wiring as markToolbarItemActive.
     */
    override fun updateEraserPopup(item: EditToolbarItem) {
        val view = annotationToolbar.findViewById<View>(item.id)
        postIfVisible(annotationToolbar) { updatePopupAnchor(view) }
        doWithPopup<EraserConfigPopupFragment>("EraserConfigPopupFragment") {
            it.setOnClearDocumentListener(presenter::loadScoreAnnotations)
            it.setOnClearPageListener(presenter::refreshPageAnnotations)
        }
    }

    override fun unselectToolbarItem(item: EditToolbarItem) {
        val view = annotationToolbar.findViewById<View>(item.id)
        postIfVisible(annotationToolbar) { updatePopupAnchor(view) }
    }

    /**
     * Anchors the more-options popup to the item. If that popup is present, it then refreshes the
     * popup's selection and rebinds its click, long-click and action listeners to this activity.
     */
    override fun showToolbarItemMenu(
        item: EditToolbarItem,
        toolbar: EditToolbar,
        fileItemId: String,
        originalPositions: Set<Int>
    ) {
        val view = toolbar.findViewById<View>(item.id)
        postIfVisible(toolbar) { updatePopupAnchor(view) }
        val fragment = findPopup("PdfToolbarMorePopupFragment") as PdfToolbarMorePopupFragment?
        if (fragment != null) {
            fragment.updateSelection(fileItemId, originalPositions)
            fragment.setOnItemClickListener(MorePopupClickHandler(this))
            fragment.setOnItemLongClickListener(MorePopupLongClickHandler(this))
            fragment.setOnItemActionListener(MorePopupSwitchRef(this))
        }
    }

    /**
     * When the setlist popup is present, choosing a score passes its position to the presenter.
     */
    override fun dismissToolbarItem(item: EditToolbarItem) {
        val view = mainToolbar.findViewById<View>(item.id)
        postIfVisible(mainToolbar) { updatePopupAnchor(view) }
        val fragment = findPopup("SetListForPdfViewerFragment") as SetListForPdfViewerFragment?
        fragment?.onScoreSelectedListener = { position ->
            presenter.setDocumentPosition(position)
        }
    }

    /**
     * When the bookmarks popup is present, its pending action recreates this activity.
     */
    override fun pinToolbarItem(item: EditToolbarItem) {
        val view = mainToolbar.findViewById<View>(item.id)
        postIfVisible(mainToolbar) { updatePopupAnchor(view) }
        val fragment = findPopup("BookmarksPopupFragment") as BookmarksPopupFragment?
        fragment?.pendingAction = { recreate() }
    }

    /**
     * Opens the shape config popup under the annotation-toolbar item in reset mode.
     */
    override fun unpinToolbarItem(item: EditToolbarItem) {
        val view = annotationToolbar.findViewById<View>(item.id)
        showPopup(ShapeConfigPopupFragment.create(item.id, PopupActionMode.RESET), view)
    }

    /**
     * Applies the annotation toolbar's saved placement (orientation and x/y percentages). The
     * params are assigned back so the layout picks them up.
     */
    override fun showToolbarSettings(toolbar: PdfViewerConfig.Toolbar) {
        annotationToolbar.orientation = toolbar.orientation
        val annotationLayoutParams = annotationToolbar.layoutParams as DragFrameLayout.LayoutParams
        annotationLayoutParams.setXAxisPercentage(toolbar.xAxisPercentage)
        annotationLayoutParams.setYAxisPercentage(toolbar.yAxisPercentage)
        annotationToolbar.layoutParams = annotationLayoutParams
    }

    override fun updateToolbarSettings(toolbar: PdfViewerConfig.Toolbar) {
        annotationToolbar.updateItems(toolbar.items)
    }

    /**
     * Applies the same kind of placement to the main toolbar; onPause reads both placements back.
     */
    override fun hideToolbarSettings(toolbar: PdfViewerConfig.Toolbar) {
        mainToolbar.orientation = toolbar.orientation
        val mainToolbarLayoutParams = mainToolbar.layoutParams as DragFrameLayout.LayoutParams
        mainToolbarLayoutParams.setXAxisPercentage(toolbar.xAxisPercentage)
        mainToolbarLayoutParams.setYAxisPercentage(toolbar.yAxisPercentage)
        mainToolbar.layoutParams = mainToolbarLayoutParams
    }

    /**
     * Works on a copy, so removals leave toolbar.items untouched. Without offline sharing, the
     * score-change notification and status-bar items are removed. Without a shared PDF, the
     * jump-notification item is removed. A null file keeps every item.
     */
    override fun showToolbarConfig(
        toolbar: PdfViewerConfig.Toolbar,
        localFile: LocalFile?
    ) {
        val items = ArrayList(toolbar.items)
        if (localFile != null) {
            if (!localFile.isShareableOffline) {
                items.removeIf { item ->
                    item.type == EditToolbarItemType.SHOW_NOTIFICATION_SCORE_CHANGE ||
                        item.type == EditToolbarItemType.SHOW_STATUS_BAR
                }
            }
            if (!localFile.isSharedPdf) {
                items.removeIf { item ->
                    item.type == EditToolbarItemType.SHOW_NOTIFICATION_AFTER_JUMPS
                }
            }
        }
        mainToolbar.updateItems(items)
        updateArrowDirection()
    }

    override fun toggleToolbarItem(item: EditToolbarItem) {
        val view = annotationToolbar.findViewById<View>(item.id)
        postIfVisible(annotationToolbar) { updatePopupAnchor(view) }
    }

    /**
     * The recording icon follows playback state: playing or buffering shows active, inactive shows
     * inactive, and paused or idle shows paused. Whether the button is enabled comes from the
     * state.
     */
    override fun setPlaybackState(state: PlaybackState) {
        val metronomeIndicatorResId = when (state) {
            PlaybackState.PLAYING,
            PlaybackState.BUFFERING -> R.drawable.viewer_ic_recording_active
            PlaybackState.INACTIVE -> R.drawable.viewer_ic_recording_inactive
            PlaybackState.PAUSED,
            PlaybackState.IDLE -> R.drawable.viewer_ic_recording_paused
        }
        (mainToolbar.findItemView(EditToolbarItemType.RECORDINGS) as? ImageView)?.also {
            it.setImageResource(metronomeIndicatorResId)
            it.isEnabled = state.isEnabled
        }
    }

    /**
     * Only ACTIVE shows the active metronome icon; every other state shows the inactive one.
     */
    override fun setMetronomeState(state: MetronomeState) {
        val indicatorResId = if (state == MetronomeState.ACTIVE) {
            R.drawable.viewer_ic_metronome_active
        } else {
            R.drawable.viewer_ic_metronome_inactive
        }
        (mainToolbar.findItemView(EditToolbarItemType.METRONOME) as? ImageView)?.setImageResource(indicatorResId)
    }

    /**
     * Moves the container one subscreen forward when true and one screen forward when false.
     */
    override fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            docContainerView.navigate(NavStep.FORWARD_SUBSCREEN)
        } else {
            docContainerView.navigate(NavStep.FORWARD_SCREEN)
        }
    }

    override fun showSoundType(soundType: SoundType) {
        accentView.soundType = soundType
    }

    /**
     * Asks the system for a destination document, with a MIME type guessed from the file name; the
     * guess may be null for an unknown extension. If starting the request fails, an error dialog
     * appears and an exception carrying the type and the activity title is recorded, not thrown.
     * The chosen location arrives in onActivityResult under 9870.
     */
    override fun shareLocalFile(localFile: LocalFile) {
        val contentType = URLConnection.guessContentTypeFromName(localFile.buildFileName())
        runCatching {
            startActivityForResult(
                Intent(Intent.ACTION_CREATE_DOCUMENT)
                    .apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = contentType
                        putExtra(Intent.EXTRA_TITLE, localFile.getFullTitle(true))
                    }
                , 9870
            )
        }.onFailure { throwable ->
            showErrorDialog()
            IllegalStateException("ACTION_CREATE_DOCUMENT: { contentType : $contentType, title : $title }", throwable)
                .also(analytics::recordException)
        }
    }

    /**
     * Prints through the print manager and returns early when getPrintManager gives null. The
     * adapter receives the file before print is called, and a RuntimeException from print is
     * recorded rather than propagated.
     */
    override fun openLocalFile(localFile: LocalFile) {
        val manager = getPrintManager() ?: return
        pdfPrintAdapter.setLocalFile(localFile)
        try {
            manager.print(
                localFile.getFullTitle(false),
                pdfPrintAdapter,
                null
            )
        } catch (e: RuntimeException) {
            analytics.recordException(e)
        }
    }

    /**
     * Opens the score info dialog at the given time, with closeScoreOnShowLantatoPage set.
     */
    override fun seekToTime(timeMs: Long) {
        showDialog(ScoreInfoFragmentInDialog.newInstance(timeMs, closeScoreOnShowLantatoPage = true))
    }

    /**
     * Shares the file at the given path under the file's full title.
     */
    override fun saveLocalFileAs(localFile: LocalFile, path: String) {
        shareFile(localFile.getFullTitle(true), path)
    }

    override fun getNotificationView(): InAppNotificationView {
        return notificationsView
    }

    /**
     * Rebuilds the page layout for the current orientation. The old strategy first resets the
     * container, then a new one is created and attached with an error reporter, a DocView factory
     * and a PageKeeper factory; only after that is it installed.
     */
    override fun applyViewerModes(
        portraitMode: PortraitViewerMode,
        landscapeMode: LandscapeViewerMode,
        pageNumberVisible: Boolean,
        pdfViewerMode: PdfViewerMode,
        selfUserIds: Set<String>
    ) {
        docContainerView.layoutStrategy?.reset(docContainerView)
        val strategy = LayoutStrategy.create(
            !isPortrait(),
            portraitMode,
            landscapeMode
        )
        if (isLoggable(Log.INFO, "pdf")) {
            logWithTag(Log.INFO, "pdf", "setPageSettings: strategy: ${strategy.javaClassSimpleName()}")
        }
        // Errors the strategy reports are logged at WARN under the pdf tag and recorded in
        // analytics.
        strategy.attach(
            docContainerView,
            { e: Exception ->
                logException(Log.WARN, "pdf", e)
                analytics.recordException(e)
            },
            {
                // Each DocView the strategy builds gets three ZoomableIOView children.
                DocView(this).apply {
                    for (i in 0 until 3) {
                        addView(ZoomableIOView(this@PdfActivity))
                    }
                }
            },
            { docView ->
                PageKeeper(
                    docView,
                    ErrorHandler(presenter),
                    AnnotationCreatableCheck(presenter),
                    NewAnnotationSaver(presenter),
                    AnnotationDeleter(presenter),
                    NewAnnotationConfigurer(presenter),
                    UpdateAnnotationRef(presenter),
                    UpdateCreatedAtRef(presenter),
                    TextAnnotationMoveHandler(this),
                    presenter::createSymbolAnnotation,
                    MoveByJumpButtonRef(presenter),
                    MagnifierShowAction(this),
                    MagnifierPositionUpdater(this),
                    MagnifierHider(this),
                    TextAnnotationOpenHandler(this),
                    LinkAnnotationClickHandler(this),
                    pdfViewerMode,
                    selfUserIds
                ).also { pageKeeper ->
                    pageKeeper.setPageNumberVisible(pageNumberVisible)
                }
            }
        )
        // Installed after attach, so the page indicator that follows reflects the new layout.
        docContainerView.setLayoutStrategy(strategy)
        updatePageIndicator()
    }

    /**
     * Passes the flag to every keeper as its page-number visibility.
     */
    override fun setToolbarEnabled(enabled: Boolean) {
        docContainerView.allPdfPageKeepers.forEach { keeper ->
            keeper.setPageNumberVisible(enabled)
        }
    }

    /**
     * Only the animation mode for the current orientation is applied; the other one takes effect
     * only if this runs again in that orientation.
     */
    override fun changeAnimationMode(portraitAnimationMode: AnimationMode, landscapeAnimationMode: AnimationMode) {
        docContainerView.animationMode = (
            if (isPortrait()) {
                portraitAnimationMode
            } else {
                landscapeAnimationMode
            }
        )
    }

    override fun showTextConfigPopup(annotationId: Long, location: Point) {
        showPopupAt(TextConfigPopupFragment.newInstanceForTextAnnotation(annotationId), location)
    }

    override fun setJumpButtons(map: Map<Int, List<JumpButton>>) {
        pagePreviewAdapter.setJumpButtons(map)
    }

    override fun setAnnotations(map: Map<Int, List<BaseAnnotation>>) {
        pagePreviewAdapter.setAnnotations(map)
    }

    /**
     * Per-page updates go to the keepers showing that page, chosen with a Tags value, and also to
     * the preview adapter. Target buttons, below, go only to keepers.
     */
    override fun setAnnotationsForPage(pageNo: Int, annotations: List<BaseAnnotation>) {
        docContainerView.forEachPageKeeper(pageNo, Tags.Annotations) { keeper ->
            keeper.updateAnnotations(annotations)
        }
        pagePreviewAdapter.putAnnotations(pageNo, annotations)
    }

    override fun setJumpButtonsForPage(pageNo: Int, sourceButtons: List<JumpButton>) {
        docContainerView.forEachPageKeeper(pageNo, Tags.SourceButtons) { keeper ->
            keeper.setSourceJumpButtons(sourceButtons)
        }
        pagePreviewAdapter.putJumpButtons(pageNo, sourceButtons)
    }

    override fun setJumpButtonsForTarget(pageNo: Int, targetButtons: List<JumpButton>) {
        docContainerView.forEachPageKeeper(pageNo, Tags.TargetButtons) { keeper ->
            keeper.setTargetJumpButtons(targetButtons)
        }
    }

    /**
     * After 100 ms, each keeper visible at that moment is asked to jump to the button.
     */
    override fun showJumpButton(jumpButton: JumpButton) {
        docContainerView.postDelayed(100L) {
            docContainerView.visiblePdfPageKeepers.forEach { keeper ->
                keeper.jumpToButton(jumpButton)
            }
        }
    }

    override fun setPageNumber(pageNo: Int) {
        docContainerView.scrollToPage(pageNo)
    }

    /**
     * With no docs loaded yet, the document load starts instead. Otherwise the value is passed to
     * setCurrentDocIndex.
     */
    override fun scrollToPage(pageNo: Int) {
        if (docContainerView.docs.isEmpty()) {
            presenter.launchLoadDocument()
        } else {
            docContainerView.setCurrentDocIndex(pageNo)
        }
    }

    /**
     * Hidden pages are dropped and the rest are ordered by reorderedPosition; positions 2, 0, 1
     * give the order 0, 1, 2. The seek bar and the adapter each receive their own copy of the
     * list.
     */
    override fun showScore(score: ScoreLike) {
        val pages = score.pages
            .filter { it.isVisible }
            .sortedBy { it.reorderedPosition }

        pageNumberSeekBar.setPageData(pages.toList())
        pagePreviewAdapter.submitList(pages.toList())
    }

    /**
     * Every keeper whose currentPageId equals pageNo takes the zoom value. If none match, nothing
     * changes.
     */
    override fun setZoomLevel(pageNo: Int, zoomLevel: ZoomLevel) {
        val keepers = docContainerView.allPdfPageKeepers.filter { it.currentPageId == pageNo }
        keepers.forEach { keeper ->
            keeper.setZoomLevel(zoomLevel.value)
        }
    }

    /**
     * Back first pops or dismisses an open popup and stops there. The activity finishes only when
     * no popup container is found.
     */
    override fun onBackPressed() {
        val popupContainer = findPopupContainer()
        if (popupContainer != null) {
            popupContainer.popOrDismiss()
            return
        }
        finish()
    }

    /**
     * Either button may be missing from the toolbar; a missing button's state is simply skipped.
     */
    override fun setUndoRedoState(undoRedoState: UndoRedoState) {
        val undoButton = annotationToolbar.findItemView(EditToolbarItemType.UNDO)
        val redoButton = annotationToolbar.findItemView(EditToolbarItemType.REDO)
        undoButton?.isEnabled = undoRedoState.isUndoEnable
        redoButton?.isEnabled = undoRedoState.isRedoEnable
    }

    override fun restoreToolbarItem(item: EditToolbarItem) {
        val view = annotationToolbar.findViewById<View>(item.id)
        showPopup(TextConfigPopupFragment.newInstance(item.id, PopupActionMode.RESET), view)
    }

    /**
     * Switches the text editor to another annotation, or closes it when given null. The previous
     * annotation's current text is saved before the field changes.
     */
    override fun showTextAnnotationEditor(annotation: TextAnnotation?, forceEditor: Boolean) {
        editingTextAnnotation?.also { textAnnotation ->
            saveTextAnnotation(textAnnotation, textAnnotationEditText.editableText.toString())
        }
        editingTextAnnotation = annotation
        // Appear and disappear transitions are turned off while the editor's visibility changes,
        // so it shows or hides without a layout animation. They are turned back on for the other
        // children.
        with(pdfRoot) {
            layoutTransition.disableTransitionType(LayoutTransition.APPEARING)
            layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        }
        textAnnotationEditText.isVisible = annotation != null
        with(pdfRoot) {
            layoutTransition.enableTransitionType(LayoutTransition.APPEARING)
            layoutTransition.enableTransitionType(LayoutTransition.DISAPPEARING)
        }
        // Drop the listeners of the previous annotation before the text is replaced
        textAnnotationEditText.afterTextChangeListener = { }
        textAnnotationEditText.debounceAfterTextChangeListener = { }
        // A null annotation passes null, which leaves the field empty.
        textAnnotationEditText.setText(annotation?.text)
        // Closing the editor hides the keyboard and skips positioning and listener setup.
        if (annotation == null) {
            hideKeyboard()
            return
        }
        positionTextEditor(annotation)
        // Focus and the keyboard come only when forced; otherwise the editor is placed but stays
        // unfocused.
        if (forceEditor) {
            textAnnotationEditText.requestFocus()
            textAnnotationEditText.showKeyboard()
        }
        // Listeners are attached only after setText and setPrevText, so the initial text does not
        // trigger a save.
        textAnnotationEditText.setPrevText(annotation.text)
        // Each change updates the text on every keeper right away, while the debounced listener
        // saves it through saveTextAnnotation.
        textAnnotationEditText.afterTextChangeListener = { editable ->
            docContainerView.allPdfPageKeepers.forEach { keeper ->
                keeper.updateTextContent(annotation.id, editable.toString())
            }
        }
        textAnnotationEditText.debounceAfterTextChangeListener = { editable ->
            saveTextAnnotation(annotation, editable.toString())
        }
        // Every keeper's overlay view is invalidated so it redraws.
        docContainerView.allPdfPageKeepers.forEach { keeper -> keeper.getOverlayViewRef().invalidate() }
    }

    /**
     * Places and styles the editor over the annotation, using the first component of a keeper
     * showing its page. Nothing happens if no keeper or component is found.
     */
    private fun positionTextEditor(textAnnotation: TextAnnotation) {
        val pageKeeper = findPageKeeper(textAnnotation) ?: return
        val io = pageKeeper.components.firstOrNull() ?: return
        val point = io.center
        val inputValues = FloatArray(9)
        io.inputMatrix.getValues(inputValues)
        // Index 0 of an Android Matrix's nine values is the x scale. Multiplying the input and
        // render x scales gives the page-to-screen factor, e.g. 1.5 × 2 = 3.
        val viewToPoint = inputValues[0]
        val renderValues = FloatArray(9)
        io.renderMatrix.getValues(renderValues)
        val pageToPoint = viewToPoint * renderValues[0]
        // Page coordinates pass through the render matrix, then a shift by the component's center,
        // then the input matrix, because each post call applies after the steps already present.
        val pageRelativeToViewWithoutScale = Matrix().also { matrix ->
            matrix.postConcat(io.renderMatrix)
            matrix.postTranslate(point.x, point.y)
            matrix.postConcat(io.inputMatrix)
        }
        // Only the text's top-left corner is mapped; the result becomes the editor's translation.
        val pageRectF = floatArrayOf(
            textAnnotation.textTopLeft.x,
            textAnnotation.textTopLeft.y
        ).also(pageRelativeToViewWithoutScale::mapPoints)
        textAnnotationEditText.apply {
            translationX = pageRectF[0]
            translationY = pageRectF[1]
            val textBoxSize = SizeF(
                textAnnotation.textBoxSize.width * pageToPoint,
                textAnnotation.textBoxSize.height * pageToPoint
            )
            // The box width is scaled to the screen, truncated, and increased by 1 px; for
            // example, width 100 at factor 3 gives 300 + 1 = 301 px.
            setWidth(textBoxSize.width.toInt() + 1)
            val color = textAnnotation.config.blendedColor
            setTextColor(color)
            setHintTextColor(color)
            // The text size is textSize.dpF multiplied by the same factor and passed to
            // setTextSize.
            setTextSize(textAnnotation.textSize.dpF * pageToPoint)
            typeface = textAnnotation.config.getTypeface(this@PdfActivity)
            // The underline flag is set with or and cleared with and-not, so the other paint flags
            // keep their values.
            if (textAnnotation.config.isUnderlined) {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
        }
    }

    /**
     * Replaces the text in memory. Only when a keeper shows the annotation's page is the
     * annotation converted to that keeper's coordinates version and saved through the presenter.
     */
    private fun saveTextAnnotation(textAnnotation: TextAnnotation, newText: String) {
        textAnnotation.replaceText(newText, this)
        findPageKeeper(textAnnotation)?.also { keeper ->
            val calculator = keeper.getCoordinatesCalculatorRef()
            textAnnotation.convertAnnotationVersion(calculator.coordinates)
            presenter.saveAnnotation(textAnnotation)
        }
    }

    /**
     * Moves the container one subscreen back when true and one screen back when false.
     */
    override fun setFullscreen(fullscreen: Boolean) {
        if (fullscreen) {
            docContainerView.navigate(NavStep.BACKWARD_SUBSCREEN)
        } else {
            docContainerView.navigate(NavStep.BACKWARD_SCREEN)
        }
    }

    /**
     * URI links open only after the user confirms a dialog that shows the address. DEST links jump
     * to the mapped page id when one exists. Other types are ignored.
     */
    internal fun handleLinkTapForLinkAnnotation(linkAnnotation: LinkAnnotation) {
        when (linkAnnotation.type) {
            LinkAnnotation.Type.URI -> {
                MaterialAlertDialogBuilder(this).apply {
                    setTitle(R.string.attention)
                    setMessage(getString(R.string.link_annotation_click_confrim_message, linkAnnotation.uri))
                    setPositiveButton(R.string.ok) { _, _ -> openLinkUri(linkAnnotation) }
                    setNegativeButton(R.string.cancel) { _, _ -> }
                    show()
                }
            }
            LinkAnnotation.Type.DEST -> {
                val pageId = presenter.getPageIdByNumber(linkAnnotation.destPageOriginPosition)
                if (pageId != null) {
                    setPageNumber(pageId)
                }
            }
            else -> Unit
        }
    }

    /**
     * If no activity can view the URI, the error dialog is shown and the exception goes no
     * further.
     */
    private fun openLinkUri(linkAnnotation: LinkAnnotation) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(linkAnnotation.uri)
            })
        } catch (e: ActivityNotFoundException) {
            showErrorDialog()
        }
    }

    override fun highlightToolbarItem(item: EditToolbarItem) {
        val view = mainToolbar.findViewById<View>(item.id)
        postIfVisible(mainToolbar) { updatePopupAnchor(view) }
    }

    override fun disableToolbarItem(item: EditToolbarItem) {
        val view = annotationToolbar.findViewById<View>(item.id)
        postIfVisible(annotationToolbar) { updatePopupAnchor(view) }
    }

    override fun enableToolbarItem(item: EditToolbarItem) {
        val view = annotationToolbar.findViewById<View>(item.id)
        postIfVisible(annotationToolbar) { updatePopupAnchor(view) }
    }

    override fun resetToolbarItem(item: EditToolbarItem) {
        val view = annotationToolbar.findViewById<View>(item.id)
        postIfVisible(annotationToolbar) { updatePopupAnchor(view) }
    }

    override fun removeToolbarItem(item: EditToolbarItem) {
        val view = annotationToolbar.findViewById<View>(item.id)
        postIfVisible(annotationToolbar) { updatePopupAnchor(view) }
    }

    /**
     * Opens the glyph eraser popup under the annotation-toolbar item and passes it the color
     * value.
     */
    override fun setToolbarItemColor(item: EditToolbarItem, color: Int) {
        val view = annotationToolbar.findViewById<View>(item.id)
        showPopup(EraserConfigPopupFragment.newGlyphInstance(item.id, color), view)
    }

    /**
     * After the anchor update, a present page-settings popup gets an action listener. Page-number
     * and mode changes call updatePageSettings, an animation change calls showPageNumbers, and
     * other actions are ignored; each click is logged at INFO when the pdf tag allows it.
     */
    override fun updatePageSettingsPopup(item: EditToolbarItem) {
        val view = mainToolbar.findViewById<View>(item.id)
        postIfVisible(mainToolbar) { updatePopupAnchor(view) }
        val fragment = findPopup("PageSettingsPopupFragment") as PageSettingsPopupFragment?
        fragment?.actionListener = { action: PageSettingPopupAction ->
            if (isLoggable(Log.INFO, "pdf")) {
                logWithTag(Log.INFO, "pdf", "Clicked " + action.name)
            }
            when (action) {
                PageSettingPopupAction.SHOW_PAGE_NUMBERS_CHANGED -> presenter.updatePageSettings()
                PageSettingPopupAction.MODE_UPDATED -> presenter.updatePageSettings()
                PageSettingPopupAction.ANIMATION_UPDATED -> presenter.showPageNumbers()
                else -> Unit
            }
        }
    }

    override fun showTextAnnotationConfigEvent(annotationConfigEvent: AnnotationConfigEvent<TextAnnotationConfig>) {
        val view = annotationToolbar.findViewById<View>(annotationConfigEvent.id)
        (view as? PdfTextView)?.applyAnnotationConfig(annotationConfigEvent.config)
    }

    /**
     * Sends the config to every keeper through applyTextConfig, and each keeper receives the page
     * id.
     */
    override fun updateTextAnnotation(pageId: Long, config: TextAnnotationConfig) {
        docContainerView.allPdfPageKeepers.forEach { keeper ->
            keeper.applyTextConfig(pageId, config)
        }
    }

    /**
     * Sends the config to every keeper through updateTextConfig.
     */
    override fun showTextAnnotationAt(pageId: Long, config: TextAnnotationConfig) {
        docContainerView.allPdfPageKeepers.forEach { keeper ->
            keeper.updateTextConfig(pageId, config)
        }
    }

    override fun setToolbarItemTitle(item: EditToolbarItem, fileItemId: String) {
        val view = annotationToolbar.findViewById<View>(item.id)
        showPopup(AnnotationLayerPopupFragment.newInstance(fileItemId), view)
    }

    /**
     * Finishes the activity, with the fade exit that finish applies.
     */
    override fun clearSelection() {
        finish()
    }

    override fun showToolbarItemHint(item: EditToolbarItem) {
        val view = mainToolbar.findViewById<View>(item.id)
        showPopup(MetronomePopupFragment(), view)
    }

    override fun showToolbarItemBadge(item: EditToolbarItem) {
        val view = annotationToolbar.findViewById<View>(item.id)
        showPopup(ColorConfigPopupFragment.newInstance(item.id), view)
    }

    override fun showToolbarItemTooltip(item: EditToolbarItem) {
        val view = mainToolbar.findViewById<View>(item.id)
        showPopup(PitcherPopupFragment(), view)
    }

    override fun hideToolbarItemTooltip(item: EditToolbarItem) {
        val view = annotationToolbar.findViewById<View>(item.id)
        showPopup(SymbolConfigPopupFragment.newInstance(item.id, PopupActionMode.RESET), view)
    }

    /**
     * Opens the freehand eraser popup under the item and passes it the count.
     */
    override fun setToolbarItemBadge(item: EditToolbarItem, count: Int) {
        val view = annotationToolbar.findViewById<View>(item.id)
        showPopup(EraserConfigPopupFragment.newFreehandInstance(item.id, count), view)
    }

    /**
     * Opens the setlist popup under the main-toolbar item for the given score item, start and
     * length.
     */
    override fun showItemProgress(
        item: EditToolbarItem,
        scoreItemId: Int,
        startsAt: Long,
        length: Long
    ) {
        val view = mainToolbar.findViewById<View>(item.id)
        showPopup(SetListForPdfViewerFragment.newInstance(scoreItemId, startsAt, length), view)
    }

    override fun showPencilConfigPopup(item: EditToolbarItem) {
        val view = annotationToolbar.findViewById<View>(item.id)
        showPopup(PencilConfigPopupFragment.newPencilInstance(item.id, PopupActionMode.RESET), view)
    }

    override fun showHighlighterConfigPopup(item: EditToolbarItem) {
        val view = annotationToolbar.findViewById<View>(item.id)
        showPopup(PencilConfigPopupFragment.newHighlighterInstance(item.id, PopupActionMode.RESET), view)
    }

    override fun showTunerPopup(item: EditToolbarItem) {
        val view = mainToolbar.findViewById<View>(item.id)
        showPopup(TunerPopupFragment(), view)
    }

    override fun showBookmarksPopup(item: EditToolbarItem, scoreItemId: String, bookmarkId: String?) {
        val view = mainToolbar.findViewById<View>(item.id)
        showPopup(BookmarksPopupFragment.newInstance(scoreItemId, bookmarkId), view)
    }

    override fun showPageSettingsPopup(item: EditToolbarItem) {
        val view = mainToolbar.findViewById<View>(item.id)
        showPopup(PageSettingsPopupFragment(), view)
    }

    /**
     * Closes any open magnifier first, then gives the config, which may be null, to every keeper.
     */
    override fun showAnnotationConfig(annotationConfig: AnnotationConfig?) {
        releaseMagnifier()
        docContainerView.allPdfPageKeepers.forEach { keeper ->
            keeper.applyAnnotationConfig(annotationConfig)
        }
    }

    /**
     * Every key event is logged at DEBUG before anything else.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        logMultiline(
            Log.DEBUG,
            "viewer-key",
            "dispatchKeyEvent(): action=${event.keyActionName()}, keyCode=${event.keyCodeName()}"
        )
        val isTextAnnotationOpen = presenter.viewerMode == PdfViewerMode.TEXT
        val isPopupShown = findPopupContainer() != null
        val isDialogShown = findDialog() != null
        // While text mode, a popup or a dialog is active, keys pass through unchanged so those
        // views receive them.
        if (isTextAnnotationOpen || isPopupShown || isDialogShown) {
            return super.dispatchKeyEvent(event)
        }
        val action = event.action
        val keyCode = event.keyCode
        // Only the first ACTION_DOWN counts. Auto-repeat events have a repeatCount above 0 and,
        // like ACTION_UP, fall through to super; holding PAGE_DOWN consumes the first press and
        // passes the repeats on.
        val isDown = action == KeyEvent.ACTION_DOWN && event.repeatCount == 0
        return when {
            isDown && keyCode in pageTurnKeyCodes -> {
                presenter.setNavigationVisible(true)
                true
            }
            isDown && keyCode in pageBackKeyCodes -> {
                presenter.setToolbarVisible(true)
                true
            }
            else -> super.dispatchKeyEvent(event)
        }
    }

    /**
     * Opens the more-options popup listing the toolbar's hidden items.
     */
    override fun openToolbarItemMenu(item: EditToolbarItem, toolbar: EditToolbar) {
        val view = toolbar.findViewById<View>(item.id)
        showPopup(PdfToolbarMorePopupFragment.newInstance(toolbar.getHiddenItems()), view)
    }

    /**
     * Without a microphone feature, a dialog explains the requirement and leaves the screen when
     * dismissed. Otherwise the grant action is set to open this item, and the permission is
     * requested.
     */
    private fun requestRecordingPermission(item: EditToolbarItem) {
        if (packageManager?.hasSystemFeature(PackageManager.FEATURE_MICROPHONE) == true) {
            recordPermissionCallback = {
                presenter.openItem(item)
            }
            requestRecordPermission()
        } else {
            showMicrophoneRequiredDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Result of the create-document request. The chosen URI is opened for writing and
            // handed to the presenter for export. A null intent, URI or stream does nothing, and
            // any exception goes to presenter.handleError.
            9870 -> {
                if (data != null) {
                    try {
                        val uri = data.data
                        if (uri != null) {
                            val outputStream = contentResolver?.openOutputStream(uri)
                            if (outputStream != null) {
                                presenter.exportScore(outputStream)
                            }
                        }
                    } catch (e: Exception) {
                        presenter.handleError(e)
                    }
                }
            }
            // Both child screens lead to a document reload, passing whether they returned
            // RESULT_OK.
            1002 -> presenter.launchLoadDocument(resultCode == Activity.RESULT_OK)
            1003 -> presenter.launchLoadDocument(resultCode == Activity.RESULT_OK)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Saves toolbar placement after super.onPause: the main toolbar through
     * setSecondaryToolbarLayout and the annotation toolbar through setToolbarLayout.
     * persistViewConfig is called last, after both updates.
     */
    override fun onPause() {
        super.onPause()
        val mainParams = mainToolbar.layoutParams as DragFrameLayout.LayoutParams
        presenter.setSecondaryToolbarLayout(
            mainParams.xAxisPercentage,
            mainParams.yAxisPercentage,
            mainToolbar.orientation
        )
        val annotationParams = annotationToolbar.layoutParams as DragFrameLayout.LayoutParams
        presenter.setToolbarLayout(
            annotationParams.xAxisPercentage,
            annotationParams.yAxisPercentage,
            annotationToolbar.orientation
        )
        presenter.persistViewConfig()
    }

    /**
     * Removes the registration made at the start of onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        PdfDevReceiver.remove(this)
    }
}
