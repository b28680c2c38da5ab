/*
 * Shows the user's profile screen: names, username, email, a disabled avatar, and back and edit
 * buttons. Hilt supplies the presenter through a lazy provider, and Moxy binds it to the presenter
 * field. On each resume the fragment asks the presenter to render, and the presenter pushes data
 * back through the MyProfileView methods. Views are cached by id until the view is destroyed.
 */
package com.lantato.app.presentation.settings.myprofile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lantato.app.R
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.MiddleFragmentSlideAnimation
import com.lantato.app.presentation.base.extension.NoFragmentAnimation
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.settings.myprofile.edit.MyProfileEditFragment
import com.lantato.app.presentation.settings.subscription.SubscriptionFragment
import com.lantato.app.presentation.view.AvatarView
import com.lantato.core.ext.android.isTablet

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import java.util.LinkedHashMap

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class MyProfileFragment : Hilt_MyProfileFragment(), MyProfileView {


    @InjectPresenter
    lateinit var presenter: MyProfilePresenter


    @Inject lateinit var daggerPresenter: Lazy<MyProfilePresenter>
    /**
     * Moxy calls this to get the instance, and Lazy creates it on the first call.
     */
    @ProvidePresenter fun createPresenter() = daggerPresenter.get()


    override fun getLayoutResId() = R.layout.fragment_my_profile


    override fun showAvatar(avatar: String?) = (findCachedView(R.id.ivAvatar) as AvatarView).loadAvatar(avatar)


    /**
     * Safe casts skip any missing text view instead of throwing.
     */
    override fun fillInTextFields(firstName: String?, lastName: String?, username: String?, email: String?) {
        (findCachedView(R.id.tvFirstName) as TextView?)?.text = firstName
        (findCachedView(R.id.tvLastName) as TextView?)?.text = lastName
        (findCachedView(R.id.tvUsername) as TextView?)?.text = username
        (findCachedView(R.id.tvEmail) as TextView?)?.text = email
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedView(R.id.ivBack) as ImageView).setOnClickListener { onBackClicked(it) }
        (findCachedView(R.id.tvEdit) as TextView).setOnClickListener { onEditClicked(it) }

        (findCachedView(R.id.ivAvatar) as AvatarView).setEnabled(false)
    }


    override fun onResume() {
        super.onResume()
        // Rendering on every resume shows whatever user the interactor holds at that moment.
        presenter.renderUser()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so clearing stops a recreated view from
        // being reached through stale references.
        clearViewCache()
    }


    override fun showSubscriptionInfo() {
        if (!isTablet()) {
            runFragmentActions(FragmentAction(R.id.subscriptionContentLayout, SubscriptionFragment()))
        }
    }


    // -- event handlers --
    private fun onBackClicked(v: View) {
        activity?.onBackPressed()
    }


    private fun onEditClicked(v: View) {
        val animation = if (isTablet()) NoFragmentAnimation else MiddleFragmentSlideAnimation
        // Adds the edit screen to the parent's left layout and the back stack, so Back returns
        // here. Nothing happens when there is no parent fragment.
        parentFragment?.runFragmentActions(FragmentAction(R.id.leftContentLayout, MyProfileEditFragment(), animation, addToBackStack = true))
    }


    val viewCache: MutableMap<Int, View> = LinkedHashMap()


    /**
     * Cached views are returned directly. On a miss, only non-null results are stored, so that id
     * is searched again next time. Before the view exists, uncached ids give null.
     */
    fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = view?.findViewById<View?>(id)
            if (cachedView != null) {
                viewCache[id] = cachedView
            }
        }
        return cachedView
    }


    override fun clearViewCache() {
        viewCache.clear()
    }
}
