/*
 * Binds a category attribution row by putting the model's title into firstCategoryTitleTextView,
 * looking the view up again on each bind.
 */
package com.lantato.app.presentation.settings.licenses

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.domain.CategoryAttributionLicenseModel

class CategoryAttributionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(model: CategoryAttributionLicenseModel) {
        itemView.findViewById<TextView>(R.id.firstCategoryTitleTextView).text = model.title
    }
}
