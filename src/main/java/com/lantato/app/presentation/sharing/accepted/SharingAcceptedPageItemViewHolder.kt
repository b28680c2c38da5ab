/*
 * Fills one accepted-sharing page row from a SharingAcceptedPageItemUiState and, for a playing
 * item, starts its Lottie animation. bind writes every view field from the state and returns the
 * same binding it holds. When isPlaying is true, the animation replaces the icon, and playback is
 * posted to run after the row's layout.
 */
package com.lantato.app.presentation.sharing.accepted

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.lantato.app.R
import com.lantato.app.databinding.ItemSharingPageBinding
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds

class SharingAcceptedPageItemViewHolder(private val binding: ItemSharingPageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Finds the animation view by id in the given holder's itemView and starts playback.
     */
    private fun startPlayingAnimation(viewHolder: SharingAcceptedPageItemViewHolder) {
        with(viewHolder) {
            itemView.findViewById<LottieAnimationView>(R.id.animationView).playAnimation()
        }
    }

    fun bind(itemUiState: SharingAcceptedPageItemUiState): ItemSharingPageBinding {
        with(binding) {
            icon.setImageResource(itemUiState.iconResId)
            title.text = itemUiState.title
            secondText.text = if (itemUiState.subtitle != null) "(${itemUiState.subtitle})" else ""
            firstText.text = itemUiState.secondTitle
            thirdText.text = itemUiState.thirdTitle

            // A null subtitle clears the text and all four drawables, so a recycled row does not
            // keep an earlier row's people icon.
            if (itemUiState.subtitle != null) {
                secondText.text = "(${itemUiState.subtitle})"
                secondText.setDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_people_blue)
            } else {
                secondText.text = ""
                secondText.setDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }

            // Only title, secondText and firstText follow isOpenable; thirdText keeps whatever
            // enabled state it had.
            title.isEnabled = itemUiState.isOpenable
            secondText.isEnabled = itemUiState.isOpenable
            firstText.isEnabled = itemUiState.isOpenable

            // The label text is set only for a non-null mode, so a hidden view keeps its old text.
            annotationsMode.isVisible = itemUiState.annotationMode != null
            itemUiState.annotationMode?.let { annotationsMode.setText(it.stringResId) }

            downloadFileView.isVisible = !itemUiState.isStored
            // With a null download, setupWith is skipped and the view keeps its earlier setup.
            if (itemUiState.download != null) {
                downloadFileView.setupWith(itemUiState.download)
            }

            animationView.isVisible = itemUiState.isPlaying
            // isInvisible keeps the icon's space in the layout, so swapping to the animation does
            // not shift the row.
            icon.isInvisible = itemUiState.isPlaying

            fileListMode.setDrawablesRelativeWithIntrinsicBounds(itemUiState.blueIconResId)
            fileListMode.text = itemUiState.fileListModeText

            if (itemUiState.isPlaying) {
                // Start the animation once the view has been attached and laid out
                itemView.findViewById<LottieAnimationView>(R.id.animationView).post {
                    startPlayingAnimation(this@SharingAcceptedPageItemViewHolder)
                }
            }
        }

        return binding
    }
}
