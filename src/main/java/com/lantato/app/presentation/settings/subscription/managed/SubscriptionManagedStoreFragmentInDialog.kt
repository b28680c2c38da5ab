/*
 * Shows, inside a dialog container, a notice that the subscription is managed somewhere else, with
 * the text chosen by the SubscriptionSource given to newInstance. The source is stored through a
 * FragmentArg delegate and read once the view is created, which then fills managedByTextView for
 * the matching source. Both the close icon and the OK button dismiss the dialog container and do
 * nothing else.
 */
package com.lantato.app.presentation.settings.subscription.managed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.app.presentation.base.extension.openLink
import com.lantato.app.presentation.view.TaggedTextView
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.repository.subscription.SubscriptionSource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionManagedStoreFragmentInDialog : Hilt_SubscriptionManagedStoreFragmentInDialog() {

  companion object {

    /**
     * Use this to build the fragment, because it assigns subscriptionSource right after
     * construction, before any view exists, so onViewCreated has a value to read.
     */
    fun newInstance(subscriptionSource: SubscriptionSource): SubscriptionManagedStoreFragmentInDialog {
      return SubscriptionManagedStoreFragmentInDialog().apply {
        this.subscriptionSource = subscriptionSource
      }
    }
  }


  @LayoutRes private val layoutId = R.layout.fragment_dialog_subscription_managed_store

  private var subscriptionSource: SubscriptionSource by FragmentArg()

  override fun getLayoutResId(): Int = layoutId

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Only SITE, AMAZON and APPLE change managedByTextView, and any other source keeps the
    // layout's own text.
    when (subscriptionSource) {
      SubscriptionSource.SITE -> {
        view.findViewById<TaggedTextView>(R.id.managedByTextView).apply {
          setText(getString(R.string.login_web_site))
          // A tap on the part of the text tagged "lantatoWebsite" opens the site link for SITE.
          setTagListener("lantatoWebsite") {
            openLink(link = SubscriptionSource.SITE.link)
          }
        }
      }
      SubscriptionSource.AMAZON, SubscriptionSource.APPLE -> {
        view.findViewById<TaggedTextView>(R.id.managedByTextView).apply {
          // The store name is passed twice because the format string takes two arguments, so for
          // APPLE both placeholders receive APPLE's storeName.
          setText(
            getString(
              R.string.subscription_managed_store,
              subscriptionSource.storeName,
              subscriptionSource.storeName
            )
          )
        }
      }
      else -> {}
    }

    // Close and OK share the same handling, so the dialog closes the same way whichever one is
    // tapped.
    view.findViewById<ImageView>(R.id.closeButton).setOnClickListener { onCloseClick(it) }
    view.findViewById<Button>(R.id.okButton).setOnClickListener { onOkClick(it) }

  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private fun onCloseClick(view: View) {
    dismissDialogContainerFromFragment()
  }

  private fun onOkClick(view: View) {
    dismissDialogContainerFromFragment()
  }


}
