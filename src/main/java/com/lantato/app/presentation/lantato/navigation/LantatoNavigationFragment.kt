/*
 * Builds the menu from the MenuItem enum at runtime and turns taps into fragment transactions run
 * by the parent fragment. A tap reports the item to the presenter first and then pushes that
 * item's page. RANDOM_WORK is the exception: it only asks the presenter to load a composition id,
 * and openCompositionPage is the view call that then opens a composition. Highlighting comes back
 * through setSelectedMenuItem, which matches row tags.
 */
package com.lantato.app.presentation.lantato.navigation

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.children
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.MiddleFragmentSlideAnimation
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersFragment
import com.lantato.app.presentation.lantato.bycomposer.LantatoByComposerFragment
import com.lantato.app.presentation.lantato.byinstrumentation.LantatoByInstrumentationFragment
import com.lantato.app.presentation.lantato.bynationality.LantatoByNationalityFragment
import com.lantato.app.presentation.lantato.bytimeperiod.LantatoByTimePeriodFragment
import com.lantato.app.presentation.lantato.byworktype.LantatoByWorkTypeFragment
import com.lantato.app.presentation.lantato.composition.main.content.CompositionsListFragment
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionPageFragment
import com.lantato.core.ext.android.isTablet
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * The catalogue's root menu. Each item opens its page over this one in the left pane.
 */
@AndroidEntryPoint
class LantatoNavigationFragment : Hilt_LantatoNavigationFragment(), LantatoNavigationView {

    /**
     * Declaration order is menu order, since onViewCreated adds one row per constant in values()
     * order.
     */
    enum class MenuItem(@StringRes val titleRes: Int) {
        COMPOSERS(R.string.composers),
        INSTRUMENTATION(R.string.instruments),
        WORK_TYPES(R.string.work_types),
        NATIONALITIES(R.string.nationalities),
        TIME_PERIODS(R.string.time_periods),
        ADVANCED_FILTERS(R.string.advanced_filters),
        RANDOM_WORK(R.string.random_work)
    }

    /**
     * A Dagger Lazy: the presenter is built on the first get(), which createPresenter calls when
     * Moxy asks for it.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<LantatoNavigationPresenter>

    @InjectPresenter
    lateinit var presenter: LantatoNavigationPresenter

    @ProvidePresenter
    fun createPresenter(): LantatoNavigationPresenter = daggerPresenter.get()

    override fun getLayoutResId() = R.layout.fragment_lantato_navigation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the layout root to be a LinearLayout; any other root throws
        // ClassCastException here.
        MenuItem.values().forEach { item ->
            (view as LinearLayout).addView(TextView(view.context).apply {
                setText(item.titleRes)
                // setSelectedMenuItem finds rows by comparing this tag with the item.
                tag = item
                setOnClickListener { openMenuItem(item) }
            })
        }
    }

    private fun openMenuItem(item: MenuItem) {
        presenter.onMenuItemSelected(item)
        val fragment = when (item) {
            MenuItem.COMPOSERS -> LantatoByComposerFragment()
            MenuItem.INSTRUMENTATION -> LantatoByInstrumentationFragment()
            MenuItem.WORK_TYPES -> LantatoByWorkTypeFragment.newInstance()
            MenuItem.NATIONALITIES -> LantatoByNationalityFragment.newInstance()
            MenuItem.TIME_PERIODS -> LantatoByTimePeriodFragment.newInstance()
            MenuItem.ADVANCED_FILTERS -> LantatoAdvancedFiltersFragment.create()
            // Opens no page itself: it asks the presenter to load an id and returns before the
            // transaction below.
            MenuItem.RANDOM_WORK -> {
                presenter.loadFirstCompositionId()
                return
            }
        }
        // Requested with addToBackStack = true; if there is no parent fragment, the safe call
        // skips navigation entirely.
        parentFragment?.runFragmentActions(
            FragmentAction(R.id.leftContentLayout, fragment, MiddleFragmentSlideAnimation, addToBackStack = true)
        )
    }

    /**
     * At most one row ends up selected, since each row's tag is a distinct constant; a missing or
     * non-LinearLayout view makes this a no-op.
     */
    override fun setSelectedMenuItem(menuItem: MenuItem) {
        (view as? LinearLayout)?.children?.forEach { it.isSelected = it.tag == menuItem }
    }

    override fun openCompositionPage(compositionId: Long) {
        val action = FragmentAction(R.id.leftContentLayout, CompositionPageFragment.newInstance(compositionId),
                MiddleFragmentSlideAnimation, addToBackStack = true)
        // Tablets run both actions in one call, the page into leftContentLayout and its
        // compositions list into rightContentLayout, each with addToBackStack = true; phones get
        // only the page.
        if (isTablet()) {
            parentFragment?.runFragmentActions(action,
                    FragmentAction(R.id.rightContentLayout, CompositionsListFragment.newInstance(compositionId), addToBackStack = true))
        } else {
            parentFragment?.runFragmentActions(action)
        }
    }
}
