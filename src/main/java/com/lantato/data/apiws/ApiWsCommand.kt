/*
 * Holds the command names that go in every request's command field, grouped by a prefix before the
 * first dot. Each constant is the command of one request class in this package.
 */
package com.lantato.data.apiws

object ApiWsCommand {

    /**
     * Constants are compile-time values, so request classes inline these strings.
     */
    const val USER_INFO = "user.info"
    const val USER_EDIT = "user.edit"
    const val USER_LOGIN = "user.login"
    const val USER_LOGIN_SOCIAL = "user.login.social"
    const val USER_LOGOUT = "user.logout"

    const val SYNC_TIME = "sync.time"
    const val SYNC_GET = "sync.get"
    const val SYNC_PUT = "sync.put"
    const val SYNC_PDF_RATIOS = "sync.pdfratios"

    const val SHARE_ACCEPT = "share.accept"
    const val SHARE_LIST = "share.list"
    const val SHARE_SHARE = "share.share"
    const val SHARE_UPDATE = "share.update"
    const val SHARE_UPDATE_ACCEPT = "share.updateaccept"

    const val SUBSCR_GOOGLE_APP = "subscr.google.app"
}
