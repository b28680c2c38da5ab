/*
 * Binds an author attribution row by writing every author from the model into authorsTextView, one
 * per line; an empty author list leaves the text empty.
 */
package com.lantato.app.presentation.settings.licenses

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.domain.AuthorAttributionLicenseModel

class AuthorAttributionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(model: AuthorAttributionLicenseModel) {
        itemView.findViewById<TextView>(R.id.authorsTextView).text = model.getAuthors().joinToString(separator = "\n")
    }
}
