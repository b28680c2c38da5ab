/*
 * Renders one recipient row. The avatar loads into a circle and falls back to the default user
 * picture while loading and on failure. The row also shows the username, the accept time in
 * parentheses and a share-back marker.
 */
package com.lantato.app.presentation.sharing.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lantato.app.R
import com.lantato.app.databinding.ItemShareRecipientDialogBinding
import com.lantato.core.ext.android.toDateTimeString
import java.util.Date

class SharingRecipientListDialogItemViewHolder(
    private val binding: ItemShareRecipientDialogBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(itemUiState: ShareRecipientListDialogItemUiState) = binding.apply {
        Glide.with(root)
            .load(itemUiState.avatarUrl)
            .placeholder(R.drawable.def_pic_user_avatar)
            .error(R.drawable.def_pic_user_avatar)
            .circleCrop()
            .into(icon)

        username.text = itemUiState.username
        // Date(Long) reads acceptTimestamp as milliseconds since the epoch, so 0 would show the
        // epoch moment in whatever format toDateTimeString produces.
        acceptTimestamp.text = "(" + Date(itemUiState.acceptTimestamp).toDateTimeString() + ")"
        // GONE rather than INVISIBLE, so rows without share-back take no space for the marker.
        shareBack.visibility = if (itemUiState.isShareback()) View.VISIBLE else View.GONE
    }
}
