/*
 * Binds one file block's detail row: a people summary, a cover image for commercial-recording
 * blocks, and a set-list button whose text, colour, progress bar and click action follow the
 * block's set-list state. The owner assigns the four callback fields, then calls bind for each
 * block. bind runs bindPeopleText, which builds the summary and sends taps on its tagged label to
 * onDetailsClick. Clicks pass back only the block hash, the cover view with its URL, or the whole
 * model. Every view is looked up from itemView on each bind, so each bind overwrites the previous
 * block's text, visibility and listeners.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lantato.app.R
import com.lantato.app.presentation.view.EllipsizeLineSpan
import com.lantato.app.presentation.view.TaggedTextView
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.getDimenPixelSize
import com.lantato.core.ext.android.view.setHorizontalMargins
import com.lantato.data.ItemType
import com.lantato.data.entity.composition.FileBlockModel
import com.lantato.data.entity.composition.SetListState

internal class BlockDetailsViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int) :
    ContentViewHolder<FileBlockModel>(parent, layoutId) {

    /**
     * The callbacks default to no-ops, so a click before the owner assigns them does nothing. The
     * click listeners read these properties when the click happens, so reassigning one takes
     * effect without a rebind.
     */
    var onDownloadSetListClick: ((String) -> Unit) = { }
    var onOpenSetListClick: ((String) -> Unit) = { }
    var onCoverClick: ((View, String) -> Unit) = { _, _ -> }
    var onDetailsClick: ((FileBlockModel) -> Unit) = { }

    /**
     * Builds up to four labelled lines (arrangers, editors, performers, publisher) and skips empty
     * fields. CR and LF are stripped from each value so every field stays on exactly one line. A
     * "\n" goes only between non-empty entries, so there is never a leading or trailing newline.
     */
    private fun bindPeopleText(fileBlock: FileBlockModel, tagTextView: TaggedTextView) {
        val spannableStringBuilder = SpannableStringBuilder()
        if (fileBlock.arranger.isNotEmpty()) {
            spannableStringBuilder.append(
                "${context.getString(R.string.arrangers)}: ${
                    fileBlock.arranger.replace(
                        "\n",
                        ""
                    ).replace("\r", "")
                }"
            )
        }

        if (fileBlock.editor.isNotEmpty()) {
            if (spannableStringBuilder.isNotEmpty()) {
                spannableStringBuilder.append("\n")
            }

            spannableStringBuilder.append(
                "${context.getString(R.string.editors)}: ${fileBlock.editor.replace("\n", "")
                    .replace("\r", "")}"
            )
        }

        if (fileBlock.performer.isNotEmpty()) {
            if (spannableStringBuilder.isNotEmpty()) {
                spannableStringBuilder.append("\n")
            }

            spannableStringBuilder.append(
                "${context.getString(R.string.performers)}: ${fileBlock.performer.replace("\n", "")
                    .replace("\r", "")}"
            )
        }

        if (fileBlock.publisher.isNotEmpty()) {
            if (spannableStringBuilder.isNotEmpty()) {
                spannableStringBuilder.append("\n")
            }

            spannableStringBuilder.append(
                "${context.getString(R.string.publisher)}: ${fileBlock.publisher.replace("\n", "")
                    .replace("\r", "")}"
            )
        }

        val moreInfoButtonText = "  ${context.getText(R.string.full_info)} >"
        // lines() splits only on the separators added above, because the values had their own line
        // breaks removed, so there is one entry per non-empty field.
        val separatedStrings = spannableStringBuilder.lines()
        val lastLineEllipsizeOffset = context.getDimenPixelSize(
            R.dimen.offset_normal
        )
        // Ellipsize every line on its own; the last one also leaves room for the full-info label
        separatedStrings.forEachIndexed { index, s ->
            val substringStartIndex = separatedStrings.take(index).map { it.length }.sum() + index
            // The start offset is the total length of the earlier lines plus one newline for each;
            // for example, lines of length 12 and 15 put the third line at 12 + 15 + 2 = 29. Only
            // the last span runs to the end of the builder, while the others stop before their
            // newline.
            if (index == separatedStrings.lastIndex) {
                spannableStringBuilder.setSpan(
                    EllipsizeLineSpan(moreInfoButtonText, lastLineEllipsizeOffset),
                    substringStartIndex,
                    spannableStringBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannableStringBuilder.setSpan(
                    EllipsizeLineSpan("", lastLineEllipsizeOffset),
                    substringStartIndex,
                    substringStartIndex + s.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // TextUtils.concat keeps the builder's spans and adds the full-info label as plain text
        // after the last line.
        tagTextView.text =
            TextUtils.concat(spannableStringBuilder, moreInfoButtonText)

        // The listener captures this fileBlock, so each bind replaces it and taps never open
        // details for a block bound earlier.
        tagTextView.setDefaultTagListener {
            onDetailsClick(fileBlock)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(fileBlock: FileBlockModel) {
        // The divider's first horizontal margin is 0 for the last block in a section and
        // offset_normal otherwise. The second margin is always 0.
        itemView.findViewById<View>(R.id.blockDetailsDivider).setHorizontalMargins(
            if (fileBlock.isLastBlockInSection) 0 else itemView.context.getDimenPixelSize(
                R.dimen.offset_normal
            ),
            0
        )

        bindPeopleText(
            fileBlock,
            itemView.findViewById(R.id.peopleTextView)
        )

        val coverImageView = itemView.findViewById<ImageView>(R.id.coverImageView)
        // Visibility starts from the commercial-recordings flag. Below, a missing cover URL hides
        // the cover again.
        coverImageView.isVisible = fileBlock.isCommercialRecordingsBLock
        val coverUrl = fileBlock.thumbUrl

        // Without a URL the listener is replaced by an empty one rather than left in place, so a
        // recycled holder never reports the previous block's cover URL.
        if (coverUrl !== null) {
            coverImageView.setOnClickListener {
                onCoverClick(it, coverUrl)
            }
        } else {
            coverImageView.setOnClickListener { }
        }
        // Glide loads an image only for commercial blocks that have a URL, and shows the
        // selected-background colour until the image arrives.
        if (fileBlock.isCommercialRecordingsBLock) {
            if (coverUrl != null) {
                Glide.with(itemView.context)
                    .load(coverUrl)
                    .apply(
                        RequestOptions()
                            .placeholder(R.color.color_background_selected)
                    )
                    .into(coverImageView)
            } else {
                coverImageView.isVisible = false
            }
        }

        val setListButton = itemView.findViewById<Button>(R.id.setListButton)
        // The button's visibility depends only on showMultipleFiles. The state branches below
        // still set its text and listener while it is hidden.
        setListButton.isVisible = fileBlock.showMultipleFiles
        // Each state sets the progress bar, colour, text and listener. ABSENT calls
        // onDownloadSetListClick, DOWNLOADING ignores clicks, and EXIST calls onOpenSetListClick.
        when (fileBlock.setListState) {
            SetListState.ABSENT -> {
                itemView.findViewById<ProgressBar>(
                    R.id.setListDownloadProgressBar
                ).isVisible = false
                setListButton.setTextColor(itemView.context.contextColor(R.color.color_text_blue))
                // For item types other than SCORE and RECORDING the text is not set, so it keeps
                // whatever the previous bind left.
                when (fileBlock.fileType) {
                    ItemType.SCORE -> {
                        setListButton.text = itemView.context.getString(R.string.download_as_setlist)
                    }
                    ItemType.RECORDING -> {
                        setListButton.text = itemView.context.getString(R.string.download_as_playlist)
                    }
                    else -> {}
                }
                setListButton.setOnClickListener {
                    onDownloadSetListClick(fileBlock.blockHash)
                }
            }
            // DOWNLOADING shows the same open labels as EXIST, but in grey and with the progress
            // bar visible.
            SetListState.DOWNLOADING -> {
                itemView.findViewById<ProgressBar>(
                    R.id.setListDownloadProgressBar
                ).isVisible = true
                setListButton.setTextColor(itemView.context.contextColor(R.color.color_text_grey))
                when (fileBlock.fileType) {
                    ItemType.SCORE -> {
                        setListButton.text = itemView.context.getString(R.string.open_setlist_open)
                    }
                    ItemType.RECORDING -> {
                        setListButton.text = itemView.context.getString(R.string.open_playlist)
                    }
                    else -> {}
                }
                setListButton.setOnClickListener { }
            }
            SetListState.EXIST -> {
                itemView.findViewById<ProgressBar>(
                    R.id.setListDownloadProgressBar
                ).isVisible = false
                setListButton.setTextColor(itemView.context.contextColor(R.color.color_text_blue))
                when (fileBlock.fileType) {
                    ItemType.SCORE -> {
                        setListButton.text = itemView.context.getString(R.string.open_setlist_open)
                    }
                    ItemType.RECORDING -> {
                        setListButton.text = itemView.context.getString(R.string.open_playlist)
                    }
                    else -> {}
                }
                setListButton.setOnClickListener {
                    onOpenSetListClick(fileBlock.blockHash)
                }
            }
        }
    }
}
