/*
 * Supplies the tab pages and their titles, one per FavoritesTab entry, using each entry's ordinal
 * as its page position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is
 * resumed.
 */
package com.lantato.app.presentation.lantato.favorites.all.container

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.lantato.favorites.all.composer.FavoriteComposersFragment
import com.lantato.app.presentation.lantato.favorites.all.work.FavoriteWorksFragment

class AllFavoritesViewPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Adding an enum entry raises this count, so getItem also needs a matching branch or it will
     * throw.
     */
    override fun getCount(): Int = FavoritesTab.values().size

    override fun getItem(position: Int): BaseFragment {
        return when (position) {
            // The pager calls getItem only when it needs to create a page. For example, position 1
            // matches WORKS.ordinal and yields FavoriteWorksFragment.
            FavoritesTab.COMPOSERS.ordinal -> FavoriteComposersFragment.newInstance()
            FavoritesTab.WORKS.ordinal -> FavoriteWorksFragment.newInstance()
            else -> throw IllegalArgumentException("Position can not be $position")
        }
    }

    override fun getPageTitle(position: Int): String {
        // The title is looked up by position in the enum.
        return context.getString(FavoritesTab.values()[position].getTitleRes())
    }
}
