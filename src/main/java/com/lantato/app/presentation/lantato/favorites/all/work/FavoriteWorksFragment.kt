/*
 * Shows saved works as a list, or as a two-column grid in landscape, with an empty-state link and
 * a delete-all button. Each user action is forwarded to FavoriteWorksPresenter, which pushes lists
 * back through setItems. The injected adapter lives as long as the fragment, so onViewCreated
 * attaches it to the new view and onDestroyView detaches it again.
 */
package com.lantato.app.presentation.lantato.favorites.all.work

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantato.app.R
import com.lantato.app.presentation.view.RecyclerSwipeTouchHelper
import com.lantato.core.ext.android.isLandscape
import com.lantato.data.db.FavoriteWork
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_favorites_list.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class FavoriteWorksFragment : Hilt_FavoriteWorksFragment(), FavoriteWorksView {

    @Inject
    lateinit var daggerPresenter: dagger.Lazy<FavoriteWorksPresenter>

    @InjectPresenter
    lateinit var presenter: FavoriteWorksPresenter

    @Inject
    lateinit var adapter: FavoriteWorksAdapter

    override fun getLayoutResId() = R.layout.fragment_favorites_list

    override fun setItems(items: List<FavoriteWork>) {
        // An empty list shows only the placeholder link. Any non-empty list hides the link and
        // shows the list and the delete-all button.
        textPlaceholderLink.isVisible = items.isEmpty()
        recyclerView.isVisible = items.isNotEmpty()
        deleteAllButton.isVisible = items.isNotEmpty()
        adapter.setItems(items)
    }

    companion object {
        fun newInstance() = FavoriteWorksFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Swaps in a no-op listener and drops the adapter from the old RecyclerView, so the
        // longer-lived adapter keeps no link to the destroyed view or to presenter calls.
        adapter.setItemClickListener { }
        recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textPlaceholderLink.setText(R.string.there_are_no_favorite_works_yet_tap_to_browse_lantato)
        textPlaceholderLink.setClickListener {
            presenter.onBrowseClick()
        }

        deleteAllButton.setOnClickListener { presenter.onDeleteAllClick() }

        val layoutManager = if (isLandscape) {
            GridLayoutManager(context, 2)
        }
        else {
            LinearLayoutManager(context)
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        adapter.setItemClickListener { presenter.openWorkPage(it) }
        val swipeTouchHelperCallback = RecyclerSwipeTouchHelper(0, ItemTouchHelper.LEFT)
        // Maps the swiped position back to its item through the adapter and asks the presenter to
        // delete it.
        swipeTouchHelperCallback.swipeAction = { _, _, position ->
            presenter.deleteWork(adapter.getItem(position))
        }
        ItemTouchHelper(swipeTouchHelperCallback).attachToRecyclerView(recyclerView)
    }


    @ProvidePresenter
    fun providePresenter(): FavoriteWorksPresenter = daggerPresenter.get()
}
