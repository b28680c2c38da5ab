/*
 * Shows, inside a dialog container, a screen saying a file format is not supported, and offers a
 * store search for apps that can open it. newInstance stores the format extension as a fragment
 * argument, and the search handlers read it when they build the link. onViewCreated sets the close
 * button to dismiss the dialog container and picks the search action from the build's store
 * flavor.
 */
package com.lantato.app.presentation.lantato.unsupported

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.lantato.app.BuildConfig
import com.lantato.app.R
import com.lantato.app.domain.StoreFlavor
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.app.presentation.base.extension.openLink
import com.lantato.core.ext.android.delegates.FragmentArg
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnsupportedFormatFragmentInDialog : Hilt_UnsupportedFormatFragmentInDialog() {

	override fun getLayoutResId() = R.layout.fragment_dialog_unsupporter_format

	private var formatExtension: String by FragmentArg()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener(::onCloseClicked)

		// Store flavors other than Google and Amazon get no search action, and INVISIBLE hides the
		// button but still keeps its space in the layout.
		when (BuildConfig.STORE) {
			StoreFlavor.GOOGLE -> requireView().findViewById<Button>(R.id.searchButton).setOnClickListener(::onGoogleSearchClicked)
			StoreFlavor.AMAZON -> requireView().findViewById<Button>(R.id.searchButton).setOnClickListener(::onAmazonSearchClicked)
			else -> requireView().findViewById<Button>(R.id.searchButton).visibility = View.INVISIBLE
		}
	}

	//region listeners

	private fun onCloseClicked(v: View) {
		dismissDialogContainerFromFragment()
	}

	private fun onGoogleSearchClicked(v: View) {
		openLink("market://search?q=$formatExtension&c=apps")
	}

	private fun onAmazonSearchClicked(v: View) {
		openLink("amzn://apps/android?s=$formatExtension")
	}

	//endregion

	companion object {
		fun newInstance(formatExtension: String): UnsupportedFormatFragmentInDialog {
			val fragment = UnsupportedFormatFragmentInDialog()
			fragment.formatExtension = formatExtension
			return fragment
		}
	}
}
