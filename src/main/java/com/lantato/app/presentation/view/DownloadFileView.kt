/*
 * Inflates a layout holding a file button and progress bars into this FrameLayout. setupWith then
 * maps a Download's local state to the button icon and to which progress widgets show. All child
 * lookups go through findCachedView, which memoizes findViewById results by ID for the life of the
 * view. Only QUEUED and DOWNLOADING touch the two progress bars and show the progress layout.
 * Every other state hides the layout but leaves the bars as they were last set.
 */
package com.lantato.app.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.IdRes
import com.lantato.app.R
import com.lantato.core.ext.android.setImageDrawableRes
import com.lantato.data.db.LocalFileState
import com.lantato.data.entity.Download

/**
 * A view that shows progressively the state of some [Download].
 */
class DownloadFileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Only non-null lookups are stored, so an ID that is not found is searched again on every
     * call.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    init {
        // The layout is inflated with this view as parent, so findViewById can reach its children.
        inflate(context, R.layout.view_download_file, this)
    }

    /**
     * Finds a nested view by its id.
     *
     * It will be cached internally by its id once found.
     *
     * @param[viewId] used as key for the view cache.
     */
    fun findCachedView(@IdRes viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    /**
     * Reflects the state of a [Download] to the user.
     */
    fun setupWith(download: Download) {
        // The casts require these IDs to be present in the layout with these exact types;
        // otherwise the cast throws.
        val fileButton = findCachedView(R.id.fileImageView) as ImageView
        val fileButtonImageRes = when (download.localState) {
            LocalFileState.STORED -> R.drawable.lantato_ic_downloaded
            LocalFileState.BROKEN -> 0
            // An absent file shows the add-to-library icon once the download is complete, and the
            // download icon before that.
            LocalFileState.ABSENT -> if (download.isComplete)
                R.drawable.lantato_ic_add_to_library
            else R.drawable.lantato_ic_download
            LocalFileState.QUEUED, LocalFileState.DOWNLOADING -> {
                (findCachedView(R.id.determinateDownloadProgressBar) as ProgressBar).apply {
                    // A progress of -1 means the amount is unknown. For example, 40 shows only the
                    // determinate bar at 40. A value of -1 shows only the indeterminate bar and
                    // still writes -1 to the hidden determinate bar.
                    visibility = if (download.progress != -1) View.VISIBLE else View.GONE
                }
                (findCachedView(R.id.indeterminatedDownloadProgressBar) as ProgressBar).apply {
                    visibility = if (download.progress == -1) View.VISIBLE else View.GONE
                }
                (findCachedView(R.id.determinateDownloadProgressBar) as ProgressBar).apply {
                    progress = download.progress
                }
                R.drawable.lantato_ic_stop_downloading
            }
            LocalFileState.FAILED -> R.drawable.lantato_ic_refresh_download
            LocalFileState.DISABLED -> R.drawable.def_ic_file_expired
        }
        fileButton.setImageDrawableRes(fileButtonImageRes)
        // This is true for exactly the two states that set up the progress bars above.
        val showStatus = when (download.localState) {
            LocalFileState.DOWNLOADING -> true
            LocalFileState.QUEUED -> true
            else -> false
        }
        (findCachedView(R.id.downloadProgressLayout) as FrameLayout).visibility = if (showStatus) {
            View.VISIBLE
        } else View.GONE
    }
}
