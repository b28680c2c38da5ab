/*
 * Builds one license line from the optional parts of an ItemAttributionLicenseModel and shows it
 * with links made clickable; absent parts are skipped.
 */
package com.lantato.app.presentation.settings.licenses

import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.core.text.util.LinkifyCompat
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.domain.ItemAttributionLicenseModel

class LicenseAttributionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(model: ItemAttributionLicenseModel) {
        val builder = StringBuilder()
        model.name?.let {
            builder.append("\u2022")
                .append("   ")
                .append(it)
        }
        model.url?.let {
            builder.append(" - $it")
        }
        model.attribution?.let {
            builder.append(", $it")
            // The attribution is made to end with a period. Name "Lib", url "u", attribution "by
            // A" and license "MIT" give a bullet, three spaces, then "Lib - u, by A. (MIT)".
            if (it.endsWith(".").not()) {
                builder.append(".")
            }
        }
        model.license?.let {
            builder.append(" ($it)")
        }
        itemView.findViewById<TextView>(R.id.licenseTextView).apply {
            text = builder.toString()
            LinkifyCompat.addLinks(this, Linkify.ALL)
        }
    }
}
