/*
 * Variant of BaseFragment whose view comes from a ViewBinding made by the subclass's createBinding
 * instead of from a layout resource. The binding is created in onCreateView, exposed through
 * binding and released in onDestroyView, so binding may be read only between those calls.
 * Root-view touch handling matches BaseFragment.
 */
package com.lantato.app.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.lantato.core.ext.android.keyboard.hideKeyboard

abstract class BaseFragment2<out T : ViewBinding> : BaseFragment() {

    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Never assigned here, so getLayoutResId reports 0; onCreateView does not use it.
     */
    private var layoutResId: Int = 0

    private var viewBinding: T? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    private fun hideKeyboardOnTouch(fragment: BaseFragment2<@UnsafeVariance T>, view: View, event: MotionEvent): Boolean {
        val activity = fragment.activity
        if (activity != null) {
            activity.hideKeyboard()
        }
        return true
    }

    override fun getLayoutResId() = layoutResId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = createBinding(inflater, container)
        // createBinding returns a non-null T just above, so this assertion cannot fail here.
        val rootView = viewBinding!!.root

        rootView.setOnTouchListener { view, event -> hideKeyboardOnTouch(this, view, event) }
        rootView.isFocusableInTouchMode = true
        return rootView
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Released after super, so the binding never outlives its view. Until the next
        // onCreateView, reading binding throws.
        viewBinding = null
        clearViewCache()
    }

    /**
     * Also reached from BaseFragment.onDestroyView by dynamic dispatch, so it runs twice per
     * destroy; the second call finds the map empty.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    val binding: T
        get() = viewBinding!!
}
