/*
 * Loads the genres once, on the first view attach, sends them to the view and preselects the genre
 * whose id equals genreId, if any. selectedGenre remembers the current choice so that repeat
 * selections are skipped unless forced. Filtering is passed straight to the view.
 */
package com.lantato.app.presentation.lantato.byworktype

import com.lantato.app.domain.LantatoInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.db.Genre
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class LantatoByWorkTypePresenter @Inject constructor(
    private val lantatoInteractor: LantatoInteractor,
    private val appSchedulers: AppSchedulers
) : BasePresenter<LantatoByWorkTypeView>() {

    private var selectedGenre: Genre? = null
    var genreId: Long = -777

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeSingle(
            single = lantatoInteractor.getGenres().observeOn(appSchedulers.mainThread),
            onSuccess = { genres ->
                viewState.setWorksList(genres)
                val initGenreId = genres.find { it.id == genreId }
                if (initGenreId != null) {
                    // Preselecting only highlights the genre; it does not call showWorksByType.
                    selectedGenre = initGenreId
                    viewState.setSelected(initGenreId)
                }
            }
        )
    }

    fun filterGenres(filter: String) {
        viewState.filterWorks(filter)
    }

    fun selectGenre(genre: Genre, force: Boolean) {
        // With genre 5 selected, tapping 5 again does nothing unless force is true; tapping 7
        // selects and shows it.
        if (selectedGenre?.id != genre.id || force) {
            selectedGenre = genre
            viewState.setSelected(genre)
            viewState.showWorksByType(genre)
        }
    }
}
