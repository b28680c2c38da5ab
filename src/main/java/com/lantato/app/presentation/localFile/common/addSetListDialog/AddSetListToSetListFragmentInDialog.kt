/*
 * Shows a dialog where the user picks set lists to add an item to, with a Moxy presenter holding
 * the selection and search state. newInstance stores the item id and type as fragment arguments,
 * and onCreate hands them to the presenter as excludeId and listType. The presenter sends lists
 * back through updateList, while row clicks, search input and the Add button call toggleSelection,
 * search and submit. Add is enabled only while some list is selected, and both Cancel and
 * closeDialog dismiss the surrounding dialog container.
 */
package com.lantato.app.presentation.localFile.common.addSetListDialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lantato.app.R
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.app.presentation.view.SmallSearchBarView
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.ItemType
import com.lantato.data.db.SetList

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class AddSetListToSetListFragmentInDialog :
    Hilt_AddSetListToSetListFragmentInDialog(), AddSetListToListView {

    @Inject
    lateinit var daggerPresenter: Lazy<AddSetListToListPresenter>

    @InjectPresenter
    lateinit var presenter: AddSetListToListPresenter

    @Inject
    lateinit var adapter: AddSetListToListAdapter

    /**
     * Moxy obtains its presenter here, so the Dagger-provided instance is created only when get()
     * is first called.
     */
    @ProvidePresenter
    fun createPresenter(): AddSetListToListPresenter = daggerPresenter.get()

    private var itemIdLong: Long by FragmentArg()
    private var listType: ItemType by FragmentArg()

    override fun closeDialog() {
        dismissDialogContainerFromFragment()
    }

    override fun updateList(lists: List<SetList>) {
        adapter.submitList(lists)
        // Add is re-checked on every new list, so a list with nothing selected disables it.
        requireView()
            .findViewById<Button>(R.id.add).isEnabled = lists.any { it.isSelected }
    }

    override fun getLayoutResId() = R.layout.add_score_to_set_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the view exists, so the presenter has both values before search or submit can
        // be triggered.
        presenter.excludeId = itemIdLong
        presenter.listType = listType
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Swapping in a no-op listener and detaching the adapter stops the injected adapter from
        // holding a lambda and view that touch this destroyed view.
        adapter
            .onItemClickListener = { _, _ -> }

        requireView()
            .findViewById<RecyclerView>(R.id.rvScores)
            .adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.title)
            .setText(listType.addListToListDialogTitle)

        requireView().findViewById<Button>(R.id.cancel).setOnClickListener {
            dismissDialogContainerFromFragment()
        }

        requireView().findViewById<Button>(R.id.add).setOnClickListener {
            presenter.submit()
        }

        requireView().findViewById<SmallSearchBarView>(R.id.searchView)
            .setHint(listType.searchListHint)

        requireView().findViewById<SmallSearchBarView>(R.id.searchView)
            .setSearchInputListener(presenter::search)

        requireView().findViewById<RecyclerView>(R.id.rvScores).adapter =
            adapter

        adapter
            .onItemClickListener = { model, position ->
                presenter.toggleSelection(model)
                adapter.notifyItemChanged(position)
                requireView()
                    .findViewById<Button>(R.id.add).isEnabled = adapter.currentList.any { it.isSelected }
            }
    }


    companion object {
        fun newInstance(
            itemIdLong: Long,
            listType: ItemType
        ): AddSetListToSetListFragmentInDialog =
            AddSetListToSetListFragmentInDialog().apply {
                this.itemIdLong = itemIdLong
                this.listType = listType
            }
    }
}
