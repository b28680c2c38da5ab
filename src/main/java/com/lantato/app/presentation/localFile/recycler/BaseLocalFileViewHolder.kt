/*
 * Binds the parts of a local-file list row that its subclasses share: the recording duration,
 * either a playing animation or a file-type icon, and an optional share label. Subclasses reach
 * this through the protected bindScore. The row views are looked up by id on every call rather
 * than cached. Most of them are touched through safe calls.
 */
package com.lantato.app.presentation.localFile.recycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.lantato.app.R
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import com.lantato.data.Shareable
import com.lantato.data.db.LocalFile
import com.lantato.data.repository.SettingsRepository

abstract class BaseLocalFileViewHolder(itemView: View, settingsRepository: SettingsRepository) :
    BaseScoreLikeViewHolder(itemView, settingsRepository) {

    /**
     * Sets the view back to visible each time, because a recycled row may have had it hidden by a
     * score item.
     */
    private fun showDuration(file: LocalFile, textView: TextView) {
        textView.visibility = View.VISIBLE
        textView.text = file.audioLength
    }

    protected fun bindScore(score: ScoreLike) {
        with(itemView) {
            val playingAnimationView = findViewById<LottieAnimationView>(R.id.playingAnimationView)
            val recordingIconImageView = findViewById<ImageView>(R.id.recordingIconImageView)
            val durationTextView = findViewById<TextView>(R.id.durationView)
            val titleTextView = findViewById<TextView>(R.id.titleTextView)
            val shareInfoTextView = findViewById<TextView?>(R.id.shareInfoTextView)

            titleTextView.setDrawablesRelativeWithIntrinsicBounds()

            // Only LocalFile items change the duration, animation and icon views. Other ScoreLike
            // types, and item types other than SCORE and RECORDING, leave those views as the
            // previous binding set them.
            if (score is LocalFile) {
                when (score.itemType) {
                    // Scores show none of the recording widgets.
                    ItemType.SCORE -> {
                        durationTextView?.visibility = View.GONE
                        playingAnimationView?.visibility = View.GONE
                        recordingIconImageView?.visibility = View.GONE
                    }

                    ItemType.RECORDING -> {
                        showDuration(score, durationTextView)
                        // The animation and the icon are never both visible. A playing recording
                        // shows the animation. Otherwise the icon from fileIconRes is shown, so an
                        // incomplete video gets the plain video icon.
                        playingAnimationView?.visibility =
                            if (score.isPlaying) View.VISIBLE else View.GONE
                        recordingIconImageView?.visibility =
                            if (score.isPlaying) View.GONE else View.VISIBLE
                        recordingIconImageView?.setImageResource(score.fileIconRes())
                    }

                    else -> Unit
                }
            }

            // The share label may be absent from the layout. When it is present, both branches set
            // its text and drawables, so a recycled row does not keep the previous item's sharer.
            // For example, sharedBy "team" shows "(team)".
            shareInfoTextView?.apply {
                if (score is Shareable && score.isShared) {
                    text = "(${score.sharedBy})"
                    setDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_people_blue)
                } else {
                    text = ""
                    setDrawablesRelativeWithIntrinsicBounds()
                }
            }
        }
    }
}
