/*
 * Routes fragment navigation, popups and in-dialog screens through the activity's fragment manager
 * and two container fragments, each found again by a fixed tag. Popups go into a
 * PopupContainerFragment and dialog screens into a DialogFragmentContainer, and their content
 * lives in that container's child fragment manager. Containers are added with commitNow, so the
 * lookup later in the same call already finds them. Operations the fragment manager may reject
 * with IllegalStateException go through runOrRetryLater. The Fragment wrappers forward to the host
 * activity only while it is attached and is a BaseActivity.
 */
package com.lantato.app.presentation.base.extension

import android.graphics.Point
import android.os.Handler
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE

import com.lantato.app.R
import com.lantato.app.presentation.base.BaseActivity
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.dialog.BaseFragmentInDialog
import com.lantato.app.presentation.base.dialog.DialogFragmentContainer
import com.lantato.app.presentation.base.popup.BasePopupFragment
import com.lantato.app.presentation.base.popup.PopupContainerFragment
import com.lantato.core.ext.android.locationOnScreen as locationOnScreenPoint
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.core.logging.printException

/**
 * Puts all actions into one child-manager transaction so they commit together; sortedBy is stable,
 * so actions within each group keep their given order.
 */
fun Fragment.runFragmentActions(vararg actions: FragmentAction) {
    val transaction = childFragmentManager.beginTransaction()
    // Actions without animation are applied first
    actions.sortedBy { it.animation != NoFragmentAnimation }
        .forEach { action ->
            if (action.replace) childFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
            val animation = action.animation
            // setCustomAnimations applies to operations added after it, so each action's replace
            // gets its own animation.
            transaction.setCustomAnimations(
                animation.`in`, animation.out,
                animation.popIn, animation.popOut
            )
            val tag = action.fragment.getScreenName()
            // With reorder, an existing back stack entry with this screen name is popped together
            // with everything above it, so the fragment is not stacked a second time.
            if (action.reorder && childFragmentManager.findFragmentByTag(tag) != null)
                childFragmentManager.popBackStack(tag, POP_BACK_STACK_INCLUSIVE)
            transaction.replace(action.actionId, action.fragment, tag)
            if (action.addToBackStack) transaction.addToBackStack(tag)
        }
    // Allowing state loss means a commit after the state is saved does not throw, but the change
    // may be lost on restore.
    transaction.commitAllowingStateLoss()
    activity?.hideKeyboard()
}

/**
 * With coordinates, a new container is added at that point and the fragment is shown in it;
 * without them, the fragment goes into an existing container, and nothing happens if there is
 * none.
 */
fun AppCompatActivity.showPopupAt(fragment: BasePopupFragment, coordinates: Point?) {
    coordinates?.let { addPopupContainer(fragment, it) } ?: run {
        removePopupFragment(fragment)
    }
}

// A gone view has no usable position, so the popup is shown without coordinates
fun AppCompatActivity.showPopupAtView(fragment: BasePopupFragment, view: View?) {
    showPopupAt(fragment, view?.takeIf { it.visibility != View.GONE }?.locationOnScreenPoint)
}

/**
 * Pending transactions are flushed first so the container lookup sees the current state; null
 * coordinates do nothing.
 */
fun AppCompatActivity.closePopupCoordinates(coordinates: Point?) {
    coordinates?.let {
        supportFragmentManager.popAllBackStack()
        findPopupContainer()?.propagateCoordinates(it)
    }
}

/**
 * As with showPopupAtView, a null or gone view gives null coordinates, so nothing is closed.
 */
fun AppCompatActivity.closePopupForView(view: View?) {
    closePopupCoordinates(view?.takeIf { it.visibility != View.GONE }?.locationOnScreenPoint)
}

fun AppCompatActivity.addPopupContainer(fragment: BasePopupFragment, coordinates: Point) {
    val popupContainer = PopupContainerFragment().apply { this.coordinates = coordinates }
    // commitNow adds the container synchronously, so removePopupFragment finds it right after.
    supportFragmentManager.beginTransaction()
        .add(android.R.id.content, popupContainer, PopupContainerFragmentTag)
        .commitNow()
    removePopupFragment(fragment)
}

fun AppCompatActivity.dismissDialogContainer() = popFragmentByTag(DialogFragmentContainerTag)

fun AppCompatActivity.clearPopupContainer() = popFragmentByTag(PopupContainerFragmentTag)

/**
 * Clears the tagged fragment's child back stack, dismisses it if it is a dialog, then pops the
 * activity stack to and including this tag; a missing tag does nothing.
 */
fun AppCompatActivity.popFragmentByTag(tag: String) = runOrRetryLater {
    supportFragmentManager.findFragmentByTag(tag)?.let { fragment ->
        fragment.childFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
        (fragment as? DialogFragment)?.dismiss()
        supportFragmentManager.popBackStack(tag, POP_BACK_STACK_INCLUSIVE)
    }
}

/**
 * filter calls popChildBackStack on every visible BaseFragment before any() runs, so it does not
 * stop at the first one that returns true.
 */
fun FragmentManager.hasVisibleBaseFragment() = fragments
    .filter { it != null && it.isVisible && it is BaseFragment && it.popChildBackStack() }
    .any()

fun AppCompatActivity.removePopupFragment(fragment: BasePopupFragment) {
    findPopupContainer()?.apply {
        showPopup(fragment)
    }
}

fun AppCompatActivity.findDialogFragmentContainer() =
    supportFragmentManager.fragments.firstOrNull { it -> it.tag == DialogFragmentContainerTag } as? DialogFragmentContainer

/**
 * When several fragments carry the popup tag, the first in the manager's list is returned.
 */
fun AppCompatActivity.findPopupContainer() =
    supportFragmentManager.fragments.firstOrNull { it -> it.tag == PopupContainerFragmentTag } as? PopupContainerFragment

@Suppress("UNCHECKED_CAST")
fun <T : Fragment> AppCompatActivity.findFragmentByTag(tag: String): T? {
    supportFragmentManager.popAllBackStack()
    findPopupContainer()?.childFragmentManager?.popAllBackStack()
    return findPopupContainer()?.childFragmentManager?.findFragmentByTag(tag) as? T
}

private fun FragmentManager.popAllBackStack() = runOrRetryLater {
    executePendingTransactions()
}

// Retries after a short delay when the fragment manager rejects the operation in its current state
private fun runOrRetryLater(block: () -> Unit) {
    try {
        block()
    } catch (exception: IllegalStateException) {
        printException(Log.ERROR, exception)
        // Handler() binds to the calling thread's looper, so this must run on a looper thread;
        // there is no retry limit, so the block is reposted every 50 ms while it keeps throwing.
        Handler().postDelayed({ runOrRetryLater(block) }, RetryDelay)
    }
}

fun AppCompatActivity.showDialogFragment(
    fragment: BaseFragmentInDialog,
    popExistingBackStack: Boolean = false,
) {
    val dialogFragment = findDialogFragmentContainer()
    dialogFragment?.childFragmentManager?.let { fragmentManager ->
        if (popExistingBackStack) {
            fragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
        }
        fragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.fade_in, R.anim.fade_out
            )
            val dialogTag = DialogFragmentTag + fragment.getScreenName()
            // Returns true when entries above an existing one with this tag were popped, putting
            // that screen back on top, so nothing new is committed; for example, with stack [A,
            // B], showing A pops B, while showing C pops nothing and adds C.
            val canBackStack = !fragmentManager.popBackStackImmediate(dialogTag, 0)
            if (canBackStack) {
                replace(R.id.fragmentDialogContainer, fragment, dialogTag)
                addToBackStack(dialogTag)
                // Unlike runFragmentActions, commit() throws if the activity has already saved its
                // state.
                commit()
            }
        }
    } ?: run {
        // commitNow makes the new container findable before the recursive call, which then takes
        // the branch above.
        supportFragmentManager.beginTransaction()
            .add(DialogFragmentContainer(), DialogFragmentContainerTag)
            .commitNow()
        showDialogFragment(fragment, popExistingBackStack)
        hideKeyboard()
    }
}

fun Fragment.showDialogFragmentFromFragment(fragment: BaseFragmentInDialog, backStack: Boolean = false) {
    getBaseActivity()?.showDialogFragment(fragment, backStack)
}

fun Fragment.resetHostActivity() {
    getBaseActivity()?.dismissAllPopups()
}

fun Fragment.dismissDialogContainerFromFragment() {
    getBaseActivity()?.dismissDialogContainer()
}

fun Fragment.showPopupFromFragment(fragment: BasePopupFragment, coordinates: Point?) =
    getBaseActivity()?.showPopupAt(fragment, coordinates)

fun Fragment.showPopupViewFromFragment(fragment: BasePopupFragment, anchor: View?) =
    getBaseActivity()?.showPopupAtView(fragment, anchor)

fun Fragment.addPopupContainerFromFragment(fragment: BasePopupFragment, coordinates: Point) {
    getBaseActivity()?.addPopupContainer(fragment, coordinates)
}

fun Fragment.removePopupFragmentFromFragment(fragment: BasePopupFragment) {
    getBaseActivity()?.removePopupFragment(fragment)
}

fun Fragment.closePopupFromFragment(coordinates: Point?) =
    getBaseActivity()?.closePopupCoordinates(coordinates)

fun Fragment.closePopupViewFromFragment(view: View?) =
    getBaseActivity()?.closePopupForView(view)

fun <T : Fragment> Fragment.findFragmentByTagFromFragment(tag: String): T? =
    getBaseActivity()?.findFragmentByTag<T>(tag)

fun AppCompatActivity.findPopup(tag: String): Fragment? = findFragmentByTag(tag)

fun <T : Fragment> AppCompatActivity.withFragmentByTag(tag: String, action: (fragment: T) -> Unit) =
    findFragmentByTag<T>(tag)?.let(action)


fun <T : Fragment> Fragment.withFragmentByTagFromFragment(tag: String, action: (fragment: T) -> Unit) =
    findFragmentByTagFromFragment<T>(tag)?.let(action)

/**
 * Null when detached or not hosted by a BaseActivity, which turns every FromFragment wrapper here
 * into a no-op.
 */
fun Fragment.getBaseActivity() = if (!isDetached) activity as? BaseActivity else null

const val PopupContainerFragmentTag = "PopupContainerFragment"

/**
 * Delay in milliseconds between retries.
 */
private const val RetryDelay = 50L

const val DialogFragmentContainerTag = "DialogFragmentContainerTag"
/**
 * Joined with a screen name to tag each screen in the dialog container.
 */
const val DialogFragmentTag = "lantato_dialog_fragment_"
