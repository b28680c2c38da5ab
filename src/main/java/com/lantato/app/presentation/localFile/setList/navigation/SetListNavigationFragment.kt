/*
 * Shows set lists in a RecyclerView and forwards taps to a Moxy presenter, which calls back
 * through the view methods to fill, highlight and scroll the list. The two arguments are set by
 * newInstance and copied into the presenter in onCreate, before any view exists. Adapter listeners
 * are attached in onViewCreated; in onDestroyView they are swapped for no-op objects and the
 * adapter is detached. Scrolling is deferred: if the list is not laid out yet, a one-shot layout
 * listener posts a runnable that rechecks the list before scrolling.
 */
package com.lantato.app.presentation.localFile.setList.navigation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantato.app.R
import com.lantato.app.domain.library.LibraryTabMode
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.extension.closePopupViewFromFragment
import com.lantato.app.presentation.base.extension.showPopupFromFragment as showPopupAtFromFragment
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPopupFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.locationOnScreen as locationOnScreenPoint
import com.lantato.core.ext.android.isTablet
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.data.ItemType
import com.lantato.data.db.SetList
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_set_list_navigation.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class SetListNavigationFragment : Hilt_SetListNavigationFragment(), SetListNavigationView {
    override fun getLayoutResId() = R.layout.fragment_set_list_navigation

    /**
     * Backed by the FragmentArg delegate; written only by newInstance and read in onCreate.
     */
    private var itemType: ItemType by FragmentArg()

    /**
     * Lazy, so the presenter is built only when Moxy calls providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<SetListNavigationPresenter>

    @InjectPresenter
    lateinit var presenter: SetListNavigationPresenter

    @Inject
    lateinit var adapter: SetListNavigationAdapter

    private var initSetListId : Long by FragmentArg()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Presenter fields are set on every onCreate, after Moxy has injected the presenter in
        // super.onCreate.
        presenter.itemType = itemType
        presenter.pendingSetListId = initSetListId
        // On tablets the presenter is told to open a set list by itself, matching the highlighting
        // turned on in onViewCreated.
        presenter.autoOpenSetList = isTablet()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The no-op objects replace the lambdas, so the injected adapter keeps no reference to
        // code that touches this destroyed view.
        with(adapter) {
            setOnItemClickListener(NoOpSetListCallback)
            setOnIconClickListener(NoOpItemClickCallback)
            setOnMoreClickListener(NoOpItemLongClickCallback)
            setOnCheckboxClickListener(NoOpItemMenuCallback)
        }

        rvSetLists.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvSetLists.adapter = adapter
        adapter.setHighlightSelected(isTablet())

        with(adapter) {
            // item click listener
            setOnItemClickListener { setList ->
                presenter.onSetListClick(setList, false)
                // Keyboard is hidden only if the fragment is still attached to an activity.
                activity?.hideKeyboard()
            }
            setOnIconClickListener { _, setList, _ ->
                presenter.openSetListById(setList.id)
            }
            // The popup is anchored at the screen location of the tapped more icon; the presenter
            // keeps the set list and row position.
            setOnMoreClickListener { view, setList, position ->
                showPopupAtFromFragment(
                    SetListOptionsPopupFragment.createDefault(setList.id),
                    view.locationOnScreenPoint
                )
                presenter.updatePopupCoordinates(setList, position)
            }
            setOnCheckboxClickListener { _, setList, _ ->
                presenter.selectSetList(setList)
            }
        }
    }

    /**
     * After 100 ms, looks up the ivMore icon in the row at position and closes the popup tied to
     * it; the safe calls pass null when the view is gone or the row is not bound.
     */
    override fun updatePopupCoordinatesOnConfigChange(setList: SetList, position: Int) {
        rvSetLists.postDelayed({
            closePopupViewFromFragment(
                rvSetLists?.findViewHolderForAdapterPosition(position)
                    ?.itemView?.findViewById<ImageView>(R.id.ivMore)
            )
        }, 100)
    }


    override fun setSelectedSetListId(id: Long) {
        adapter.setSelectedSetListId(id)
    }

    override fun scrollToSetListById(setListId: Long) {
        // Scrolling before layout would have no children to measure, so the runnable waits for the
        // next layout pass.
        if (!ViewCompat.isLaidOut(rvSetLists) || rvSetLists.isLayoutRequested){
            rvSetLists.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removes itself first so the scroll is posted only once.
                    view.removeOnLayoutChangeListener(this)
                    rvSetLists.post(SetListNavigationFragment.ScrollToSetListRunnable(this@SetListNavigationFragment, setListId))
                }
            })
        } else rvSetLists.post(ScrollToSetListRunnable(this, setListId))
    }

    override fun showSetList(setLists: List<SetList>) {
        adapter.setItems(setLists)
    }

    override fun setListMode(mode: LibraryTabMode) {
        adapter.setTabMode(mode)
    }

    @ProvidePresenter
    fun providePresenter(): SetListNavigationPresenter {
        return daggerPresenter.get()
    }

    private object NoOpSetListCallback : (SetList) -> Unit {
        override fun invoke(setList: SetList) {
        }
    }

    private object NoOpItemClickCallback : (View, SetList, Int) -> Unit {
        override fun invoke(view: View, data: SetList, position: Int) {
        }
    }

    private object NoOpItemLongClickCallback : (View, SetList, Int) -> Unit {
        override fun invoke(view: View, data: SetList, position: Int) {
        }
    }
    
    private object NoOpItemMenuCallback : (View, SetList, Int) -> Unit {
        override fun invoke(view: View, data: SetList, position: Int) {
        }
    }

    /**
     * Static nested class holding the fragment and the target id; run() reads the fragment's list
     * and adapter.
     */
    private class ScrollToSetListRunnable(
        private val fragment: SetListNavigationFragment,
        private val setListId: Long
    ) : Runnable {

        override fun run() {
            if (fragment.rvSetLists == null) return
            // There might be no item in rvSetLists.
            // Also, since this runnable might be posted around a config change,
            // rvSetLists may not be in a valid state yet and might restore to its valid state later on.
            // To avoid crashes because of that, childCount is checked as well (rather than just a null rvSetLists)
            if (fragment.rvSetLists.childCount < 2) return
            // With fewer than two rows on screen or in the adapter there is nothing to scroll.
            if (fragment.adapter.itemCount < 2) return
            val index = fragment.adapter.indexOfSetList(setListId)
            // -1 means the id is not among the adapter's items.
            if (index == -1) return
            val lm = fragment.rvSetLists.layoutManager
            if (lm is LinearLayoutManager) {
                val firstChildHeight = fragment.rvSetLists.getChildAt(0).height
                // Places the target row below the top by 1.25 first-row heights, e.g. a 80 px row
                // gives an offset of 100 px, leaving the previous row visible above it.
                lm.scrollToPositionWithOffset(
                    index,
                    (firstChildHeight * 1.25).toInt()
                )
            } else {
                // Other layout managers only bring the row into view, with no offset.
                fragment.rvSetLists.scrollToPosition(index)
            }
        }
    }

    companion object {
        /**
         * Arguments must be set through this factory; onCreate reads them through FragmentArg.
         */
        fun newInstance(itemType: ItemType, initSetListId: Long): SetListNavigationFragment =
            SetListNavigationFragment().apply {
                this.itemType = itemType
                this.initSetListId = initSetListId
            }
    }

}
