/*
 * Supplies the sharing pager with one page fragment per SharingTab constant, with each position
 * matching that constant's ordinal.
 */
package com.lantato.app.presentation.sharing

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lantato.app.presentation.sharing.accepted.SharingAcceptedPageFragment
import com.lantato.app.presentation.sharing.shared.SharingSharedPageFragment

class SharingPageAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return SharingTab.values().size
    }

    /**
     * The when has no else, so adding a SharingTab constant fails compilation here until it gets a
     * page.
     */
    override fun createFragment(position: Int): Fragment {
        val tab = SharingTab.fromOrdinal(position)
        return when (tab) {
            SharingTab.SHARED -> {
                SharingSharedPageFragment.newInstance()
            }
            SharingTab.ACCEPTED -> {
                SharingAcceptedPageFragment.newInstance()
            }
        }
    }
}
