/*
 * Declares the commands a presenter sends to the omni search screen: refreshing section state,
 * opening a browser search dialog, navigating to person, genre, nationality, period, work or
 * filter pages, and showing more-options popups. It extends BaseView and FileListOpenerView, so
 * the screen also takes their commands.
 */
package com.lantato.app.presentation.omnisearch

import android.graphics.Point
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.data.db.Bookmark
import com.lantato.data.db.Genre
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.Nationality
import com.lantato.data.db.Person
import com.lantato.data.db.SetList
import com.lantato.data.db.TimePeriod
import com.lantato.data.db.advancedfilter.AdvancedFilter
import com.lantato.data.db.advancedfilter.NewInstrument
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * With Moxy's OneExecutionStateStrategy on the interface, each command runs once on the attached
 * view and is not replayed when the view is recreated.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface OmniSearchView : BaseView, FileListOpenerView {

    fun updateSectionState(state: OmniSearchSectionState)
    fun showSearchBrowserDialog(query: String)
    fun showAdvancedFilterPage(filter: AdvancedFilter)
    fun showAdvancedFilterByChamberGroupPage(instrument: NewInstrument)
    fun showPersonPage(person: Person)
    fun showWorkTypePage(genre: Genre)
    fun showNationalityPage(nationality: Nationality)
    fun showTimePeriodPage(period: TimePeriod);
    fun showWorkPage(page: LantatoPage)
    /**
     * Each popup command takes a Point at which the screen positions the popup.
     */
    fun showMoreOptionsPopup(point: Point)
    fun showLocalFileMoreOptionsPopup(fileId: Long, point: Point)
    fun showBookmarkMoreOptionsPopup(bookmark: Bookmark, point: Point)
    fun showSetListMoreOptionsPopup(setList: SetList, point: Point)
    fun showAllFavoritesPage()
}
