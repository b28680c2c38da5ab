/*
 * Binds one row state onto a recycled row layout, writing the views it controls on each bind so
 * most values do not linger from the item shown before. When the item is playing, it hides the
 * icon, shows a Lottie animation and starts it.
 */
package com.lantato.app.presentation.sharing.shared

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.lantato.app.R
import com.lantato.app.databinding.ItemSharingPageBinding
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds

internal class SharingSharedPageItemViewHolder(private val binding: ItemSharingPageBinding)
    : RecyclerView.ViewHolder(binding.root) {

    private fun playAnimation() {
        itemView.findViewById<LottieAnimationView>(R.id.animationView).playAnimation()
    }

    fun bind(itemUiState: SharingSharedPageItemUiState) = with(binding) {
        icon.setImageResource(itemUiState.iconResId)

        title.text = itemUiState.title

        firstText.text = itemUiState.secondTitle
        thirdText.text = itemUiState.thirdTitle

        title.isEnabled = itemUiState.isOpenable
        firstText.isEnabled = itemUiState.isOpenable

        annotationsMode.isVisible = itemUiState.annotationMode != null
        // Text is set only when a mode exists; when null the view is hidden and keeps its previous
        // text.
        itemUiState.annotationMode?.let { annotationsMode.setText(it.stringResId) }

        downloadFileView.isVisible = !itemUiState.isStored
        itemUiState.download?.let { download ->
            downloadFileView.setupWith(download)
        }

        animationView.isVisible = itemUiState.isPlaying
        // isInvisible keeps the icon's space in the layout while it is hidden.
        icon.isInvisible = itemUiState.isPlaying

        fileListMode.setDrawablesRelativeWithIntrinsicBounds(itemUiState.blueIconResId)
        fileListMode.text = itemUiState.fileListModeText

        // The start is posted to the animation view's queue, so it runs after bind returns rather
        // than inside it.
        if (itemUiState.isPlaying) {
            itemView.findViewById<LottieAnimationView>(R.id.animationView).post {
                playAnimation()
            }
        }

        this
    }

}
