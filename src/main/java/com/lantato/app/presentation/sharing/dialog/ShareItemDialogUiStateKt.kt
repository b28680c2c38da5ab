package com.lantato.app.presentation.sharing.dialog

import com.lantato.app.R
import com.lantato.data.db.sharing.ShareAnnotationsMode

/**
 * View ID that corresponds to this annotations mode.
 */
val ShareAnnotationsMode.viewId: Int get() {
    // An exhaustive when, so adding an annotations mode fails to compile until it is mapped.
    return when (this) {
        ShareAnnotationsMode.LIVE -> R.id.live
        ShareAnnotationsMode.FROZEN -> R.id.frozen
        ShareAnnotationsMode.NONE -> R.id.none
    }
}
