/*
 * Shows a popup where the user adds the given score-likes or lists to set lists, or switches to a
 * panel that creates a new set list. The item type and the two id arrays are stored as fragment
 * arguments and copied to the Moxy presenter in onCreate. onViewCreated builds both panels at
 * once, and the presenter then drives the view through the AddToListView callbacks: setMode
 * switches which panel is visible, setList fills the adapter, setCreateEnabled gates the create
 * button, and closePopup resets the host activity. Text from the two input boxes goes to the
 * presenter only while the view is at least STARTED.
 */
package com.lantato.app.presentation.localFile.common.popups.setList

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.resetHostActivity
import com.lantato.app.presentation.omnisearch.OmniSearchBox
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.ItemType
import com.lantato.data.db.SetList
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class AddToListPopupFragment() : Hilt_AddToListPopupFragment(), AddToListView {
    override fun getLayoutResId() = R.layout.fragment_popup_add_to_list

    @InjectPresenter
    lateinit var presenter: AddToListPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<AddToListPresenter>

    /**
     * Moxy calls this to get the presenter, so it is taken from the injected Lazy and Dagger
     * builds it with its dependencies.
     */
    @ProvidePresenter
    fun providePresenter(): AddToListPresenter = daggerPresenter.get()

    /**
     * Called after save or create. It is reset to a no-op in onDestroyView so no caller's callback
     * is kept after the view is gone.
     */
    var onDismiss = {}

    var itemType: ItemType by FragmentArg()

    var scoreLikeIds: LongArray by FragmentArg()

    var listIds: LongArray by FragmentArg()

    @Inject
    lateinit var adapter: AddToSetListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The values are read back from the fragment arguments, so they reach the presenter again
        // on every onCreate, including after recreation.
        presenter.itemType = itemType
        presenter.scoreLikeIds = scoreLikeIds
        presenter.listIds = listIds
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The injected adapter lives as long as the fragment, not the view. Clearing its callback
        // and detaching it from the RecyclerView drops references to the destroyed view.
        adapter.onCheckChanged = { _, _, _ -> }
        requireView().findViewById<RecyclerView>(R.id.lists).adapter = null
        onDismiss = {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireView()) {
            findViewById<ImageButton>(R.id.backButton).setOnClickListener { presenter.onBack() }
            setupListsPanel()
            setupCreatePanel()
        }
    }

    /**
     * Sets up the add-to panel. Its views stay in the layout in both modes, because setMode only
     * changes visibility.
     */
    private fun View.setupListsPanel() {
        findViewById<TextView>(R.id.newListButton).apply {
            setText(itemType.newTitleId)
            setOnClickListener {
                presenter.showCreateMode()
            }
        }
        findViewById<OmniSearchBox>(R.id.listSearch).hint = getString(itemType.searchListHint)
        findViewById<TextView>(R.id.saveButton).setOnClickListener {
            presenter.saveSelection()
            onDismiss()
        }

        findViewById<OmniSearchBox>(R.id.listSearch).also { input->
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection starts each time the view reaches STARTED and is cancelled when it
                // stops, so every search text emitted while visible is passed to presenter.filter.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    input.observeText().collect { text ->
                        presenter.filter(text)
                    }
                }
            }
        }

        // Each toggle records the choice in the presenter, redraws that row and enables Save only
        // while some adapter item is selected. For example, unchecking the only checked list
        // disables Save.
        adapter.onCheckChanged = { item, isChecked, position ->
            presenter.setListSelected(item, isChecked)
            adapter.notifyItemChanged(position)
            findViewById<TextView>(R.id.saveButton).isEnabled =
                adapter.items.any { it.isSelected }
        }
        this.findViewById<RecyclerView>(R.id.lists).also {
            it.adapter = adapter
            // The cast assumes the layout gives this RecyclerView a LinearLayoutManager, and the
            // dividers follow its orientation.
            it.addItemDecoration(
                DividerItemDecoration(
                    requireContext(), (it.layoutManager as LinearLayoutManager).orientation
                )
            )
        }

    }

    private fun View.setupCreatePanel() {
        findViewById<TextView>(R.id.newListTitle).setText(itemType.newTitleId)
        findViewById<TextView>(R.id.createButton).setOnClickListener {
            // Sends whatever the name box holds at click time. Whether the button is enabled is
            // decided separately, through updateCreateButton.
            presenter.createSetList(findViewById<OmniSearchBox>(R.id.listName).text)
            onDismiss()
        }
        findViewById<OmniSearchBox>(R.id.listName).hint = getString(itemType.newListHint)
        findViewById<OmniSearchBox>(R.id.listName).also { input ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    input.observeText().collect { it ->
                        presenter.updateCreateButton(it)
                    }
                }
            }
        }
    }

    override fun setCreateEnabled(isEnabled: Boolean) {
        requireView().findViewById<TextView>(R.id.createButton).isEnabled = isEnabled
    }

    override fun setMode(mode: AddToListMode) {
        // ADD_TO shows only the list panel and CREATE shows only the create panel. Any other mode
        // hides both.
        val isAddTo = mode == AddToListMode.ADD_TO
        val isCreate = mode == AddToListMode.CREATE

        requireView().apply {
            findViewById<TextView>(R.id.newListButton).isVisible = isAddTo
            findViewById<TextView>(R.id.saveButton).isVisible = isAddTo
            findViewById<OmniSearchBox>(R.id.listSearch).isVisible = isAddTo
            findViewById<RecyclerView>(R.id.lists).isVisible = isAddTo

            findViewById<TextView>(R.id.newListTitle).isVisible = isCreate
            findViewById<TextView>(R.id.createButton).isVisible = isCreate
            findViewById<OmniSearchBox>(R.id.listName).apply {
                isVisible = isCreate
                // The name box is emptied each time create mode is entered, so an earlier entry
                // does not carry over.
                if (isCreate) { clearText() }
            }
        }
    }

    override fun setList(lists: List<SetList>) {
        adapter.setItems(lists)
        // Applies the same Save rule as the checkbox callback, but to the freshly supplied lists.
        requireView().findViewById<TextView>(R.id.saveButton).isEnabled =
            lists.any { it.isSelected }
    }

    override fun closePopup() {
        resetHostActivity()
    }

    companion object {
        /**
         * Each factory sets all three arguments and gives the unused id set an empty array, so
         * onCreate can read every argument.
         */
        fun createForScoreLike(itemType: ItemType, scoreLikeId: Long): AddToListPopupFragment {
            return AddToListPopupFragment().apply {
                this.itemType = itemType
                this.scoreLikeIds = longArrayOf(scoreLikeId)
                listIds = LongArray(0)
            }
        }

        fun createForList(itemType: ItemType, listId: Long): AddToListPopupFragment {
            return AddToListPopupFragment().apply {
                this.itemType = itemType
                this.scoreLikeIds = LongArray(0)
                this.listIds = longArrayOf(listId)
            }
        }

        fun createForScoreLikes(itemType: ItemType, scoreLikeIds: LongArray): AddToListPopupFragment {
            return AddToListPopupFragment().apply {
                this.itemType = itemType
                this.scoreLikeIds = scoreLikeIds
                listIds = LongArray(0)
            }
        }

        /**
         * The general form: both id arrays are passed exactly as given.
         */
        fun createForScoreLikesAndLists(
            itemType: ItemType,
            scoreLikeIds: LongArray,
            listIds: LongArray,
        ): AddToListPopupFragment {
            return AddToListPopupFragment().apply {
                this.itemType = itemType
                this.scoreLikeIds = scoreLikeIds
                this.listIds = listIds
            }
        }
    }
}
