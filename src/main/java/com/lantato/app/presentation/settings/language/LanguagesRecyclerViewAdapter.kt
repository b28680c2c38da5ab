/*
 * Lists the app's languages as rows of AppLanguage entries and marks the currently chosen one with
 * a check icon and blue text. The enum's declaration order sets the row order. The device-language
 * row is labelled with the system locale's language name. A tap only reports the language through
 * onLanguageSelected; the highlight moves only after the caller passes the new choice to
 * setSelectedLanguage.
 */
package com.lantato.app.presentation.settings.language

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.recordings.tab.filter.setCheckIcon
import com.lantato.core.ext.android.getSystemLocale
import com.lantato.core.ext.android.setTextColorRes
import com.lantato.core.ext.common.booleanToInt
import com.lantato.data.AppLanguage
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_language.view.languageTextView

class LanguagesRecyclerViewAdapter @Inject constructor() : RecyclerView.Adapter<LanguageViewHolder>() {

    /**
     * Must be assigned before any row is tapped, or the click throws because the lambda is
     * lateinit.
     */
    lateinit var onLanguageSelected: (AppLanguage) -> Unit

    /**
     * Until setSelectedLanguage is called, the device-language row shows as selected.
     */
    private var selectedLanguage: AppLanguage = AppLanguage.DeviceLanguage

    override fun getItemCount(): Int {
        // Count is the number of enum entries minus the value booleanToInt returns for true;
        // positions index values() directly, so trailing entries past this count are never shown.
        return AppLanguage.values().count() - true.booleanToInt()
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        with(holder.itemView) {
            val appLanguage = AppLanguage.values()[position]
            // The device-language row inserts the system locale's display language into a string
            // resource; other rows use the enum's own title.
            languageTextView.text = if (appLanguage == AppLanguage.DeviceLanguage) {
                holder.itemView.context.getString(R.string.device_language, getSystemLocale(context).displayLanguage)
            } else {
                appLanguage.title
            }

            languageTextView.applyLanguageStyle(appLanguage == selectedLanguage)

            // The listener is replaced on every bind, so a recycled row always reports the
            // language it currently shows.
            holder.itemView.setOnClickListener { onLanguageSelected(appLanguage) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))
    }

    fun setSelectedLanguage(value: AppLanguage) {
        selectedLanguage = value
        // Rebinds every row, which clears the check on the previously selected row as well as
        // setting it on the new one.
        notifyDataSetChanged()
    }

    private fun TextView.applyLanguageStyle(selected: Boolean) {
        if (selected) {
            setCheckIcon(true)
            setTextColorRes(R.color.color_text_blue)
        } else {
            setCheckIcon(false)
            setTextColorRes(R.color.color_text_black)
        }
    }
}
