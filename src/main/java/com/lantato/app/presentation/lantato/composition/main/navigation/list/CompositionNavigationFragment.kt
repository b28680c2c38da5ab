/*
 * Shows one page's section list and routes clicks on it according to device type. The pageId and
 * tab arguments are copied into the Moxy presenter, which answers through fillNavigationList,
 * setTitleSelected and scrollToTitleWithId. On a tablet a click goes to the presenter. On a phone
 * it replaces the grandparent fragment's left content pane with a CompositionsListFragment for
 * that section.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation.list

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.MiddleFragmentSlideAnimation
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.lantato.composition.main.content.CompositionsListFragment
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionTab
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.isTablet
import com.lantato.data.entity.composition.SectionDetailsModel
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_composition_navigation.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class CompositionNavigationFragment : Hilt_CompositionNavigationFragment(),
    CompositionNavigationView {
    @Inject
    lateinit var navigationAdapter: CompositionNavigationAdapter

    @Inject
    lateinit var daggerPresenter: Lazy<CompositionNavigationPresenter>

    @InjectPresenter
    lateinit var presenter: CompositionNavigationPresenter

    /**
     * Moxy calls this only when it needs a new presenter, and the Lazy means Hilt builds one only
     * at that point.
     */
    @ProvidePresenter
    fun providePresenter(): CompositionNavigationPresenter = daggerPresenter.get()

    override fun getLayoutResId() = R.layout.fragment_composition_navigation

    private var pageId by FragmentArg<Long>()
    private var tab by FragmentArg<CompositionTab>()

    companion object {
        fun newInstance(pageId: Long, tab: CompositionTab): CompositionNavigationFragment {
            val fragment = CompositionNavigationFragment()
            fragment.pageId = pageId
            fragment.tab = tab
            return fragment
        }
    }

    override fun fillNavigationList(list: List<SectionDetailsModel>) {
        navigationAdapter.setSectionDetails(list)
    }

    /**
     * The presenter reads pageId and tab in onFirstViewAttach, so both must be set here, before
     * the view first attaches.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.pageId = pageId
        presenter.tab = tab
    }

    /**
     * Setting an empty listener drops the lambda, which captures this fragment. Nulling the
     * adapter unhooks the adapter, which outlives the view as a field, from the destroyed
     * RecyclerView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        navigationAdapter.setSectionClickListener {}
        navigationRecyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationRecyclerView.adapter = navigationAdapter
        // The listener is set again on every view creation because onDestroyView clears it.
        navigationAdapter.setSectionClickListener { sectionDetailsModel ->
            if (isTablet()) {
                presenter.selectSection(sectionDetailsModel.sectionId)
            } else {
                // The phone path needs the grandparent fragment; if either level is missing, the
                // click is ignored.
                val childFragment = parentFragment?.parentFragment ?: return@setSectionClickListener
                val action = MiddleFragmentSlideAnimation
                childFragment.runFragmentActions(
                    actions = *arrayOf(
                        FragmentAction(
                            R.id.leftContentLayout,
                            CompositionsListFragment.newInstance(
                                pageId,
                                tab,
                                sectionDetailsModel.sectionId
                            ),
                            action,
                            replace = true
                        )
                    )
                )
            }
        }
    }

    /**
     * The highlight only changes on a tablet; on a phone this call does nothing.
     */
    override fun setTitleSelected(id: Long) {
        if (isTablet()) {
            navigationAdapter.setSelectedSectionId(id)
        }
    }

    /**
     * The list scrolls first and then the row is highlighted. On a tablet, the highlight rebinds
     * all rows.
     */
    override fun scrollToTitleWithId(id: Long) {
        val index = navigationAdapter.findPositionById(id)
        navigationRecyclerView.scrollToPosition(index)
        setTitleSelected(id)
    }
}
