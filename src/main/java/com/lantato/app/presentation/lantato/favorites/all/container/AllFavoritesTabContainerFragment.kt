/*
 * Shows favorite composers and favorite works as two swipeable tabs, and forwards button presses
 * and tab changes to a presenter that drives the view back through the view interface. Moxy
 * obtains the presenter from createPresenter, which takes it from a Hilt-injected Lazy. Sorting
 * takes two steps: the showXSortPopup calls display a popup fragment at a screen point, and the
 * updateXSortPopup calls then find that popup by its tag and attach a callback that reports the
 * chosen sort to the presenter. Detail pages, navigation and search open in the parent fragment's
 * container and are added to the back stack.
 */
package com.lantato.app.presentation.lantato.favorites.all.container

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.closePopupViewFromFragment
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.base.extension.showPopupFromFragment
import com.lantato.app.presentation.base.extension.withFragmentByTagFromFragment
import com.lantato.app.presentation.lantato.favorites.all.container.sort.FavoriteComposerSortPopupFragment
import com.lantato.app.presentation.lantato.favorites.all.container.sort.FavoriteWorkSortPopupFragment
import com.lantato.app.presentation.lantato.favorites.all.search.AllFavoritesSearchFragment
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostFragment
import com.lantato.core.ext.android.locationOnScreen as locationOnScreenPoint
import com.lantato.data.entity.SortType
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_all_favorites_tab_container.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import androidx.viewpager.widget.ViewPager

@AndroidEntryPoint
class AllFavoritesTabContainerFragment : Hilt_AllFavoritesTabContainerFragment(), AllFavoritesTabContainerView {

    companion object {

        private const val TAG_COMPOSER_SORT = "FavoriteComposerSortPopupFragment"
        private const val TAG_WORK_SORT = "FavoriteWorkSortPopupFragment"

        fun newInstance(): AllFavoritesTabContainerFragment =
            AllFavoritesTabContainerFragment()
    }

    /**
     * Lazy means the presenter is built only when get() is first called, which happens inside
     * createPresenter.
     */
    @Inject
    lateinit var daggerTabContainerPresenter: Lazy<AllFavoritesTabContainerPresenter>

    /**
     * Moxy fills this field with the instance returned by the ProvidePresenter method, not with
     * the injected Lazy directly.
     */
    @InjectPresenter
    lateinit var presenter: AllFavoritesTabContainerPresenter

    override fun getLayoutResId() = R.layout.fragment_all_favorites_tab_container

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A safe call is used here, so if the layout has no back button, no listener is set.
        backButton?.setOnClickListener(::onBackButtonClick)
        sortImageView.setOnClickListener(::onSortButtonClick)
        searchImageView.setOnClickListener(::onSearchButtonClick)
        setupViewPager()
    }

    @ProvidePresenter
    fun createPresenter(): AllFavoritesTabContainerPresenter {
        return daggerTabContainerPresenter.get()
    }

    override fun openComposerPage(id: Long) {
        openChildFragment(LantatoNavigationHostFragment.Factory.createComposer(id))
    }

    override fun openCompositionPage(id: Long) {
        openChildFragment(LantatoNavigationHostFragment.Factory.createComposition(id))
    }

    override fun showComposersSortPopup(location: Point, sortType: SortType) {
        // The new popup starts with the presenter's current sort type already selected before it
        // is shown at the given location.
        FavoriteComposerSortPopupFragment().apply { setSortType(sortType) }
            .also { showPopupFromFragment(it, location) }
    }

    override fun showWorksSortPopup(location: Point, sortType: SortType) {
        FavoriteWorkSortPopupFragment().apply { setSortType(sortType) }
            .also { showPopupFromFragment(it, location) }
    }

    private fun openComposerSortPopup(sortType: SortType) {
        // Any popup already anchored to the sort icon is closed before the composer popup is
        // looked up by its tag and configured.
        closePopupViewFromFragment(sortImageView)
        withFragmentByTagFromFragment<FavoriteComposerSortPopupFragment>(TAG_COMPOSER_SORT) {
            // When a new sort is picked, it goes to the presenter first, and then every dialog is
            // dismissed.
            it.setOnSortChanged { changedSortType ->
                presenter.sortComposers(changedSortType)
                dismissAllDialogs()
            }
            it.setSortType(sortType)
        }
    }

    private fun openWorkSortPopup(sortType: SortType) {
        // This mirrors openComposerSortPopup but uses the works tag and calls presenter.sortWorks.
        closePopupViewFromFragment(sortImageView)
        withFragmentByTagFromFragment<FavoriteWorkSortPopupFragment>(TAG_WORK_SORT) {
            it.setOnSortChanged { changedSortType ->
                presenter.sortWorks(changedSortType)
                dismissAllDialogs()
            }
            it.setSortType(sortType)
        }
    }

    override fun showDeleteAllComposersDialog() {
        // Only the positive button acts, by calling presenter.refreshComposers. The AlertDialog
        // closes by itself when either button is pressed.
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(R.string.delete_all_favorite_composers)
            .setPositiveButton(R.string.delete) { di, i ->
                onDeleteAllComposersConfirmed(di, i)
            }
            .setNegativeButton(R.string.cancel) { di, i ->
                onDeleteAllComposersCancelled(di, i)
            }
            .show()
    }

    override fun showDeleteAllWorksDialog() {
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(R.string.delete_all_favorite_works)
            .setPositiveButton(R.string.delete) { di, i ->
                onDeleteAllWorksConfirmed(di, i)
            }
            .setNegativeButton(R.string.cancel) { di, i ->
                onDeleteAllWorksCancelled(di, i)
            }
            .show()
    }

    override fun updateWorksSortPopup(sortType: SortType) {
        // Posting to the sort icon's queue moves the popup lookup to a later main-thread pass,
        // after the presenter's call returns.
        sortImageView.post {
            openWorkSortPopup(sortType)
        }
    }

    override fun updateComposersSortPopup(sortType: SortType) {
        sortImageView.post {
            openComposerSortPopup(sortType)
        }
    }

    override fun setActionButtonsEnabled(enabled: Boolean) {
        // Only the sort icon is toggled; the back and search buttons stay enabled.
        sortImageView.isEnabled = enabled
    }

    override fun openNavigation() {
        openChildFragment(LantatoNavigationHostFragment.Factory.createDefault())
    }

    override fun closeView() {
        // This delegates to the host activity's back handling. If the fragment is detached,
        // nothing happens.
        activity?.onBackPressed()
    }

    private fun onBackButtonClick(view: View) {
        closeView()
    }

    private fun onSortButtonClick(view: View) {
        // The presenter gets the sort icon's on-screen Point, which is the same kind of value the
        // showXSortPopup methods use as the popup location.
        presenter.showSortMenu(sortImageView.locationOnScreenPoint)
    }

    private fun onSearchButtonClick(view: View) {
        openSearch()
    }

    private fun openSearch() {
        openChildFragment(AllFavoritesSearchFragment())
    }

    private fun onDeleteAllComposersConfirmed(di: DialogInterface, i: Int) {
        presenter.refreshComposers()
    }

    /**
     * This is left empty because dismissing the dialog is all that cancelling does.
     */
    private fun onDeleteAllComposersCancelled(di: DialogInterface, i: Int) {

    }

    private fun onDeleteAllWorksConfirmed(di: DialogInterface, i: Int) {
        presenter.refreshWorks()
    }

    private fun onDeleteAllWorksCancelled(di: DialogInterface, i: Int) {

    }

    private fun openChildFragment(fragment: BaseFragment) {
        // The page goes into the parent fragment's fragmentContainer with addToBackStack, so back
        // returns to these tabs. If there is no parent fragment, nothing opens.
        parentFragment?.runFragmentActions(FragmentAction(R.id.fragmentContainer, fragment, addToBackStack = true))
    }

    private fun setupViewPager() {
        // Using childFragmentManager makes this fragment the owner of the tab pages.
        val adapter = AllFavoritesViewPagerAdapter(requireContext(), childFragmentManager)
        viewPager.adapter = adapter
        // The tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {
                // The position equals a FavoritesTab ordinal: 0 for composers, 1 for works.
                // ViewPager does not report the first page it shows here, only later changes.
                presenter.selectTab(position)
            }
        })
    }
}
