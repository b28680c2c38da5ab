/*
 * Reads the app's current language and pushes it to the view on first attach and whenever the
 * fragment asks. A selection is marked in the view, recorded as an analytics string and then
 * applied.
 */
package com.lantato.app.presentation.settings.language

import com.lantato.app.presentation.base.BasePresenter
import com.lantato.core.analytics.Analytics
import com.lantato.data.AppLanguage
import com.lantato.data.applyLanguage
import com.lantato.data.getAppLocaleLanguage
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class LanguagePresenter @Inject constructor(
    private val analytics: Analytics,
) : BasePresenter<LanguageView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCurrentLanguage()
    }

    fun selectLanguage(appLanguage: AppLanguage) {
        viewState.setSelectedLanguage(appLanguage)

        analytics.setCustomString(
            name  = "language",
            value = appLanguage.languageTags,
        )

        applyLanguage(appLanguage)
    }

    /**
     * The fragment calls this on each resume, and onFirstViewAttach calls it once.
     */
    fun loadCurrentLanguage() {
        val currentAppLanguage: AppLanguage = getAppLocaleLanguage()

        viewState.setSelectedLanguage(currentAppLanguage)
    }
}
