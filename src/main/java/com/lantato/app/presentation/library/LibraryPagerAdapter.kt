/*
 * Feeds the library pager one fragment per tab of the given mode, with page count and titles read
 * from that mode so position i always means mode.getTabAt(i). The tab's item type and mode pick
 * the fragment. Only list tabs receive the view config.
 */
package com.lantato.app.presentation.library

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.localFile.common.all.AllScoreRecordingFragment
import com.lantato.app.presentation.localFile.setList.container.SetListContainerFragment
import com.lantato.data.ItemType

/**
 * With this behavior only the visible page's fragment is resumed; the other attached pages stay
 * started.
 */
class LibraryPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val mode: LibraryMode,
    private val config: LibraryViewConfig
) : FragmentPagerAdapter(
    fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    override fun getCount(): Int = mode.tabCount

    /**
     * The when covers every LibraryTab value without an else, so adding a tab forces a new branch
     * here.
     */
    override fun getItem(position: Int): BaseFragment {
        return when (mode.getTabAt(position)) {
            LibraryTab.SCORE -> AllScoreRecordingFragment.newInstance(ItemType.SCORE)
            LibraryTab.SETLIST -> SetListContainerFragment.newInstance(ItemType.SCORE, config)
            LibraryTab.RECORDING -> AllScoreRecordingFragment.newInstance(ItemType.RECORDING)
            LibraryTab.PLAYLIST -> SetListContainerFragment.newInstance(ItemType.RECORDING, config)
        }
    }

    override fun getPageTitle(position: Int): String {
        // The title comes from the tab, not the mode, so a tab keeps its title in every mode.
        return context.getString(mode.getTabAt(position).titleRes)
    }
}
