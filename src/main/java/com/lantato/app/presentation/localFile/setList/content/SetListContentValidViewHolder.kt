/*
 * Binds one set-list entry row, switching its controls between VIEW and EDIT modes. It also picks
 * icons, a download control and a playback animation from the item's state. Every branch sets each
 * affected view explicitly, because recycled holders keep the previous row's state.
 */
package com.lantato.app.presentation.localFile.setList.content

import androidx.core.view.isVisible

import com.airbnb.lottie.LottieAnimationView
import com.lantato.app.R
import com.lantato.app.databinding.ItemSetListContentValidBinding
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds

class SetListContentValidViewHolder(
    private val binding: ItemSetListContentValidBinding
) : SetListContentViewHolder(binding.root) {
    override fun bind(uiMode: SetListContentUiMode, uiState: SetListContentItemUiState) {
        // Rows only respond to taps in VIEW mode, so in EDIT mode tapping a row cannot open its
        // item.
        binding.root.isClickable = uiMode == SetListContentUiMode.VIEW
        binding.title.text = uiState.title
        binding.secondTitle.text = uiState.secondTitle
        binding.secondTitleText.run {
            text = uiState.subtitle
            setDrawablesRelativeWithIntrinsicBounds(uiState.subtitleIconResId)
        }

        // Non-openable items get disabled text views; this changes their look, not the row's
        // clickability.
        binding.title.isEnabled = uiState.isOpenable
        binding.secondTitle.isEnabled = uiState.isOpenable
        binding.duration.isEnabled = uiState.isOpenable

        // 3 title icons
        binding.titleIcon.run {
            // A resource id of 0 hides the icon; the same rule applies to the two icons below.
            isVisible = uiState.titleIconResId != 0
            setImageResource(uiState.titleIconResId)
        }
        binding.titleIcon2.run {
            isVisible = uiState.titleIcon2ResId != 0
            setImageResource(uiState.titleIcon2ResId)
        }
        binding.secondTitleIcon.run {
            isVisible = uiState.secondTitleIconResId != 0
            setImageResource(uiState.secondTitleIconResId)
        }

        // 2 edit icons
        binding.removeIcon.isVisible = uiMode == SetListContentUiMode.EDIT
        binding.icon.isVisible = uiMode == SetListContentUiMode.EDIT

        // download trigger
        if (uiState.uiType.isDownloadable) {
            // The download control appears only in VIEW mode for items not yet stored, e.g. a
            // stored item shows only the info icon.
            binding.downloadFile.isVisible = uiMode == SetListContentUiMode.VIEW && !uiState.isStored
            // requireNotNull throws if a downloadable item has no download state, so such items
            // must always carry one.
            binding.downloadFile.setupWith(requireNotNull(uiState.download))

            binding.infoIcon.isVisible = true
            binding.secondaryIcon.isVisible = false
        } else {
            binding.downloadFile.isVisible = false
            binding.infoIcon.isVisible = false
            binding.secondaryIcon.isVisible = uiMode == SetListContentUiMode.VIEW
        }

        // recording play animation
        if (uiState.uiType == SetListContentItemUiType.RECORDING) {
            binding.animation.isVisible = uiState.isPlaying
            // This overrides the earlier titleIcon visibility, so it must stay after that block:
            // while playing, the animation takes the icon's place.
            binding.titleIcon.isVisible = !uiState.isPlaying
            binding.duration.run {
                isVisible = true
                text = uiState.duration
            }

            if (uiState.isPlaying) {
                // Posting queues the start on the view's message queue instead of starting it
                // during binding.
                binding.animation.post {
                    playAnimation()
                }
            }
        } else {
            binding.animation.isVisible = false
            binding.duration.isVisible = false
        }
    }

    private fun playAnimation() {
        binding.animation.playAnimation()
    }
}
