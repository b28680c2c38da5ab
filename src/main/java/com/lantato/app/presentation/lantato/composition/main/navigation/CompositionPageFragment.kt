/*
 * Shows one composition page: a header with title and author, favourite, info and back buttons,
 * and a view pager with a sheet-music tab and a performances tab. The page id goes to the
 * presenter in onCreate. The presenter then drives the screen through the view methods
 * (fillCompositionPageWithInfo, updateFavoriteIcon, setFavoriteEnabled, scrollInDirection,
 * makeAuthorsTitleClickable, showComposerPage). User actions go back to it through selectTab,
 * toggleFavorite and loadFirstComposerSection. On tablets the tabs hold
 * CompositionNavigationFragment instances and opening a composer fills two panes of the parent; on
 * phones the tabs hold CompositionsListFragment instances and only the left pane is replaced.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.google.android.material.tabs.TabLayout
import com.lantato.app.R
import com.lantato.app.domain.ScrollDirection
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.MiddleFragmentSlideAnimation
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.lantato.composer.ComposerPageFragment
import com.lantato.app.presentation.lantato.composition.main.content.CompositionsListFragment
import com.lantato.app.presentation.lantato.composition.main.navigation.list.CompositionNavigationFragment
import com.lantato.app.presentation.lantato.composition.popup.composition.CompositionInfoFragmentInDialog
import com.lantato.app.presentation.lantato.pages.LantatoPagesListFragment
import com.lantato.app.presentation.lantato.placeholder.LantatoInitialPlaceholderFragment
import com.lantato.app.presentation.view.TaggedTextView
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.isTablet
import com.lantato.core.ext.android.listeners.onTabSelected
import com.lantato.core.ui.viewpager.DisableableViewPager
import com.lantato.data.db.Person
import com.lantato.data.entity.composition.PageDetailsModel

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_composition_page.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class CompositionPageFragment : Hilt_CompositionPageFragment(),
        CompositionPageView {

    /**
     * Hilt supplies a Lazy so the presenter is built only when providePresenter actually calls
     * get().
     */
    @Inject
    lateinit var daggerPresenter: Lazy<CompositionPagePresenter>

    /**
     * Assigned by the presenters binder through Moxy, not by Hilt; reading it before
     * super.onCreate has run fails as an uninitialized lateinit.
     */
    @InjectPresenter
    lateinit var presenter: CompositionPagePresenter

    override fun getLayoutResId() = R.layout.fragment_composition_page

    /**
     * Set only by newInstance, and read in onCreate, onViewCreated and onInfoClicked.
     */
    private var pageId: Long by FragmentArg()

    /**
     * Uses childFragmentManager so the tab fragments belong to this fragment; built on first
     * access in onViewCreated.
     */
    private val tabsAdapter: CompositionPageTabsAdapter by lazy {
        CompositionPageTabsAdapter(childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate, because that is where presenter becomes initialized.
        presenter.pageId = pageId
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onStart() {
        super.onStart()

        // Registered on every start; setOnClickListener replaces the previous listener, so
        // repeated starts do not stack handlers.
        backButton.setOnClickListener(::onBackClicked)
        compositionInfoImageView.setOnClickListener(::onInfoClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before setupWithViewPager so the TabLayout takes its tabs from
        // this adapter.
        navigationViewPager.adapter = tabsAdapter
        tabLayout.setupWithViewPager(navigationViewPager)

        val tabs = ArrayList<CompositionPageTabsAdapter.CompositionNavigationTab>()

        // Both branches build the same two tabs in the same order; only the fragment type differs
        // by device size.
        if (isTablet()) {
            val title = getString(R.string.sheet_music)
            val sheetMusicListFragment = CompositionNavigationFragment.newInstance(pageId, CompositionTab.SHEET_MUSIC)
            tabs.add(CompositionPageTabsAdapter.CompositionNavigationTab(title, sheetMusicListFragment))

            val title2 = getString(R.string.performances)
            val performancesListFragment = CompositionNavigationFragment.newInstance(pageId, CompositionTab.PERFORMANCES)
            tabs.add(CompositionPageTabsAdapter.CompositionNavigationTab(title2, performancesListFragment))
        } else {
            val title = getString(R.string.sheet_music)
            val sheetMusicListFragment = CompositionsListFragment.newInstance(pageId, CompositionTab.SHEET_MUSIC)
            tabs.add(CompositionPageTabsAdapter.CompositionNavigationTab(title, sheetMusicListFragment))

            val title2 = getString(R.string.performances)
            val performancesListFragment = CompositionsListFragment.newInstance(pageId, CompositionTab.PERFORMANCES)
            tabs.add(CompositionPageTabsAdapter.CompositionNavigationTab(title2, performancesListFragment))
        }
        tabsAdapter.updateTabs(tabs)

        // Maps the selected tab index back to a CompositionTab through each constant's position;
        // an index matching neither constant does nothing.
        tabLayout.onTabSelected {
            when (it) {
                CompositionTab.SHEET_MUSIC.position -> {
                    presenter.selectTab(CompositionTab.SHEET_MUSIC)
                }
                CompositionTab.PERFORMANCES.position -> {
                    presenter.selectTab(CompositionTab.PERFORMANCES)
                }
            }
        }
        favoriteImageView.setOnClickListener(::onFavoriteClicked)
    }

    override fun setFavoriteEnabled(isEnabled: Boolean) {
        favoriteImageView.isEnabled = isEnabled
    }

    override fun updateFavoriteIcon(isFavorite: Boolean) {
        val iconId = if (isFavorite) {
            R.drawable.lantato_ic_bigstar
        } else {
            R.drawable.lantato_ic_bigstar_stroke
        }
        favoriteImageView.setImageResource(iconId)
    }

    override fun scrollInDirection(direction: ScrollDirection) {
        // Tablets keep the full header visible whatever the scroll direction.
        if (isTablet()) return
        // UP swaps the big header for the one-line title and DOWN swaps back; safe calls make each
        // line a no-op when that view is not in the inflated layout.
        when (direction) {
            ScrollDirection.UP -> {
                compositionPageHeaderLayout?.isGone = true
                simpleWorkTitleTextView?.isVisible = true
            }
            ScrollDirection.DOWN -> {
                simpleWorkTitleTextView?.isGone = true
                compositionPageHeaderLayout?.isVisible = true
            }
            else -> {}
        }
    }

    override fun fillCompositionPageWithInfo(pageDetailsModel: PageDetailsModel) {
        // Tabs and swiping are enabled only when both lists are non-empty; with either one empty
        // the user stays on a single list.
        val someContentIsPresent = pageDetailsModel.sheetMusic.isNotEmpty() && pageDetailsModel.performances.isNotEmpty()
        tabLayout.isVisible = someContentIsPresent
        navigationViewPager.navigationEnabled = someContentIsPresent

        val ctx = requireContext()
        val workTitle: String? = pageDetailsModel.lantatoPage.describeWithLocale(ctx)
        workTitleTextView.text = workTitle
        val primaryPerson = pageDetailsModel.lantatoPage.findPrimaryPerson()
        val primaryPersonDisplayTitle: String? = primaryPerson?.getDisplayTitle(ctx)
        // With a person title the compact line reads e.g. "Title (Name)"; with a null or empty
        // person title it is the work title alone.
        simpleWorkTitleTextView?.text = if (!primaryPersonDisplayTitle.isNullOrEmpty()) "$workTitle ($primaryPersonDisplayTitle)" else workTitle
        // Falls back to the model's composer value when no primary person title is available.
        authorTextView.text = if (!primaryPersonDisplayTitle.isNullOrEmpty()) {
            primaryPersonDisplayTitle
        } else {
            pageDetailsModel.composer
        }

        // With no sheet music, the page opens on the performances tab instead of an empty list.
        if (pageDetailsModel.sheetMusic.isEmpty()) {
            tabLayout.getTabAt(CompositionTab.PERFORMANCES.position)?.select()
        }
        val sheetMusicTab = tabLayout.getTabAt(CompositionTab.SHEET_MUSIC.position)
        // Tab labels are overwritten with file counts, e.g. a count of 3 gives the sheet_music
        // string followed by " (3)".
        sheetMusicTab?.text = "${getString(R.string.sheet_music)} (${pageDetailsModel.countSheetMusicFiles()})"
        val performancesTab = tabLayout.getTabAt(CompositionTab.PERFORMANCES.position)
        performancesTab?.text = "${getString(R.string.performances)} (${pageDetailsModel.countPerformanceFiles()})"
    }

    /**
     * Moxy calls this when it needs a new presenter instance for this fragment.
     */
    @ProvidePresenter
    fun providePresenter(): CompositionPagePresenter {
        return daggerPresenter.get()
    }

    /**
     * Replaces the author text set by fillCompositionPageWithInfo with the composer's own title; a
     * tap on the tag asks the presenter to load the composer's first section.
     */
    override fun makeAuthorsTitleClickable(composer: Person) {
        authorTextView.text = composer.getDisplayTitle(requireContext())
        authorTextView.setDefaultTagListener {
            presenter.loadFirstComposerSection()
        }
    }

    override fun showComposerPage(composerId: Long, sectionId: Long) {
        // The composer page always replaces the left pane and goes on the back stack, so Back
        // returns to this composition.
        val middleFragmentAction = FragmentAction(
                actionId = R.id.leftContentLayout,
                fragment = ComposerPageFragment.newInstance(composerId),
                animation = MiddleFragmentSlideAnimation,
                addToBackStack = true
        )
        if (isTablet()) {
            // -777 stands for the initial placeholder section
            val rightFragment: BaseFragment = if (sectionId == -777L) {
                LantatoInitialPlaceholderFragment()
            } else {
                LantatoPagesListFragment.Factory.createWithPersonSection(composerId, sectionId)
            }
            // Added to the back stack together with the left action, so both panes change
            // together.
            val rightFragmentAction = FragmentAction(
                    actionId = R.id.rightContentLayout,
                    fragment = rightFragment,
                    addToBackStack = true
            )
            // Run on the parent fragment so the pane container ids are looked up there; without a
            // parent fragment nothing is shown.
            parentFragment?.run {
                runFragmentActions(middleFragmentAction, rightFragmentAction)
            }
        } else {
            parentFragment?.run {
                runFragmentActions(middleFragmentAction)
            }
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Opens the info dialog for the same page id this fragment was created with.
     */
    private fun onInfoClicked(view: View) {
        showDialogFragmentFromFragment(
                CompositionInfoFragmentInDialog.newInstance(pageId)
        )
    }

    private fun onFavoriteClicked(view: View) {
        presenter.toggleFavorite()
    }

    companion object {
        /**
         * The only way shown here to give the fragment its pageId; creating the fragment directly
         * leaves pageId unset.
         */
        fun newInstance(pageId: Long): CompositionPageFragment {
            return CompositionPageFragment().apply {
                this.pageId = pageId
            }
        }
    }
}
