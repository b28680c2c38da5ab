package com.lantato.app.presentation.sharing.accepted

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.lantato.app.R
import com.lantato.app.databinding.ItemSharingPageBinding
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds

/**
 * Every view state is reset on each bind because this holder is reused across items.
 */
class SharingAcceptedPageItemViewHolder(private val binding: ItemSharingPageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private fun startPlayingAnimation(viewHolder: SharingAcceptedPageItemViewHolder) {
        with(viewHolder) {
            itemView.findViewById<LottieAnimationView>(R.id.playingAnimationView).playAnimation()
        }
    }

    fun bind(itemUiState: SharingAcceptedPageItemUiState): ItemSharingPageBinding {
        with(binding) {
            icon.setImageResource(itemUiState.iconRes)
            title.text = itemUiState.title
            subtitle.text = if (itemUiState.subtitle != null) "(${itemUiState.subtitle})" else ""
            firstText.text = itemUiState.firstText
            thirdText.text = itemUiState.thirdText

            // Holders are reused, so the else branch clears any people icon an earlier item left
            // on the subtitle.
            if (itemUiState.subtitle != null) {
                subtitle.text = "(${itemUiState.subtitle})"
                subtitle.setDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_people_blue)
            } else {
                subtitle.text = ""
                subtitle.setDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }

            title.isEnabled = itemUiState.isEnabled
            subtitle.isEnabled = itemUiState.isEnabled
            firstText.isEnabled = itemUiState.isEnabled

            // With no annotations mode the label is hidden and its text left untouched.
            annotationsMode.isVisible = itemUiState.annotationsMode != null
            itemUiState.annotationsMode?.let { annotationsMode.setText(it.stringResId) }

            // Visibility follows isDownloadFileHidden alone; setup happens only when a download
            // file exists.
            downloadFileView.isVisible = !itemUiState.isDownloadFileHidden
            if (itemUiState.downloadFile != null) {
                downloadFileView.setupWith(itemUiState.downloadFile)
            }

            playingAnimationView.isVisible = itemUiState.isPlaying
            // Icon becomes invisible rather than gone, so it keeps its space and the row does not
            // shift while the animation plays.
            icon.isInvisible = itemUiState.isPlaying

            fileListMode.setDrawablesRelativeWithIntrinsicBounds(itemUiState.fileListIconRes)
            fileListMode.text = itemUiState.fileListText

            if (itemUiState.isPlaying) {
                // Start the animation once the view has been attached and laid out
                itemView.findViewById<LottieAnimationView>(R.id.playingAnimationView).post {
                    startPlayingAnimation(this@SharingAcceptedPageItemViewHolder)
                }
            }
        }

        return binding
    }
}
