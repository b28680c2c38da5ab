/*
 * Declares the commands a presenter sends to the downloads settings screen: the local file list,
 * placeholder visibility and per-download progress.
 */
package com.lantato.app.presentation.settings.downloads

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.LocalFile
import com.lantato.data.entity.Download
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy keeps only the latest call of each method and replays it when a view reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DownloadsListView : BaseView {
    fun showDownloadsList(files: List<LocalFile>)
    fun setPlaceHolderVisibility(visible: Boolean)
    fun updateDownloadProgress(downloads: Map<String, Download>)
}
