/*
 * Shows a popup with one button whose icon and label depend on a JumpButtonType, and runs a
 * callback when it is tapped. newInstance stores the type through the FragmentArg delegate before
 * the fragment is shown. onViewCreated reads that type to set up the button and wires the click. A
 * tap invokes onButtonClick, which the caller assigns after creation, and then closes every popup
 * with dismissAllPopups.
 */
package com.lantato.app.presentation.pdf.jump.popup

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_popup_jump_button.*

@AndroidEntryPoint
class JumpButtonConfigurePopupFragment: Hilt_JumpButtonConfigurePopupFragment() {

    override fun getScreenName(): String= "JumpButtonConfigurePopupFragment"


    override fun getLayoutResId(): Int = R.layout.fragment_popup_jump_button
    // Read in onViewCreated, so it has to be set through newInstance before the view is created.
    private var type: JumpButtonType by FragmentArg()
    // Runs on tap just before the popups close; it does nothing unless the caller replaces it.
    var onButtonClick: () -> Unit = {}

    companion object {
        fun newInstance(type: JumpButtonType): JumpButtonConfigurePopupFragment {
            return JumpButtonConfigurePopupFragment().apply {
                this.type = type
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both enum values are handled, so each type gets its own icon and string on the same
        // showTargetPage view.
        when(type) {
            JumpButtonType.SOURCE_BUTTON -> {
                showTargetPage.setDrawablesRelativeWithIntrinsicBounds(R.drawable.editjump_ic_source_page)
                showTargetPage.setText(R.string.show_source_page)
            }
            JumpButtonType.TARGET_BUTTON -> {
                showTargetPage.setDrawablesRelativeWithIntrinsicBounds(R.drawable.editjump_ic_target_page)
                showTargetPage.setText(R.string.show_target_page)
            }
        }


        showTargetPage.setOnClickListener(::onShowTargetClicked)


    }

    // The callback runs first and the popups close afterwards, so the callback runs while the
    // popup is still open.
    private fun onShowTargetClicked(view: View) {
        onButtonClick.invoke()
        dismissAllPopups()
    }



}
