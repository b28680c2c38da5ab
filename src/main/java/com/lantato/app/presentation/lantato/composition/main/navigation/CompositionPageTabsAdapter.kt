/*
 * Supplies a fragment pager with titles and fragments from a tab list that updateTabs swaps in.
 * Only the current fragment is resumed.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CompositionPageTabsAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var tabs: ArrayList<CompositionNavigationTab> = arrayListOf()

    fun updateTabs(compositionNavigationTabs: ArrayList<CompositionNavigationTab>) {
        // Stores the caller's list itself, then notifies the pager to rebuild its pages.
        tabs = compositionNavigationTabs
        notifyDataSetChanged()
    }

    override fun getCount() = tabs.size

    override fun getPageTitle(position: Int) = tabs[position].title

    /**
     * Returns the fragment the caller put in the tab, rather than creating a new one.
     */
    override fun getItem(position: Int) = tabs[position].fragment


    class CompositionNavigationTab(val title: String, val fragment: Fragment)
}
