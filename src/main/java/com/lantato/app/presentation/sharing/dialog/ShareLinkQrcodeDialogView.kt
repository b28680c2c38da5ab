/*
 * Declares the share-link QR code dialog view. Through the class-level @AddToEndSingle, title,
 * image and access-key calls are kept and replayed with their latest values, while the three
 * @OneExecution share and close calls run once.
 */
package com.lantato.app.presentation.sharing.dialog

import android.graphics.Bitmap
import com.lantato.app.presentation.base.BaseView
import java.io.File
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface ShareLinkQrcodeDialogView : BaseView {

    fun setTitleText(title: String)
    fun setQrcodeImage(image: Bitmap)
    fun setAccessKeyText(accessKey: String)

    @OneExecution
    fun shareText(text: String, subject: String)

    @OneExecution
    fun shareFile(file: File, mimeType: String)

    @OneExecution
    fun closeDialog()
}
