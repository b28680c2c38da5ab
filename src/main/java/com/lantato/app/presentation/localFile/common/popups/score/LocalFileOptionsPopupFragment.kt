/*
 * Shows a popup menu of actions for one local file, either a score or a recording. The companion
 * factories store the file id and a set of flags as fragment arguments. `onCreate` passes the id
 * to both Moxy presenters, and `initView` uses the flags plus the file's own properties to decide
 * which rows are visible. The presenters answer through the view callbacks here: dialogs, sharing,
 * printing, moving, adding to a set list and saving a copy. Saving a copy opens a document picker
 * with request code 7890, and `onActivityResult` hands the chosen stream to
 * `presenter.exportToStream`.
 */
package com.lantato.app.presentation.localFile.common.popups.score

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.getBaseActivity
import com.lantato.app.presentation.base.extension.removePopupFragmentFromFragment
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.folder.popup.MoveToFolderPopupFragment
import com.lantato.app.presentation.localFile.common.popups.scorelike.ScoreLikeOptionPresenter
import com.lantato.app.presentation.localFile.common.popups.scorelike.ScoreLikeOptionView
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPopupFragment
import com.lantato.app.presentation.pdf.print.PdfPrintAdapter
import com.lantato.app.presentation.scores.info.ScoreInfoFragmentInDialog
import com.lantato.app.presentation.sharing.dialog.ShareItemFragmentInDialog
import com.lantato.core.FeatureFlags
import com.lantato.core.analytics.Analytics
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.delegates.OptionalFragmentArg
import com.lantato.core.ext.android.shareFile
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds
import com.lantato.data.ItemType
import com.lantato.data.db.LocalFile
import com.lantato.data.db.getFullTitle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_popup_score.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class LocalFileOptionsPopupFragment : Hilt_LocalFileOptionsPopupFragment(), LocalFileOptionsView,
    ScoreLikeOptionView {

    companion object {
        /**
         * Default menu: open-containing-folder and direct share are on, while move, create-copy,
         * delete and the share-options row are off.
         */
        fun createInstance(
            localFileId: Long
        ) = LocalFileOptionsPopupFragment().apply {
            this.localFileId = localFileId
            isOpenContainingEnabled = true
            isMoveFileEnabled = false
            isCreateCopyEnabled = false
            isDeleteEnabled = false
            isShareEnabled = true
            isShowShareOptionEnabled = false
        }

        /**
         * Recording menu: move, create-copy, delete and share are on, and open-containing-folder
         * is off.
         */
        fun createRecordingInstance(
            localFileId: Long
        ) = LocalFileOptionsPopupFragment().apply {
            this.localFileId = localFileId
            isOpenContainingEnabled = false
            isMoveFileEnabled = true
            isCreateCopyEnabled = true
            isDeleteEnabled = true
            isShareEnabled = true
            isShowShareOptionEnabled = false
        }

        /**
         * Menu for a file reached through a share: `shareId` may be null and is later passed to
         * `ScoreInfoFragmentInDialog`. Direct share is replaced here by the share-options row.
         */
        fun createInstanceWithShareId(
            localFileId: Long,
            shareId: Long? = null
        ) = LocalFileOptionsPopupFragment().apply {
            this.localFileId = localFileId
            this.shareId = shareId
            isOpenContainingEnabled = true
            isMoveFileEnabled = false
            isCreateCopyEnabled = false
            isDeleteEnabled = false
            isShareEnabled = false
            isShowShareOptionEnabled = true
        }
    }

    @Inject
    lateinit var pdfPrintAdapter: PdfPrintAdapter

    @Inject
    lateinit var analytics: Analytics

    private val baseActivity
        get() = getBaseActivity()

    @InjectPresenter
    lateinit var presenter: LocalFileOptionsPresenter

    @InjectPresenter
    lateinit var scoreLikePresenter: ScoreLikeOptionPresenter

    @Inject
    internal lateinit var daggerPresenter: dagger.Lazy<LocalFileOptionsPresenter>

    @Inject
    internal lateinit var daggerScoreLikePresenter: dagger.Lazy<ScoreLikeOptionPresenter>

    override fun getLayoutResId() = R.layout.fragment_popup_score

    /**
     * Written by the companion factories before the fragment is shown; read in `onCreate`,
     * `initView` and `showFullInfo`.
     */
    private var localFileId by FragmentArg<Long>()
    private var shareId by OptionalFragmentArg<Long>()
    private var isOpenContainingEnabled by FragmentArg<Boolean>()
    private var isMoveFileEnabled by FragmentArg<Boolean>()
    private var isCreateCopyEnabled by FragmentArg<Boolean>()
    private var isDeleteEnabled by FragmentArg<Boolean>()
    private var isShareEnabled by FragmentArg<Boolean>()
    private var isShowShareOptionEnabled by FragmentArg<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both presenters receive the file id here, before any view callback can ask them to act
        // on the file.
        presenter.setLocalFileId(localFileId)
        scoreLikePresenter.run {
            setScoreId(localFileId)
            setFolderId(localFileId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        openFromStartButton.setOnClickListener { scoreLikePresenter.reopenScore() }
        openContainingFolder.setOnClickListener { scoreLikePresenter.openInFolder() }
        showLANTATOPage.setOnClickListener { scoreLikePresenter.redirectToLantatoPage() }
        showComposerPage.setOnClickListener { scoreLikePresenter.openComposerPage() }
        fullInfo.setOnClickListener { scoreLikePresenter.showFullInfo() }
        moveFileButton.setOnClickListener { presenter.showFileInfo() }
        addToSetList.setOnClickListener { presenter.showFileDetails() }
        addTo.setOnClickListener { presenter.updateSetLists() }
        sendButton.setOnClickListener { presenter.showFileLocation() }
        saveAsButton.setOnClickListener { presenter.showFileNameAndPath() }
        printButton.setOnClickListener { presenter.openFile() }
        createCopy.setOnClickListener { presenter.deleteLocalFile() }
        share.setOnClickListener { presenter.shareFile() }
        delete.setOnClickListener { presenter.showOptions() }
        unaccept.setOnClickListener { presenter.unshareFile() }
        showShareOptions.setOnClickListener { popChildBackStack() }
    }

    /**
     * Confirmation dialog whose message depends on the item type. OK forwards to
     * `presenter.prepareFile`, and Cancel closes the dialog with no further effect.
     */
    override fun showDeleteItemDialog(localFile: LocalFile) {
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(localFile.itemType.deleteDialogTitle)
            .setPositiveButton(R.string.ok) { _, _ -> presenter.prepareFile() }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }

    override fun showAlertDialog(msgId: Int) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setMessage(msgId)
            setPositiveButton(R.string.ok) { _, _ -> }
        }.show()
    }

    override fun sendLocalFile(title: String, path: String) {
        // The share intent is started first, then every dialog is dismissed, so the popup does not
        // remain behind the chooser.
        shareFile(title, path)
        dismissAllDialogs()
    }

    override fun showMoveDialog(file: LocalFile) {
        // Replaces this popup with the move popup, which is built from the file's folder path and
        // its id.
        removePopupFragmentFromFragment(
            MoveToFolderPopupFragment.newInstanceForFileId(
                file.toFolderPath(),
                file.id
            )
        )
    }

    override fun browseFilesForSaveFileAs(fileTitle: String, contentType: String) {
        // Storage Access Framework request that lets the user pick where to create a document of
        // `contentType`, with `fileTitle` as the suggested name.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = contentType
        intent.putExtra(Intent.EXTRA_TITLE, fileTitle)

        try {
            // Request code checked again in onActivityResult
            startActivityForResult(intent, 7890)
        } catch (e: ActivityNotFoundException) {
            // If no app can handle the request, the user sees a generic error dialog. The cause is
            // wrapped with the content type and title and recorded in analytics; nothing is
            // rethrown.
            showErrorDialog()
            IllegalStateException("ACTION_CREATE_DOCUMENT: { contentType : $contentType, title : $fileTitle }", e)
                .apply { analytics.recordException(this) }
        }
    }

    private fun showErrorDialog() {
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setTitle(R.string.sorry_something_went_wrong)
            .setPositiveButton(R.string.close, null)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only acts on the save-as request when it succeeded and returned data; a cancelled picker
        // or any other request code is ignored.
        if (requestCode == 7890 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // A null uri or a null stream exports nothing. Any exception from opening or
                // writing the stream goes to handleError.
                data.data?.let {
                    // If the fragment is detached, `activity` is null and nothing is written.
                    activity?.contentResolver?.openOutputStream(it)?.let { stream ->
                        presenter.exportToStream(stream)
                    }
                }
            } catch (e: Exception) {
                presenter.handleError(e)
            }
        }
    }

    override fun showFullInfo(id: Long) {
        showDialogFragmentFromFragment(ScoreInfoFragmentInDialog.newInstance(id, shareId))
    }

    override fun showShareDialog(file: LocalFile) {
        // The `when` covers both `ItemType` values, so no else branch is needed. Both branches
        // pass `itemId`, not the database `id`.
        val fragment = when (file.itemType) {
            ItemType.SCORE -> ShareItemFragmentInDialog.newCreateScoreInstance(file.itemId)
            ItemType.RECORDING -> ShareItemFragmentInDialog.newCreateRecordingInstance(file.itemId)
        }
        showDialogFragmentFromFragment(fragment)
    }

    override fun showAddToSetList(file: LocalFile) {
        removePopupFragmentFromFragment(
            AddToListPopupFragment.createForScoreLike(
                file.itemType,
                file.id
            )
        )
    }

    /**
     * Visibility combines factory flags with file state. For example, in the recording menu an
     * unshared file shows move and delete, while a shared file hides move and shows unaccept
     * instead of delete.
     */
    override fun initView(file: LocalFile) {
        openContainingFolder.isVisible = isOpenContainingEnabled
        // The open-from-start button appears only when the file records a last opened page above
        // 0.
        openFromStartButton.isVisible = file.lastOpenedPage > 0
        moveFileButton.isVisible = isMoveFileEnabled && file.isUnshared
        addToSetList.apply {
            setText(file.itemType.addToTitleId)
            setDrawablesRelativeWithIntrinsicBounds(file.itemType.addToListIcon)
            isVisible = file.isPlayable
        }
        addTo.isVisible = file.isPlayable
        sendButton.isVisible = file.isShareableOffline
        saveAsButton.isVisible = file.isShareableOffline
        printButton.isVisible = file.isSharedPdf
        createCopy.isVisible = isCreateCopyEnabled && file.isSharedForDisplay
        // Share requires all three conditions: the file must be shareable, this menu must allow
        // direct share, and the global sharing flag must be on.
        share.isVisible = file.isShareable && isShareEnabled && FeatureFlags.enableSharing
        delete.isVisible = isDeleteEnabled && !file.isShared
        // With delete enabled, exactly one of delete and unaccept is visible, depending on
        // `isShared`.
        unaccept.isVisible = isDeleteEnabled && file.isShared
        showShareOptions.isVisible = isShowShareOptionEnabled
    }

    override fun setLANTATOPageAvailable(isAvailable: Boolean) {
        showLANTATOPage.isVisible = isAvailable
    }

    override fun setComposerPageAvailable(isAvailable: Boolean) {
        showComposerPage.isVisible = isAvailable
    }

    /**
     * For ["A", "B", "C"] the label is `plus_more` formatted with "A" and 2. For ["A"] it is just
     * "A". An empty list hides the `addTo` row.
     */
    override fun updateAddToDefault(setListNames: List<String>) {
        if (setListNames.isNotEmpty()) {
            addToInfo.text = setListNames
                .takeIf { it.size > 1 }
                ?.let { names -> getString(R.string.plus_more, names[0], names.size - 1) }
                ?: setListNames[0]
            addTo.isVisible = true
        } else {
            addTo.isGone = true
        }
    }

    /**
     * The adapter receives the file before `print` is called, because the print framework pulls
     * content from it. If either the activity or the print manager is null, printing is skipped,
     * but dialogs are still dismissed.
     */
    override fun printDocument(file: LocalFile) {
        baseActivity?.run {
            getPrintManager()?.run {
                pdfPrintAdapter.setLocalFile(file)
                try {
                    print(file.getFullTitle(false), pdfPrintAdapter, null)
                } catch (exception: RuntimeException) {
                    // A `RuntimeException` from starting the print job is recorded in analytics
                    // and not rethrown.
                    analytics.recordException(exception)
                }
            }
        }
        dismissAllDialogs()
    }

    @ProvidePresenter
    fun providePresenter(): LocalFileOptionsPresenter = daggerPresenter.get()

    @ProvidePresenter
    fun provideScoreLikePresenter(): ScoreLikeOptionPresenter = daggerScoreLikePresenter.get()
}
