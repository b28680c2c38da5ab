/*
 * Shows one composition page as two lists, sheet music and performances, each in its own
 * RecyclerView with its own CompositionContentAdapter, and only one list is visible at a time. The
 * Moxy presenter pushes content, set list states, download progress, scroll targets and dialogs
 * through the CompositionsListView methods, and each data update is forwarded to both adapters.
 * User actions raised by the adapters are routed either to the presenter or straight to dialogs
 * and preview popups. Fragment arguments are copied into the presenter in onCreate. Adapters and
 * their callbacks are attached in onViewCreated and released again in onDestroyView.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lantato.app.R
import com.lantato.app.domain.ScrollDirection
import com.lantato.app.domain.SetListCorruptedException
import com.lantato.app.domain.SetListEmptyException
import com.lantato.app.presentation.base.extension.openLink
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionTab
import com.lantato.app.presentation.lantato.composition.popup.delay.DownloadDelayFragmentInDialog
import com.lantato.app.presentation.lantato.composition.popup.files.FilesInfoFragmentInDialog
import com.lantato.app.presentation.lantato.composition.popup.terms.TermsAndAgreementsFragmentInDialog
import com.lantato.app.presentation.view.CloseablePopupWindow
import com.lantato.core.ext.android.getDimenPixelSize
import com.lantato.core.ext.android.isTablet
import com.lantato.core.ext.android.loadDrawable
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.FileId
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.articleUrl
import com.lantato.data.entity.Download
import com.lantato.data.entity.composition.FileBlockModel
import com.lantato.data.entity.composition.FileDetailsModel
import com.lantato.data.entity.composition.PageDetailsModel
import com.lantato.data.entity.composition.SetListState
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_compositions_list.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class CompositionsListFragment : Hilt_CompositionsListFragment(), CompositionsListView {

    /**
     * Wrapped in Lazy so that a presenter is built only when Moxy calls createPresenter, not when
     * injection runs.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<CompositionsListPresenter>

    /**
     * Filled by Moxy through createPresenter rather than directly by Dagger; every presenter call
     * in this class goes through this field.
     */
    @InjectPresenter
    lateinit var presenter: CompositionsListPresenter

    /**
     * The two adapters are separate fields of one type, and each is bound to exactly one
     * RecyclerView in onViewCreated.
     */
    @Inject
    lateinit var sheetMusicContentAdapter: CompositionContentAdapter

    @Inject
    lateinit var performancesContentAdapter: CompositionContentAdapter

    override fun getLayoutResId() = R.layout.fragment_compositions_list

    /**
     * pageId, initialTab and initialSectionId are written once in newInstance and read back in
     * onCreate and in the link and dialog callbacks.
     */
    private var pageId by FragmentArg<Long>()
    private var initialTab by FragmentArg<CompositionTab>()
    private var initialSectionId by FragmentArg<Long>()

    @ProvidePresenter
    fun createPresenter(): CompositionsListPresenter = daggerPresenter.get()

    override fun showCategoriesContent(categoriesContent: PageDetailsModel) {
        val sheetMusicItemsList = categoriesContent.sheetMusicContents
        sheetMusicContentAdapter.replaceItems(sheetMusicItemsList)
        val performancesItemsList = categoriesContent.performanceContents
        performancesContentAdapter.replaceItems(performancesItemsList)
        // With any content, only the selected tab's list is shown (each tab's page holds both
        // lists). The placeholder appears only when both lists are empty.
        when {
            sheetMusicItemsList.isNotEmpty() || performancesItemsList.isNotEmpty() -> showTab(presenter.selectedTab)
            else -> {
                sheetMusicRecyclerView.visibility = View.GONE
                performancesRecyclerView.visibility = View.GONE
                placeholder.visibility = View.VISIBLE

                // The placeholder picture is loaded with a center crop into the placeholder image
                // view each time both lists arrive empty.
                Glide.with(imagePlaceholder)
                    .load(context?.loadDrawable(R.drawable.recent_and_scores_pic_placeholder))
                    .apply(RequestOptions().centerCrop())
                    .into(imagePlaceholder)

                textPlaceholder.text = getString(R.string.no_files_downloadable)

                // The tagged link in the placeholder text opens the website article for this page,
                // which is the same target as showVisitWebsitePopup.
                textPlaceholderLink.setTagListener("websitePage") {
                    openLink(articleUrl(pageId = pageId.toString()))
                }
            }
        }
    }

    /**
     * Both adapters receive the same map, so each adapter is responsible for using only the
     * entries it shows.
     */
    override fun updateSetListsState(setLists: HashMap<String, SetListState>) {
        sheetMusicContentAdapter.updateSetLists(setLists)
        performancesContentAdapter.updateSetLists(setLists)
    }

    /**
     * Each download is applied to both lists in the order given; an empty list leaves both
     * adapters unchanged.
     */
    override fun updateDownloadProgress(downloads: List<Download>) {
        for (download in downloads) {
            sheetMusicContentAdapter.applyDownload(download)
            performancesContentAdapter.applyDownload(download)
        }
    }

    override fun showDelayDialog(fileId: FileId) {
        showDialogFragmentFromFragment(DownloadDelayFragmentInDialog.newInstance(fileId))
    }

    /**
     * The adapters are injected into the fragment and so outlive its view. Resetting their
     * callbacks and detaching them stops them from keeping the destroyed views and the lambdas set
     * in onViewCreated, which onViewCreated sets up again for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        sheetMusicContentAdapter.resetCallbacks()
        sheetMusicRecyclerView.adapter = null
        performancesContentAdapter.resetCallbacks()
        performancesRecyclerView.adapter = null
    }

    override fun showVisitWebsitePopup(itemModel: FileDetailsModel) {
        // The positive button opens the page's website article, and cancel only closes the dialog.
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(getString(R.string.this_file_be_accessed_from_website))
            .setPositiveButton(R.string.visit_website) { _, _ ->
                openLink(articleUrl(pageId = pageId.toString()))
            }
            .setNegativeButton(R.string.cancel) { _, _ ->}
            .create().show()
    }

    override fun showAgreementPopupFile(fileId: FileId) {
        showDialogFragmentFromFragment(TermsAndAgreementsFragmentInDialog.newInstance(fileId))
    }

    /**
     * Same terms dialog as showAgreementPopupFile, but keyed by the set list's block hash instead
     * of a file id.
     */
    override fun showAgreementPopupSetList(blockHash: String) {
        showDialogFragmentFromFragment(TermsAndAgreementsFragmentInDialog.newInstance(blockHash = blockHash))
    }

    /**
     * Open sends the user to downloads, while redownload fetches every file of the set list
     * carried by the exception.
     */
    override fun showSetListCorruptedDialog(setListException: SetListCorruptedException) {
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(setListException.message)
            .setPositiveButton(R.string.open) { _, _ ->
                presenter.openDownloads() }
            .setNegativeButton(R.string.redownload) { _, _ ->
                presenter.downloadAllInSetList(setListException.setList) }
            .create().show()
    }

    override fun showSetListEmptyDialog(setListException: SetListEmptyException) {
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(setListException.message)
            .setPositiveButton(R.string.redownload) { _, _ ->
                presenter.openDownloads() }
            .setNegativeButton(R.string.cancel) { _, _ ->}
            .create().show()
    }

    override fun scrollSheetMusicToTitleWithId(id: Long) {
        // The position is looked up now, but the scroll is posted so it runs after pending layout;
        // the safe calls cover the view being destroyed before the posted block runs.
        val itemPosition = sheetMusicContentAdapter.findHeaderPosition(id)
        sheetMusicRecyclerView?.post {
            sheetMusicRecyclerView?.smoothScrollPositionToTop(itemPosition)
        }
    }

    override fun scrollPerformancesToTitleWithId(id: Long) {
        val itemPosition = performancesContentAdapter.findHeaderPosition(id)

        performancesRecyclerView?.post {
            performancesRecyclerView?.smoothScrollPositionToTop(itemPosition)
        }
    }

    /**
     * The hash is passed to both adapters because the presenter does not say which list holds the
     * files.
     */
    override fun expand(filesHash: Int) {
        sheetMusicContentAdapter.expandFilesById(filesHash)
        performancesContentAdapter.expandFilesById(filesHash)
    }

    /**
     * Only on tablets is the chosen tab written back to the presenter. Exactly one of the two
     * lists ends up visible: for example, PERFORMANCES shows performancesRecyclerView and hides
     * sheetMusicRecyclerView.
     */
    override fun showTab(tab: CompositionTab) {
        if (isTablet()) {
            presenter.selectedTab = tab
        }
        sheetMusicRecyclerView.visibility =
            if (tab == CompositionTab.SHEET_MUSIC) View.VISIBLE else View.GONE
        performancesRecyclerView.visibility =
            if (tab == CompositionTab.PERFORMANCES) View.VISIBLE else View.GONE
    }

    /**
     * Runs on every creation of this fragment, so the presenter's selectedTab and pendingPosition
     * are reset to the argument values each time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.compositionId = pageId
        presenter.selectedTab = initialTab
        presenter.pendingPosition = initialSectionId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getScrollListener casts the layout manager to LinearLayoutManager, so the manager set
        // here must remain one. If context were null, no layout manager would be set.
        context?.let { context ->
            sheetMusicRecyclerView.layoutManager = TopSnappedStickyLayoutManager(context, sheetMusicContentAdapter)
            performancesRecyclerView.layoutManager = TopSnappedStickyLayoutManager(context, performancesContentAdapter)
        }

        // With no item animator, progress and state updates redraw items in place without
        // RecyclerView's default change animations.
        sheetMusicRecyclerView.itemAnimator = null
        performancesRecyclerView.itemAnimator = null

        // The spacer item is enabled only on tablets.
        sheetMusicContentAdapter.setShowSpacer(isTablet())
        performancesContentAdapter.setShowSpacer(isTablet())

        sheetMusicRecyclerView.adapter = sheetMusicContentAdapter
        performancesRecyclerView.adapter = performancesContentAdapter

        // Both lists report to the same presenter methods, so the presenter receives header ids
        // and directions without knowing which list scrolled.
        sheetMusicRecyclerView.onUserScrollListener = (
            getScrollListener(sheetMusicContentAdapter, { presenter.sendSectionPosition(it) }, { presenter.onScroll(it) })
        )
        performancesRecyclerView.onUserScrollListener = (
            getScrollListener(performancesContentAdapter, { presenter.sendSectionPosition(it) }, { presenter.onScroll(it) })
        )

        // Cancelling a file goes through the same presenter method as a download click.
        performancesContentAdapter.setOnFileCancel { presenter.fileDownloadClick(it) }
        sheetMusicContentAdapter.setOnFileCancel { presenter.fileDownloadClick(it) }

        // A file click only explains that the file is on the website, and a file select only shows
        // the not-available dialog; neither calls the presenter.
        performancesContentAdapter.setOnFileClick { model -> showVisitWebsitePopup(model) }
        sheetMusicContentAdapter.setOnFileClick { model -> showVisitWebsitePopup(model) }

        performancesContentAdapter.setOnFileSelect { showFileNotAvailableDialog() }
        sheetMusicContentAdapter.setOnFileSelect { showFileNotAvailableDialog() }

        performancesContentAdapter.setOnBlockAction { presenter.downloadSetList(it) }
        sheetMusicContentAdapter.setOnBlockAction { presenter.downloadSetList(it) }

        performancesContentAdapter.setOnBlockOpen { presenter.openSetList(it) }
        sheetMusicContentAdapter.setOnBlockOpen { presenter.openSetList(it) }

        performancesContentAdapter.setOnExpandClick { presenter.onExpandClick(it) }
        sheetMusicContentAdapter.setOnExpandClick { presenter.onExpandClick(it) }

        // One shared lambda opens the files info dialog for this page and the tapped block in
        // either list.
        val onBlockClick: (FileBlockModel) -> Unit = { block ->
            showDialogFragmentFromFragment(
                FilesInfoFragmentInDialog.newInstance(
                    pageId = pageId, blockHash = block.blockHash
                )
            )
        }

        sheetMusicContentAdapter.setOnBlockClick(onBlockClick)
        performancesContentAdapter.setOnBlockClick(onBlockClick)

        // The adapter's callback becomes the preview's download or open button action.
        sheetMusicContentAdapter.setOnFileMenu { anchorView, url, fileDetails, callback ->
            showScorePreview(anchorView, url, fileDetails, callback)
        }
        performancesContentAdapter.setOnFileMenu { anchorView, url, fileDetails, callback ->
            showScorePreview(anchorView, url, fileDetails, callback)
        }

        sheetMusicContentAdapter.setOnBlockMenu { anchorView, url ->
            showCoverPreview(anchorView, url)
        }
        performancesContentAdapter.setOnBlockMenu { anchorView, url ->
            showCoverPreview(anchorView, url)
        }

        // Playback is wired only for performances; the sheet music adapter gets no file action
        // here.
        performancesContentAdapter.setOnFileAction { model ->
            presenter.playFile(fileDetailsModel = model)
        }
    }

    /**
     * Called on every scroll event, not only when the section changes. A positive dy reports UP, a
     * negative dy reports DOWN, and dy of 0 reports no direction. The header id of the first
     * visible item is then sent each time unless it is NO_ID; for example, scrolling by dy = 12
     * inside one section sends UP and the same header id again.
     */
    private fun getScrollListener(
        adapter: CompositionContentAdapter,
        onSectionChanged: (headerId: Long) -> Unit,
        onScroll: (direction: ScrollDirection) -> Unit
    ): RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val topPosition = (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
                val newHeaderId = adapter.getHeaderId(topPosition)
                if (dy > 0) {
                    onScroll(ScrollDirection.UP)
                } else if (dy < 0) {
                    onScroll(ScrollDirection.DOWN)
                }
                // A header id of NO_ID means the top item has no section, so no section change is
                // sent.
                if (newHeaderId == RecyclerView.NO_ID) {
                    return
                } else {
                    onSectionChanged(newHeaderId)
                }
            }
        }

    /**
     * The popup is made taller than the preview image by the download button's size, so the button
     * fits below the image. The popup is aligned from the anchor's horizontal middle rather than
     * centred on it.
     */
    private fun showScorePreview(
        anchorView: View,
        previewUrl: String,
        fileDetails: FileDetailsModel,
        downloadClickListener: () -> Unit
    ) {
        val popupWidth = anchorView.context.getDimenPixelSize(R.dimen.pdf_preview_width)
        val popupHeight = anchorView.context.getDimenPixelSize(R.dimen.pdf_preview_height) +
                anchorView.context.getDimenPixelSize(R.dimen.preview_download_button_size)

        val popupView = showPopupPreview(
            layoutId = R.layout.popup_score_preview,
            parentView = anchorView,
            previewUrl = previewUrl,
            popupWidth = popupWidth,
            popupHeight = popupHeight,
            centerHorizontally = false
        )

        val downloadButton = popupView.contentView.findViewById<View>(R.id.previewPopupDownloadOrOpen) as Button

        // Blocked content always falls through to the disabled unavailable button. Otherwise
        // ABSENT gives an enabled Download button and STORED gives an enabled Open button. QUEUED
        // or DOWNLOADING gives a disabled Downloading button, and any other state also ends as
        // unavailable. The literal strings are used only when the fragment has no context.
        if (!fileDetails.hasVisibleBlockedContinent()) {
            when (fileDetails.localState) {
                LocalFileState.ABSENT, LocalFileState.STORED -> {
                    downloadButton.text = context?.resources?.getText(
                        if (fileDetails.localState == LocalFileState.ABSENT) R.string.download else R.string.open
                    ) ?: "Download/Open"
                    downloadButton.setOnClickListener {
                        // The popup is dismissed before the listener runs, so any screen or dialog
                        // that the listener opens is not left beneath the preview.
                        popupView.dismiss()
                        downloadClickListener()
                    }
                    // Returning here skips the final unavailable styling below.
                    return
                }
                LocalFileState.QUEUED, LocalFileState.DOWNLOADING -> {
                    styleDisabledButton(downloadButton, context?.resources?.getString(R.string.downloading) ?: "Downloading...")
                    return
                }
                else -> {}
            }
        }
        styleDisabledButton(downloadButton, context?.resources?.getString(R.string.download_unavailable) ?: "Unavailable")
    }

    private fun showCoverPreview(
        anchorView: View,
        url: String
    ) {
        val context = anchorView.context
        // Both sides use the preview height, which gives a square popup that is centred under the
        // anchor.
        val popupWidth = context.getDimenPixelSize(R.dimen.pdf_preview_height)
        val popupHeight = context.getDimenPixelSize(R.dimen.pdf_preview_height)

        showPopupPreview(
            layoutId = R.layout.popup_image_preview,
            parentView = anchorView,
            previewUrl = url,
            popupWidth = popupWidth,
            popupHeight = popupHeight,
            centerHorizontally = true
        )
    }

    /**
     * Builds, shows and returns the popup so that callers can set up extra views in its content,
     * as showScorePreview does with the button.
     */
    private fun showPopupPreview(
        @LayoutRes layoutId: Int,
        parentView: View,
        previewUrl: String,
        popupWidth: Int,
        popupHeight: Int,
        centerHorizontally: Boolean = false
    ): CloseablePopupWindow {
        val inflater = parentView.context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        // Inflated with no parent, so the popup's size comes only from popupWidth and popupHeight.
        val popupView = inflater.inflate(layoutId, null)

        val popupWindow = CloseablePopupWindow(
            popupView,
            popupWidth,
            popupHeight
        )

        // showAsDropDown places the popup at the anchor's bottom-left corner plus these offsets.
        // The y offset of minus half the anchor height lifts it to the anchor's vertical middle.
        // For an anchor 200 px wide and a popup 300 px wide, x is 100 - 150 = -50 when centred and
        // 100 when not.
        popupWindow.showAsDropDown(
            parentView,
            (parentView.measuredWidth / 2) - if (centerHorizontally) popupWidth / 2 else 0,
            (-parentView.measuredHeight / 2)
        )

        val imageView = popupView.findViewById<ImageView>(R.id.previewImageView)

        // The image is loaded after the popup is shown, so the image view is blank until Glide
        // finishes.
        Glide.with(imageView)
            .load(previewUrl)
            .into(imageView)

        return popupWindow
    }

    /**
     * Disables the button and shows the given text in white on light gray.
     */
    private fun styleDisabledButton(button: Button, text: String) {
        button.text = text
        button.isEnabled = false
        button.setTextColor(Color.WHITE)
        button.setBackgroundColor(Color.LTGRAY)
    }

    private fun showFileNotAvailableDialog() {
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(R.string.file_not_available)
            .setPositiveButton(R.string.ok) { _, _ -> }
            .create().show()
    }

    companion object {
        /**
         * The arguments are written through the FragmentArg delegates on a new instance. By
         * default the sheet music tab opens, and initialSectionId is -777, which is passed
         * unchanged to presenter.pendingPosition.
         */
        fun newInstance(
            pageId: Long,
            initialTab: CompositionTab = CompositionTab.SHEET_MUSIC,
            initialSectionId: Long = -777,
        ): CompositionsListFragment {
            return CompositionsListFragment().apply {
                this.pageId = pageId
                this.initialTab = initialTab
                this.initialSectionId = initialSectionId
            }
        }
    }
}
