/*
 * Shows, hides and detects the soft keyboard for activities, fragments and views. Detection
 * compares the window's visible display frame with the root view height.
 * listenKeyboardVisibleChange repeats that check on each global layout and reports only changes.
 * Its cleanup relies on application lifecycle callbacks that unregister everything when that same
 * activity is destroyed. Show and hide go through an InputMethodManager that may be null, in which
 * case they do nothing.
 */
package com.lantato.core.ext.android.keyboard

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * The keyboard counts as open when the part of the root view hidden from the visible frame exceeds
 * 15% of the content height. For example, with a root of 2000, a visible frame of 1200 and content
 * of 1900, 800 > 285, so it is open.
 */
fun Activity.isKeyboardOpen(): Boolean {
    val contentView = getRootContent()
    val ignoredRect = Rect()

    contentView.getWindowVisibleDisplayFrame(ignoredRect)
    val ignoredHeightDiff = contentView.rootView.height - (ignoredRect.height())
    val marginOfError = contentView.height.times(0.15)
    return ignoredHeightDiff > marginOfError
}

/**
 * Returns whether the IME is currently visible in the window [attachedView] is attached to.
 */
fun isImeVisible(attachedView: View): Boolean =
    ViewCompat.getRootWindowInsets(attachedView)
        ?.isVisible(WindowInsetsCompat.Type.ime()) == true

fun View.showKeyboard() {
    // Posting runs the request on the view's message queue after work already queued there, such
    // as pending layout.
    post {
        val imm = context.getInputMethodManager()
        imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

fun Activity.hideKeyboard() {
    val rootView = window.decorView
    hideKeyboard(rootView)
}

fun Context.showKeyboardFor(editText: EditText?) {
    val imm = getInputMethodManager()
    imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.hideKeyboard(view: View?) {
    val imm = getInputMethodManager()
    imm?.hideSoftInputFromWindow(view?.windowToken, 0)
}

/**
 * Uses the first child of the activity's content frame, which is where setContentView places its
 * layout.
 */
private fun Activity.getRootContent(): View {
    return (findViewById<ViewGroup>(android.R.id.content))
        .getChildAt(0)
}

private fun Context.getInputMethodManager(): InputMethodManager? =
    getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

fun Activity.listenKeyboardVisibleChange(listener: (Boolean) -> Unit) {
    val rootContent = getRootContent()

    val onGlobalListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Starts false, so a keyboard that is already open at registration is reported on the
        // first layout pass.
        private var wasKeyboardOpen = false

        override fun onGlobalLayout() {
            val newKeyboardOpen = this@listenKeyboardVisibleChange.isKeyboardOpen()
            if (newKeyboardOpen != wasKeyboardOpen) {
                wasKeyboardOpen = newKeyboardOpen
                listener(newKeyboardOpen)
            }
        }
    }

    val activityLifeCycleListener = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            /* Nothing to do here */
        }

        override fun onActivityStarted(activity: Activity) {
            /* Nothing to do here */
        }

        override fun onActivityResumed(activity: Activity) {
            /* Nothing to do here */
        }

        override fun onActivityPaused(activity: Activity) {
            /* Nothing to do here */
        }

        override fun onActivityStopped(activity: Activity) {
            /* Nothing to do here */
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            /* Nothing to do here */
        }

        override fun onActivityDestroyed(activity: Activity) {
            // These callbacks fire for every activity in the application, so only this activity's
            // destruction triggers cleanup.
            if (this@listenKeyboardVisibleChange == activity) {
                rootContent.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
                activity.application.unregisterActivityLifecycleCallbacks(this)
            }
        }
    }

    // Both registrations are undone only in onActivityDestroyed, so each call adds its own
    // listener pair.
    rootContent.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)
    application.registerActivityLifecycleCallbacks(activityLifeCycleListener)
}
