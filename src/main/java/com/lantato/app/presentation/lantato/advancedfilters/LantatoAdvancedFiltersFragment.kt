/*
 * Shows the saved advanced filters in a list and lets the user switch between view and edit modes.
 * Clicks, deletions, drag reordering and adds are passed to a Moxy presenter, which answers
 * through the view methods here. Hilt supplies the presenter through a Dagger Lazy, and onCreate
 * hands it the fragment's config before any view is built. Item gestures reach the presenter
 * through adapter listener lambdas and a swipe/drag touch callback; on drop, the neighbours' order
 * keys go along so a new key can be derived. Opening a filter puts its people or works in the
 * right pane on tablets, or replaces the left pane with back stack on phones.
 */
package com.lantato.app.presentation.lantato.advancedfilters

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import com.lantato.app.R
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.MiddleFragmentSlideAnimation
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.lantato.advancedfilters.popups.add.AddAdvancedFilterFragmentInDialog
import com.lantato.app.presentation.lantato.pages.LantatoPagesListFragment
import com.lantato.app.presentation.lantato.people.LantatoPeopleListFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.isTablet
import com.lantato.data.db.advancedfilter.AdvancedFilter
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_advanced_filters.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class LantatoAdvancedFiltersFragment : Hilt_LantatoAdvancedFiltersFragment(), LantatoAdvancedFiltersView {
    /**
     * Wrapped in Lazy so the presenter is only built when Moxy asks for it through
     * providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<LantatoAdvancedFiltersPresenter>

    @InjectPresenter
    lateinit var presenter: LantatoAdvancedFiltersPresenter

    private val layoutId = R.layout.fragment_advanced_filters
    /**
     * Filled by the companion factories on a fresh instance and read once in onCreate.
     */
    private var config by FragmentArg<LantatoAdvancedFiltersConfig>()

    private val adapter = LantatoAdvancedFiltersAdapter()
    private val touchCallback = SwipeDragTouchCallback()

    override fun getLayoutResId() = layoutId

    @ProvidePresenter
    fun providePresenter(): LantatoAdvancedFiltersPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Comes after super.onCreate because the presenter field must already be set when the
        // config is copied into it.
        presenter.config = config
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        edit.setOnClickListener {
            presenter.changeMode(LantatoAdvancedFiltersView.Mode.EDIT)
        }
        done.setOnClickListener {
            presenter.changeMode(LantatoAdvancedFiltersView.Mode.VIEW)
        }
        // Adding always starts from the Default config, while onEdit opens the same dialog with
        // the row's FilterId.
        addFilter.setOnClickListener {
            presenter.onAddFilter(
                LantatoAdvancedFiltersConfig.Default
            )
        }

        recyclerView.adapter = adapter

        val itemListener = LantatoAdvancedFiltersAdapter.ItemListener()
        adapter.itemListener = itemListener

        itemListener.onItemClick = { position, filter ->
            presenter.onFilterClick(position, filter)
        }

        itemListener.onEdit = { filter ->
            showAddFilterDialog(LantatoAdvancedFiltersConfig.FilterId(filter.id))
        }

        itemListener.onDelete = { filter ->
            presenter.deleteFilter(filter)
        }

        // Swipe deletes the filter at the swiped adapter position; swiping is only enabled in EDIT
        // mode by applyMode.
        touchCallback.setOnSwipeListener { _, _, position ->
            val filter = adapter.getItem(position)
            presenter.deleteFilter(filter)
        }

        // The helper stays local; the onDragStart lambda below captures it so a row's drag handle
        // can start a drag.
        val touchHelper = ItemTouchHelper(touchCallback)
        touchHelper.attachToRecyclerView(recyclerView)

        itemListener.onDragStart = { viewHolder ->
            touchHelper.startDrag(viewHolder)
        }

        // During a drag, items are only reordered inside the adapter; the presenter is told once,
        // on drop.
        touchCallback.setOnMoveListener { from, to ->
            adapter.moveItem(from, to)
        }

        // The new position is described by the order keys of the items around the dropped one
        touchCallback.setOnDropListener { _, to ->
            val prevKey = adapter.getItemOrNull(to - 1)?.orderKey
            // Example: dropping at position 2 of five rows sends the keys of rows 1 and 3. At
            // position 0 prevKey is null, and at the last row nextKey is null.
            val nextKey = adapter.getItemOrNull(to + 1)?.orderKey
            val movedItem = adapter.getItemOrNull(to)
            // Skips the update when the drop position no longer holds an item.
            if (movedItem != null) {
                presenter.updateOrderKey(movedItem, prevKey, nextKey)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is a field that outlives the view, so its listeners and its link to the
        // RecyclerView are dropped here.
        adapter.itemListener.reset()
        recyclerView.adapter = null
    }

    override fun setAdvancedFilters(items: List<AdvancedFilter>) {
        adapter.setItems(items)
    }

    override fun setAdvancedFilterProgress(show: Boolean) {
        contentLoadingProgressBar.isVisible = show
    }

    override fun showPeopleByAdvancedFilter(advancedFilterId: Long) {
        showFragment(
            LantatoPeopleListFragment.newInstance(
                LantatoPeopleListFragment.Config.ADVANCED_FILTER,
                filterId = advancedFilterId
            )
        )
    }

    override fun showWorksByAdvancedFilter(advancedFilterId: Long) {
        showFragment(
            LantatoPagesListFragment.Factory.createWithAdvancedFilter(
                advancedFilterId
            )
        )
    }

    /**
     * On tablets the content fills the right pane without back stack, so each pick replaces the
     * previous one. On phones it replaces the left pane with a slide animation and back stack, so
     * back returns to this list.
     */
    private fun showFragment(fragment: BaseFragment) {
        if (isTablet()) {
            parentFragment?.runFragmentActions(
                FragmentAction(
                    R.id.rightContentLayout,
                    fragment,
                    addToBackStack = false
                )
            )
        } else {
            parentFragment?.runFragmentActions(
                FragmentAction(
                    R.id.leftContentLayout,
                    fragment,
                    MiddleFragmentSlideAnimation,
                    addToBackStack = true
                )
            )
        }
    }

    /**
     * The highlight is only kept on tablets, where the chosen content appears beside the list.
     */
    override fun setSelected(advancedFilterId: Long) {
        if (isTablet()) {
            adapter.setSelectedId(advancedFilterId)
        }
    }

    override fun showAddFilterDialog(config: LantatoAdvancedFiltersConfig) {
        showDialogFragmentFromFragment(
            AddAdvancedFilterFragmentInDialog.newInstance(config)
        )
    }

    /**
     * VIEW shows only the edit button and turns off drag and swipe; EDIT shows done and add and
     * turns both on. The adapter is told the mode as well so its rows can match.
     */
    override fun applyMode(mode: LantatoAdvancedFiltersView.Mode) {
        when (mode) {
            LantatoAdvancedFiltersView.Mode.VIEW -> {
                done.isGone = true
                edit.isVisible = true
                addFilter.isGone = true
                touchCallback.setLongPressDragEnabled(false)
                touchCallback.setItemSwipeEnabled(false)
            }
            LantatoAdvancedFiltersView.Mode.EDIT -> {
                done.isVisible = true
                edit.isGone = true
                addFilter.isVisible = true
                touchCallback.setLongPressDragEnabled(true)
                touchCallback.setItemSwipeEnabled(true)
            }
        }

        adapter.setMode(mode)
    }

    companion object {
        /**
         * Each factory sets the config on a new instance: ChamberGroup carries a name and
         * quantity, FilterId an id, and Default nothing.
         */
        fun createWithChamberGroup(name: String, quantity: Int) =
            LantatoAdvancedFiltersFragment().apply {
                config = LantatoAdvancedFiltersConfig.ChamberGroup(
                    name,
                    quantity
                )
            }

        fun createWithFilterId(id: Long) =
            LantatoAdvancedFiltersFragment().apply {
                config = LantatoAdvancedFiltersConfig.FilterId(id)
            }

        fun create() =
            LantatoAdvancedFiltersFragment().apply {
                config = LantatoAdvancedFiltersConfig.Default
            }
    }
}
