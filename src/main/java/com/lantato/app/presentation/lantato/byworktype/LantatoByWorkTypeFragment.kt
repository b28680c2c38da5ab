/*
 * Shows the genre list and relays clicks and search text to a Moxy presenter, which calls back
 * through the view methods to fill, filter and highlight the list. The starting genre id travels
 * as a fragment argument and is copied into the presenter in onCreate. Opening a genre replaces
 * the right pane on tablets, or the left pane with a slide and a back-stack entry on phones.
 */
package com.lantato.app.presentation.lantato.byworktype

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.MiddleFragmentSlideAnimation
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.lantato.pages.LantatoPagesListFragment
import com.lantato.app.presentation.view.SmallSearchBarView
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.isTablet
import com.lantato.data.db.Genre
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class LantatoByWorkTypeFragment : Hilt_LantatoByWorkTypeFragment(), LantatoByWorkTypeView {

    override fun getLayoutResId() = R.layout.fragment_by_work_type

    /**
     * Stored in the fragment arguments and set by newInstance; -777 is the default both there and
     * in the presenter.
     */
    private var initGenreId by FragmentArg<Long>()

    private val adapter = WorkTypeAdapter()

    /**
     * Moxy creates the presenter through providePresenter, and dagger.Lazy means the Hilt instance
     * is only built when that call happens.
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<LantatoByWorkTypePresenter>

    @InjectPresenter
    lateinit var presenter: LantatoByWorkTypePresenter

    @ProvidePresenter
    fun providePresenter(): LantatoByWorkTypePresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be in place before the presenter's onFirstViewAttach, which searches the loaded
        // genres for this id to preselect one.
        presenter.genreId = initGenreId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener {
            onBackClicked(it)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // On phones force is true, so tapping the already-selected genre still opens its list; on
        // tablets a repeat tap is ignored by the presenter.
        adapter.setOnItemClickListener { genre ->
            presenter.selectGenre(genre, !this.isTablet())
        }
        requireView().findViewById<SmallSearchBarView>(R.id.searchBarView).setSearchInputListener {
            presenter.filterGenres(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a field that outlives the view, so its click listener and its link to the
        // old RecyclerView are dropped here.
        adapter.setOnItemClickListener { }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    override fun showWorksByType(genre: Genre) {
        // The tablet shows the pages list beside this list with no back-stack entry; the phone
        // replaces this list itself, so Back must return to it.
        if (isTablet()) {
            parentFragment?.runFragmentActions(
                FragmentAction(
                    actionId = R.id.rightContentLayout,
                    fragment = LantatoPagesListFragment.Factory.createWithGenre(genre.id),
                    addToBackStack = false
                )
            )
        } else {
            parentFragment?.runFragmentActions(
                FragmentAction(
                    actionId = R.id.leftContentLayout,
                    fragment = LantatoPagesListFragment.Factory.createWithGenre(genre.id),
                    animation = MiddleFragmentSlideAnimation,
                    addToBackStack = true
                )
            )
        }
    }

    override fun setSelected(genre: Genre) {
        // Only tablets highlight, since on phones the list is replaced by the pages list when a
        // genre is chosen.
        if (isTablet()) {
            adapter.setSelectedGenre(genre)
        }
    }

    override fun setWorksList(genres: List<Genre>) {
        adapter.setGenres(genres)
    }

    override fun filterWorks(filter: String) {
        adapter.filter(filter)
    }

    companion object {
        fun newInstance(initGenreId: Long = -777): LantatoByWorkTypeFragment {
            return LantatoByWorkTypeFragment().apply {
                this.initGenreId = initGenreId
            }
        }
    }
}
