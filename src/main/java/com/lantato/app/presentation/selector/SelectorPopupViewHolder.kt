/*
 * Binds one SelectorPopupItem onto the inflated row views each time the adapter calls bind. An
 * icon resource of 0 hides the icon and frees its space. An unchecked row keeps the check icon's
 * space, so labels stay aligned.
 */
package com.lantato.app.presentation.selector

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.databinding.ItemSelectorPopupBinding
import com.lantato.core.ext.android.setImageDrawableRes

internal class SelectorPopupViewHolder(
    private val binding: ItemSelectorPopupBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SelectorPopupItem) = with(binding) {
        button.setText(item.nameStringRes)
        icon.visibility =
            if (item.iconDrawableRes == 0) View.GONE else View.VISIBLE
        icon.setImageDrawableRes(item.iconDrawableRes)

        checkIcon.visibility =
            if (item.isChecked.not()) View.INVISIBLE else View.VISIBLE
    }
}
