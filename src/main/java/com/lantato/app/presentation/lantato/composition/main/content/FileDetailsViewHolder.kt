package com.lantato.app.presentation.lantato.composition.main.content

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.lantato.app.R
import com.lantato.app.presentation.view.DownloadFileView
import com.lantato.core.ext.android.setImageDrawableRes
import com.lantato.data.ItemType
import com.lantato.data.db.CopyrightType
import com.lantato.data.db.LocalFileState
import com.lantato.data.entity.Continent
import com.lantato.data.entity.composition.FileDetailsModel
import com.lantato.data.entity.isUnsupported
import com.lantato.data.utils.buildInfoString

class FileDetailsViewHolder(parent: ViewGroup, viewType: Int):
    ContentViewHolder<FileDetailsModel>(parent, viewType) {

    var primaryAction: (FileDetailsModel) -> Unit = {}
    var blockedAction: (FileDetailsModel) -> Unit = {}
    var secondaryAction: (FileDetailsModel) -> Unit = {}
    /**
     * Receives the tapped details layout, the chosen thumbnail URL, the model and the download
     * handler, in that order.
     */
    var thumbnailAction: (View, String, FileDetailsModel, () -> Unit) -> Unit = { _, _, _, _ -> }
    var recordingAction: (FileDetailsModel) -> Unit = {}

    @SuppressLint("SetTextI18n")
    fun bind(model: FileDetailsModel) {
        with(itemView) {
            findViewById<TextView>(R.id.fileTitleTextView).text = model.getTitle()
            // A null file type label counts as unsupported, so the marker shows whenever the label
            // is missing.
            findViewById<ImageView>(R.id.unsupportedFileImageView).visibility = if (model.getFileTypeLabel()?.isUnsupported() ?: true) View.VISIBLE else View.GONE
            findViewById<RatingBar>(R.id.itemRatingBar).rating = model.getRatingScore()
            // The parts are added in order: URL, audio length, size and pages. For example,
            // fileUrl "12" and size label "3.4" give "#12", then the audio length, then "3.4"
            // followed by the mb string.
            findViewById<TextView>(R.id.infoTextView).text = buildInfoString {
                model.fileUrl?.let { appendString("#$it") }
                appendString(model.getAudioLength())
                model.getFileSizeLabel()?.let {
                    appendString("$it ${resources.getString(R.string.mb)}")
                }
                model.getPageCountLabel()?.let {
                    appendString("$it ${context.getString(R.string.pages)}")
                }
            }

            // A non-null fileHash2 routes the click to secondaryAction, otherwise to primaryAction.
            // The same handler serves the download view and the thumbnail callback.
            val onDownloadIconClick = {
                model.fileHash2?.let {
                    secondaryAction(model)
                } ?: run {
                    primaryAction(model)
                }
            }

            // Only RECORDING and SCORE rows get a listener on the details layout from this block.
            when(model.fileType) {
                ItemType.RECORDING -> {
                    findViewById<LinearLayout>(R.id.fileDetailsLayout).setOnClickListener {
                        recordingAction(model)
                    }
                }
                ItemType.SCORE -> {
                    findViewById<LinearLayout>(R.id.fileDetailsLayout).setOnClickListener {
                        // The thumbnail falls back from pdfThumb to blockThumbUrl, and then to the
                        // string resource, so url is never null.
                        val url = model.pdfThumb
                            ?: model.blockThumbUrl
                            ?: context.resources.getString(R.string.thumbnail_not_available_url)

                        thumbnailAction(findViewById<LinearLayout>(R.id.fileDetailsLayout), url, model, onDownloadIconClick)
                    }
                }
                else -> { }
            }

            val imageRes = when (model.copyrightType) {
                CopyrightType.PUBLIC_DOMAIN,
                CopyrightType.CHORAL_PUBLIC_DOMAIN_LIBRARY -> R.drawable.lantato_ic_copyright_public_domain
                CopyrightType.CREATIVE_COMMONS -> R.drawable.lantato_ic_copyright_creative_commons
                CopyrightType.PERFORMANCE_RESTRICTED_ATTRIBUTION -> R.drawable.lantato_ic_copyright_performance_restricted
            }

            findViewById<ImageView>(R.id.copyrightImageView).visibility = if (!model.isCommercialRecording) View.VISIBLE else View.GONE

            with (findViewById<ImageView>(R.id.copyrightImageView)) {
                setImageDrawableRes(imageRes)
            }

            with (findViewById<ImageView>(R.id.blockedImageView)) {
                // The listener is attached even when the icon ends up hidden.
                setOnClickListener { blockedAction(model) }

                // Only EU and US have icons. Any other result, null included, hides the view.
                when ( model.getVisibleBlockedContinent() )  {
                    Continent.EU -> {
                        visibility = View.VISIBLE
                        setImageDrawableRes(R.drawable.lantato_ic_eu_blocked)
                    }
                    Continent.US -> {
                        visibility = View.VISIBLE
                        setImageDrawableRes(R.drawable.lantato_ic_us_blocked)
                    }
                    else -> visibility = View.GONE
                }
            }

            findViewById<DownloadFileView>(R.id.downloadFileView).setupWith(model)
            // The download view is hidden whenever the model reports a visible blocked continent,
            // yet its click listener is still set.
            findViewById<DownloadFileView>(R.id.downloadFileView).visibility = if (model.hasVisibleBlockedContinent()) View.GONE else View.VISIBLE
            findViewById<DownloadFileView>(R.id.downloadFileView).setOnClickListener { onDownloadIconClick() }

            // While downloading, setupWith runs a second time, after the visibility and listener
            // have been applied.
            if (model.localState == LocalFileState.DOWNLOADING)
                findViewById<DownloadFileView>(R.id.downloadFileView).setupWith(model)
        }
    }
}
