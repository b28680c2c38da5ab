/*
 * Shows a dialog page where the user picks local files of one item type, filters them with a
 * search field, and adds them to a set list. The item type comes from newInstance and is passed to
 * the presenter in onCreate. The view then sends search text, row taps and the Add press to the
 * presenter. The presenter answers through updateList and closeDialog.
 */
package com.lantato.app.presentation.localFile.common.addLocalFileDialog

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.add_score_to_set_list.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class AddLocalFileToSetListFragmentInDialog : AddLocalFileToSetListView, Hilt_AddLocalFileToSetListFragmentInDialog() {
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<AddLocalFileToListPresenter>

    @InjectPresenter
    lateinit var presenter: AddLocalFileToListPresenter

    @Inject
    lateinit var adapter: AddScoreToSetListAdapter

    @ProvidePresenter
    fun providePresenter(): AddLocalFileToListPresenter = daggerPresenter.get()

    override fun getLayoutResId() = R.layout.add_score_to_set_list

    private var fileType by FragmentArg<ItemType>()

    companion object {

        fun newInstance(fileType: ItemType) = AddLocalFileToSetListFragmentInDialog().apply {
            this.fileType = fileType
        }
    }

    override fun closeDialog() {
        dismissDialogContainerFromFragment()
    }

    override fun updateList(scores: List<ScoreLike>) {
        adapter.submitFiles(scores)
        // Add is enabled only while some score is selected, so a list of three unselected scores
        // leaves it disabled.
        add.isEnabled = scores.any { it.isSelected }
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter needs the item type before it handles searches or selections.
        presenter.itemType = fileType
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field and outlives the view, so its listener and its link to
        // the destroyed RecyclerView are dropped.
        adapter.setClickListener { _, _ -> }
        rvScores.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title.setText(fileType.addItemToListDialogTitle)
        cancel.setOnClickListener { dismissDialogContainerFromFragment() }
        add.setOnClickListener {
            presenter.confirmSelection()
        }
        searchView.setHint(fileType.searchHint)
        searchView.setSearchInputListener(presenter::search)
        rvScores.adapter = adapter
        adapter.setClickListener{ pos, score ->
            presenter.toggleSelection(score)
            // Only the tapped row is redrawn, and the Add state is then recomputed from the
            // adapter's current list.
            adapter.notifyItemChanged(pos)
            add.isEnabled = adapter.currentList.any { it.isSelected }
        }
    }
}
