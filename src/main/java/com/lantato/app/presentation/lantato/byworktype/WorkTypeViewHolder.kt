/*
 * Binds one genre row, showing its title and a solid selected colour when flagged, otherwise
 * putting back the ripple drawable.
 */
package com.lantato.app.presentation.lantato.byworktype

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.loadDrawable
import com.lantato.data.db.Genre
import kotlinx.android.synthetic.main.item_work_type.view.*

class WorkTypeViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bindGenre(work: Genre, selected: Boolean) {
        itemView.workTypeTextView.text = work.title
        val context = itemView.context
        when {
            selected -> run {
                itemView.setBackgroundColor(context.contextColor(R.color.color_background_selected))
            }
            else -> run {
                itemView.background = context?.loadDrawable(R.drawable.ripple_effect_rectangle)
            }
        }
    }

    companion object
}
