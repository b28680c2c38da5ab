/*
 * Shows the list of time periods and opens the people list for the period the user taps. The
 * presenter sends the periods and the selection through the view methods, and the injected adapter
 * passes taps back to selectTimePeriod. On tablets the selected row is highlighted and the people
 * list goes into the right pane with no back-stack entry. On phones no highlight is drawn, and the
 * people list slides into the left pane with a back-stack entry.
 */
package com.lantato.app.presentation.lantato.bytimeperiod

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.MiddleFragmentSlideAnimation
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.lantato.people.LantatoPeopleListFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.isTablet
import com.lantato.data.db.TimePeriod
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class LantatoByTimePeriodFragment :
    Hilt_LantatoByTimePeriodFragment(),
    LantatoByTimePeriodView {

    @Inject
    lateinit var daggerPresenter: Lazy<LantatoByTimePeriodPresenter>

    @InjectPresenter
    lateinit var presenter: LantatoByTimePeriodPresenter

    @Inject
    lateinit var timePeriodAdapter: TimePeriodAdapter

    override fun getLayoutResId() = R.layout.fragment_by_time_period

    @ProvidePresenter
    fun providePresenter(): LantatoByTimePeriodPresenter = daggerPresenter.get()

    private var initTimePeriodId: Long by FragmentArg()

    override fun setSelected(selectedItem: TimePeriod) {
        if (isTablet()) {
            timePeriodAdapter.setSelectedPeriod(selectedItem)
        }
    }

    override fun showPeopleByTimePeriod(timePeriod: TimePeriod) {
        if (isTablet()) {
            parentFragment?.runFragmentActions(
                FragmentAction(
                    actionId = R.id.rightContentLayout,
                    fragment = LantatoPeopleListFragment.newInstance(LantatoPeopleListFragment.Config.TIME_PERIOD, timePeriod.id),
                    addToBackStack = false
                )
            )
        } else {
            parentFragment?.runFragmentActions(
                FragmentAction(
                    actionId = R.id.leftContentLayout,
                    fragment = LantatoPeopleListFragment.newInstance(LantatoPeopleListFragment.Config.TIME_PERIOD, timePeriod.id),
                    animation = MiddleFragmentSlideAnimation,
                    addToBackStack = true
                )
            )
        }
    }

    override fun setTimePeriodsList(timePeriods: List<TimePeriod>) {
        timePeriodAdapter.setTimePeriods(timePeriods)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter uses this id to preselect a period when its first view attaches, so it has
        // to be set before that happens.
        presenter.navTimePeriodId = initTimePeriodId
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The injected adapter outlives this view, so its tap handler and its link to the old
        // RecyclerView are cleared here; otherwise the adapter would keep referencing the
        // destroyed view and this fragment.
        timePeriodAdapter.onItemClick = { }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = timePeriodAdapter

        // On phones force is true, so tapping the period that is already selected opens its people
        // list again; on tablets the presenter ignores such a repeat tap.
        timePeriodAdapter.onItemClick = {
            presenter.selectTimePeriod(it, !isTablet())
        }
    }

    companion object {
        /**
         * -777L matches the presenter's default navTimePeriodId; if no loaded period has this id,
         * nothing is preselected.
         */
        fun newInstance(initTimePeriodId: Long = -777L) =
            LantatoByTimePeriodFragment().apply {
                this.initTimePeriodId = initTimePeriodId
            }
    }
}
