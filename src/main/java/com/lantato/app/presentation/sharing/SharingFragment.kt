/*
 * Hosts the sharing screen: a tabbed pager of sharing pages, a search box, and add, filter, sort
 * and search buttons, all driven by a Moxy presenter. onViewCreated wires the click listeners, the
 * search text observer and the pager. User actions are forwarded to the presenter, which calls
 * back into setUiState or the popup methods. Popups receive presenter methods as callbacks, so
 * selections go straight back to the presenter. Moxy obtains the presenter through
 * providePresenter, which takes it from the injected Dagger Lazy.
 */
package com.lantato.app.presentation.sharing

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lantato.app.databinding.FragmentSharingBinding
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.base.extension.showPopupFromFragment
import com.lantato.app.presentation.sharing.dialog.AcceptShareItemFragmentInDialog
import com.lantato.app.presentation.sharing.popup.SharingFilterPopupFragment
import com.lantato.app.presentation.sharing.popup.SharingSortPopupFragment
import com.lantato.core.ext.android.locationOnScreen as locationOnScreenPoint
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.core.ext.android.listeners.SimpleOnPageChangeCallback
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class SharingFragment :
    Hilt_SharingFragment<FragmentSharingBinding>(),
    SharingView {

    companion object {
        fun newInstance() = SharingFragment()
    }

    /**
     * Lazy defers building the presenter until Moxy asks for it in providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<SharingPresenter>

    /**
     * Set by Moxy; every click handler and popup callback goes through it, so being lateinit it
     * throws if read before injection.
     */
    @InjectPresenter
    lateinit var presenter: SharingPresenter

    @ProvidePresenter
    fun providePresenter(): SharingPresenter {
        // Dagger's Lazy returns the same instance on repeated get calls.
        return daggerPresenter.get()
    }

    /**
     * Assigned only in setupViewPager.
     */
    private lateinit var viewPagerAdapter: SharingPageAdapter

    private fun setupAddButtonListener() {
        binding.addButton.setOnClickListener(::onAddButtonClick)
    }

    private fun onAddButtonClick(view: View) {
        showDialogFragmentFromFragment(AcceptShareItemFragmentInDialog.create())
    }

    private fun setupFilterButtonListener() {
        binding.filterButton.setOnClickListener(::onFilterButtonClick)
    }

    private fun onFilterButtonClick(view: View) {
        // The button's screen position is passed so the presenter can open the filter popup at the
        // button, via showSharingFilterPopup.
        presenter.showFilterMenu(view.locationOnScreenPoint)
    }

    private fun setupSearchObserver() {
        binding.closeSearchButton.setOnClickListener(::onCloseSearchClick)
        // Forwards every search text change to the presenter, dropping outdated ones
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            binding.searchBox
                .observeText()
                .collectLatest { text ->
                    presenter.search(text)
                }
        }
    }

    private fun onCloseSearchClick(view: View) {
        // Order: clear the text, leave search mode in the presenter, then dismiss the keyboard.
        binding.searchBox.clearText()
        presenter.hideSearch()
        hideKeyboard()
    }

    private fun setupSearchButtonListener() {
        binding.moreButton.setOnClickListener(::onSearchButtonClick)
    }

    private fun onSearchButtonClick(view: View) {
        presenter.showSearch()
        // Requests editing focus right away so typing can start without another tap.
        binding.searchBox.requestEditFocus()
    }

    private fun setupSortButtonListener() {
        binding.sortButton.setOnClickListener(::onSortButtonClick)
    }

    private fun onSortButtonClick(view: View) {
        presenter.showSortMenu(view.locationOnScreenPoint)
    }

    private fun setupViewPager() {
        // Passing the fragment makes the pages child fragments tied to this fragment's lifecycle.
        viewPagerAdapter = SharingPageAdapter(this)
        with(binding.pager) {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            isUserInputEnabled = true
            adapter = viewPagerAdapter
        }

        // The mediator builds one tab per adapter item and keeps tab selection and pager position
        // in sync. attach needs the pager's adapter, which is why the adapter is set first.
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager
        ) { tab: TabLayout.Tab, position: Int ->
            configureTabTitle(tab, position)
        }.attach()

        // Reports the current tab on every page change, whether it comes from a swipe or a tab
        // tap. Positions map to SharingTab by ordinal, so tab order follows enum order.
        binding.pager.registerOnPageChangeCallback(object : SimpleOnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                presenter.setTab(SharingTab.fromOrdinal(position))
            }
        })
    }

    private fun configureTabTitle(tab: TabLayout.Tab, position: Int) {
        val sharingTab = SharingTab.fromOrdinal(position)
        tab.setText(sharingTab.nameStringRes)
    }

    /**
     * In search mode the tabs, the more button and the add button are hidden, and swiping is
     * locked, so the tab whose search hint is shown cannot change mid-search. Example:
     * isSearchTurned = false on a tab with isAddButtonVisible = false shows the tabs and more
     * button but hides add.
     */
    override fun setUiState(isSearchTurned: Boolean, currentSharingTab: SharingTab) {
        binding.closeSearchButton.isVisible = isSearchTurned
        binding.searchBox.isVisible = isSearchTurned
        binding.searchBox.hint = getString(currentSharingTab.searchStringRes)
        binding.tabLayout.isVisible = !isSearchTurned
        binding.addButton.isVisible = !isSearchTurned && currentSharingTab.isAddButtonVisible
        binding.moreButton.isVisible = !isSearchTurned

        binding.pager.isUserInputEnabled = !isSearchTurned
    }

    override fun showSharingFilterPopup(
        currentFilterTypes: List<SharingFilterType>,
        location: Point
    ) {
        val sharingFilterPopupFragment =
            SharingFilterPopupFragment.createInstance(currentFilterTypes)
        // The selection goes directly to presenter.setFilterTypes.
        sharingFilterPopupFragment.selectionListener = presenter::setFilterTypes
        showPopupFromFragment(sharingFilterPopupFragment, location)
    }

    override fun showSharingSortPopup(
        currentTab: SharingTab,
        currentSortType: SharingSortType,
        location: Point
    ) {
        val sharingSortPopupFragment =
            SharingSortPopupFragment.newInstance(currentTab, currentSortType)
        // The sort choice goes directly to presenter.setSortType.
        sharingSortPopupFragment.onSortSelected = presenter::setSortType
        showPopupFromFragment(sharingSortPopupFragment, location)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSharingBinding {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        return FragmentSharingBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAddButtonListener()
        setupSearchObserver()
        setupSearchButtonListener()
        setupFilterButtonListener()
        setupSortButtonListener()
        setupViewPager()
    }
}
