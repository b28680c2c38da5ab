/*
 * Shows a popup of folder rule buttons and reports the picked rule through onRuleClickListener,
 * then closes itself. The five buttons each get the same click handler once, at construction.
 * updateRuleVisibility can later hide some of them and resize the popup to fit the rest.
 */
package com.lantato.app.presentation.folder.type

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lantato.app.R
import com.lantato.app.presentation.base.popup.BasePopupWindow
import com.lantato.data.db.automaticfolder.util.FolderRule

class AutomaticFolderRulesPopup(context: Context) : BasePopupWindow(context) {

    /**
     * Defaults to a no-op, so a click before a listener is assigned only dismisses the popup.
     */
    var onRuleClickListener: (FolderRule) -> Unit = {}

    init {
        popupContentView.findViewById<TextView>(R.id.composerView).setOnClickListener(::onRuleViewClicked)
        popupContentView.findViewById<TextView>(R.id.performerView).setOnClickListener(::onRuleViewClicked)
        popupContentView.findViewById<TextView>(R.id.workPageTitleView).setOnClickListener(::onRuleViewClicked)
        popupContentView.findViewById<TextView>(R.id.scoreTypeView).setOnClickListener(::onRuleViewClicked)
        popupContentView.findViewById<TextView>(R.id.recordingTypeView).setOnClickListener(::onRuleViewClicked)
    }

    /**
     * Maps the clicked view's id to its rule. An id not listed here reports nothing but still
     * reaches the dismiss below.
     */
    private fun onRuleViewClicked(view: View) {
        when (view.id) {
            R.id.composerView -> onRuleClickListener(FolderRule.COMPOSER)
            R.id.performerView -> onRuleClickListener(FolderRule.PERFORMER)
            R.id.workPageTitleView -> onRuleClickListener(FolderRule.WORK_PAGE_TITLE)
            R.id.scoreTypeView -> onRuleClickListener(FolderRule.SCORE_TYPE)
            R.id.recordingTypeView -> onRuleClickListener(FolderRule.RECORDING_TYPE)
        }
        // Runs after every click, whether or not a rule was reported.
        dismiss()
    }

    override fun getLayoutResId() = R.layout.view_folder_rules

    /**
     * Shows only the buttons of the rules in [rulesToDisplay], then resizes the popup to fit.
     */
    fun updateRuleVisibility(rulesToDisplay: Collection<FolderRule>) {
        // Rules missing from the collection are set to GONE so they take no space, and an empty
        // collection hides all five buttons.
        popupContentView.findViewById<TextView>(R.id.composerView).visibility = if (rulesToDisplay.contains(FolderRule.COMPOSER)) View.VISIBLE else View.GONE
        popupContentView.findViewById<TextView>(R.id.performerView).visibility = if (rulesToDisplay.contains(FolderRule.PERFORMER)) View.VISIBLE else View.GONE
        popupContentView.findViewById<TextView>(R.id.workPageTitleView).visibility = if (rulesToDisplay.contains(FolderRule.WORK_PAGE_TITLE)) View.VISIBLE else View.GONE
        popupContentView.findViewById<TextView>(R.id.scoreTypeView).visibility = if (rulesToDisplay.contains(FolderRule.SCORE_TYPE)) View.VISIBLE else View.GONE
        popupContentView.findViewById<TextView>(R.id.recordingTypeView).visibility = if (rulesToDisplay.contains(FolderRule.RECORDING_TYPE)) View.VISIBLE else View.GONE

        // Remeasures the content after the visibility changes and copies the measured size into
        // the popup's width and height.
        popupContentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        width = popupContentView.measuredWidth
        height = popupContentView.measuredHeight
    }

}
