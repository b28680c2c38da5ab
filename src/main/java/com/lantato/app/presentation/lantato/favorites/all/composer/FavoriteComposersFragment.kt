/*
 * Shows the favorite composers as a list in portrait or a two-column grid in landscape, and a
 * placeholder link when there are none. The presenter pushes lists through setItems. Taps, left
 * swipes, the placeholder link and the delete-all button are passed back to the presenter. The
 * injected adapter is a field that outlives the view, so its click listener and its RecyclerView
 * binding are set in onViewCreated and cleared in onDestroyView.
 */
package com.lantato.app.presentation.lantato.favorites.all.composer

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantato.app.R
import com.lantato.app.presentation.view.RecyclerSwipeTouchHelper
import com.lantato.core.ext.android.isLandscape
import com.lantato.data.db.FavoriteComposer
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_favorites_list.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class FavoriteComposersFragment : Hilt_FavoriteComposersFragment(), FavoriteComposersView {

    companion object {

        fun newInstance() = FavoriteComposersFragment()
    }

    /**
     * The Lazy delays creating the presenter until Moxy asks for it through providePresenter.
     */
    @Inject lateinit var daggerPresenter: Lazy<FavoriteComposersPresenter>

    @InjectPresenter lateinit var presenter: FavoriteComposersPresenter

    @ProvidePresenter
    fun providePresenter(): FavoriteComposersPresenter {
        return daggerPresenter.get()
    }

    @Inject lateinit var adapter: FavoriteComposersAdapter

    private val layoutId = R.layout.fragment_favorites_list

    override fun getLayoutResId(): Int
        = layoutId

    override fun setItems(items: List<FavoriteComposer>) {
        // Exactly one of the placeholder and the list is visible, and delete-all is shown only
        // when there are items.
        textPlaceholderLink.isVisible = items.isEmpty()
        recyclerView.isVisible = items.isNotEmpty()
        deleteAllButton.isVisible = items.isNotEmpty()
        adapter.setItems(items)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The listener is reset and the adapter detached, so the adapter field no longer refers to
        // the destroyed view's RecyclerView or to the lambda set for that view.
        adapter.onItemClick = {}
        recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        textPlaceholderLink.setText(R.string.there_are_no_favorite_composers_yet_tap_to_browse_lantato)
        textPlaceholderLink.setClickListener { presenter.onBrowseClick() }

        deleteAllButton.setOnClickListener { presenter.onDeleteAllClick() }

        recyclerView.layoutManager = if (isLandscape) {
            GridLayoutManager(context, 2)
        } else {
            LinearLayoutManager(context)
        }

        recyclerView.adapter = adapter

        adapter.onItemClick = {
            presenter.onComposerClick(it)
        }

        // Only left swipes are enabled, with no drag directions. The swiped position is turned
        // into its favorite before the presenter sees it, so the position must still match the
        // adapter's current list.
        val swipeCallback = RecyclerSwipeTouchHelper(0, ItemTouchHelper.LEFT).apply {
            swipeAction = { _, _, position ->
                val item = adapter.getItem(position)
                presenter.onComposerSwiped(item)
            }
        }

        val touchHelper = ItemTouchHelper(swipeCallback)
        touchHelper.attachToRecyclerView(recyclerView)
    }
}
