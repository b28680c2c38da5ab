/*
 * A Hilt-injected popup whose layout holds three buttons, each forwarding its click to a callback
 * the owner can replace. The callbacks default to no-ops, so clicking before one is assigned does
 * nothing.
 */
package com.lantato.app.presentation.omnisearch

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.lantato.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OmniSearchMoreOptionsPopup : Hilt_OmniSearchMoreOptionsPopup() {

    /**
     * The callbacks are read when a click happens, so assigning them after the view is created
     * still takes effect.
     */
    var allFavoritesAction: () -> Unit = {}
    var clearRecentAction: () -> Unit = {}
    var clearLastVisitedAction: () -> Unit = {}

    override fun getLayoutResId() = R.layout.fragment_popup_omni_search_options

    companion object {

        fun newInstance() = OmniSearchMoreOptionsPopup()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called from onViewCreated, where the view exists, so requireView does not throw here.
        requireView().findViewById<Button>(R.id.allFavoritesButton).setOnClickListener {
            allFavoritesAction.invoke()
        }
        requireView().findViewById<Button>(R.id.clearRecentButton).setOnClickListener {
            clearRecentAction.invoke()
        }
        requireView().findViewById<Button>(R.id.clearLastVisitedButton).setOnClickListener {
            clearLastVisitedAction.invoke()
        }
    }
}
