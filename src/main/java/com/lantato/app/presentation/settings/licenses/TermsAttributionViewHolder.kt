/*
 * Binds a terms row: the license name becomes the row's text, and a URL, when present, opens on a
 * tap of the default tag.
 */
package com.lantato.app.presentation.settings.licenses

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.domain.TermsAttributionLicenseModel
import com.lantato.app.presentation.base.extension.openLink
import com.lantato.app.presentation.view.TaggedTextView

class TermsAttributionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(model: TermsAttributionLicenseModel) {
        model.licenseName?.let {
            itemView.findViewById<TaggedTextView>(R.id.licenseTermsTextView).setText(it.toString())
        }
        // This step is independent of the name, so a URL without a name still attaches the
        // listener to the text already shown.
        model.licenseUrl?.let { url ->
            itemView.findViewById<TaggedTextView>(R.id.licenseTermsTextView).setDefaultTagListener {
                itemView.context.openLink(url)
            }
        }
    }
}
