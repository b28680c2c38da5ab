/*
 * Default view methods that let the user choose, for a set list, between downloading the whole
 * list and acting on a single file. Each shows a two-button Material dialog whose message comes
 * from the list type's titleRes(). The pressed button only invokes the matching callback and
 * leaves the work to the caller.
 */
package com.lantato.app.presentation.shared

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lantato.app.R
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.base.toContext
import com.lantato.data.db.SetList
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface FileListOpenerView : BaseView {

    @OneExecution
    fun showDownloadOrThisFileDialog(
        setList: SetList,
        position: Int,
        onDownloadAllClick: () -> Unit,
        onThisFileClick: () -> Unit
    ) {
        // If toContext() gives null, no dialog appears and neither callback ever runs.
        val context = toContext() ?: return

        MaterialAlertDialogBuilder(context)
            .setMessage(setList.listType.titleRes())
            .setPositiveButton(R.string.download_all) { _, _ -> onDownloadAllClick() }
            .setNegativeButton(R.string.this_only) { _, _ -> onThisFileClick() }
            .show()
    }

    @OneExecution
    fun showDownloadOrOpenFileDialog(
        setList: SetList,
        position: Int,
        onDownloadAllClick: () -> Unit,
        onOpenFileClick: () -> Unit
    ) {
        val context = toContext() ?: return

        MaterialAlertDialogBuilder(context)
            .setMessage(setList.listType.titleRes())
            .setPositiveButton(R.string.download_all) { _, _ -> onDownloadAllClick() }
            .setNegativeButton(R.string.open_file) { _, _ -> onOpenFileClick() }
            .show()
    }
}
