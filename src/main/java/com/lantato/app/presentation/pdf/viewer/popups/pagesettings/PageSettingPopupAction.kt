package com.lantato.app.presentation.pdf.viewer.popups.pagesettings

/** Actions of the page-settings popup. */
enum class PageSettingPopupAction {
    /**
     * One value per page setting the popup reports as changed.
     */
    MODE_UPDATED,
    ANIMATION_UPDATED,
    SHOW_PAGE_NUMBERS_CHANGED
}
