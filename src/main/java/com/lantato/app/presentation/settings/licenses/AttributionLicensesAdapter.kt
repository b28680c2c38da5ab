/*
 * Shows a mixed list of attribution entries (categories, license items, terms and authors), each
 * drawn with its own row layout. Each model's kind is used directly as the RecyclerView view type.
 * The same number selects the layout in onCreateViewHolder and the holder and model casts in
 * onBindViewHolder. The list is replaced as a whole through updateLicenses.
 */
package com.lantato.app.presentation.settings.licenses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.domain.AttributionLicenseModel
import com.lantato.app.domain.AuthorAttributionLicenseModel
import com.lantato.app.domain.CategoryAttributionLicenseModel
import com.lantato.app.domain.ItemAttributionLicenseModel
import com.lantato.app.domain.TermsAttributionLicenseModel
import javax.inject.Inject

class AttributionLicensesAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned copy of the models; it is filled only by updateLicenses, not by holding the caller's
     * list.
     */
    private val licenseModels = ArrayList<AttributionLicenseModel>()

    override fun getItemCount(): Int {
        return licenseModels.size
    }

    override fun getItemViewType(position: Int): Int {
        // The kind must be one of 0 to 3 and must match the model's subclass, because both create
        // and bind rely on that pairing.
        return licenseModels[position].kind
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // view types: 0 = category, 1 = license item, 2 = terms, 3 = author
        when (getItemViewType(position)) {
            // The casts hold only if kind matches the subclass; for example, a kind of 1 on a
            // terms model would throw ClassCastException here.
            0 -> (holder as CategoryAttributionViewHolder).bind(licenseModels[position] as CategoryAttributionLicenseModel)
            1 -> (holder as LicenseAttributionViewHolder).bind(licenseModels[position] as ItemAttributionLicenseModel)
            2 -> (holder as TermsAttributionViewHolder).bind(licenseModels[position] as TermsAttributionLicenseModel)
            3 -> (holder as AuthorAttributionViewHolder).bind(licenseModels[position] as AuthorAttributionLicenseModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any kind outside 0 to 3 throws IllegalArgumentException as soon as a row of that type is
        // created.
        return when (viewType) {
            0 -> CategoryAttributionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_attribution_license_category, parent, false)
            )
            1 -> LicenseAttributionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_attribution_license, parent, false)
            )
            2 -> TermsAttributionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_attribution_terms, parent, false)
            )
            3 -> AuthorAttributionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_attribution_author, parent, false)
            )
            else -> throw IllegalArgumentException("mode should be one of the: AttributionLicenseModel.TYPE_...")
        }
    }

    fun updateLicenses(licenseModels: List<AttributionLicenseModel>) {
        // Clearing first and then copying means later changes to the caller's list do not reach
        // the adapter.
        this.licenseModels.clear()
        this.licenseModels.addAll(licenseModels)
        // The whole list rebinds because no per-item diff is computed.
        notifyDataSetChanged()
    }
}
