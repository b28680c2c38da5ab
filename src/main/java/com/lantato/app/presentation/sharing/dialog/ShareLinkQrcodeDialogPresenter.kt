/*
 * Presents a dialog that shows one share as a QR code with its title and access key, and lets the
 * user share the link, share the QR image as a file, or refresh the share. doNothing observes the
 * share on the IO dispatcher and caches each emitted share and its bitmap, then switches to Main
 * for view updates. shareLink, shareQrcodeImage and refreshShareDisplay read that cache, so they
 * do nothing until the first emission arrives.
 */
package com.lantato.app.presentation.sharing.dialog

import android.content.Context
import android.graphics.Bitmap
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.lantato.app.R
import com.lantato.app.domain.CurrentServerInteractor
import com.lantato.app.domain.QrcodeInteractor
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.core.barcode.encode.BarcodeEncoder
import com.lantato.core.ext.android.contextColor
import com.lantato.data.db.Share
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import moxy.InjectViewState

@InjectViewState
class ShareLinkQrcodeDialogPresenter @Inject constructor(
    @ActivityContext private val context: Context,
    private val sharingInteractor: SharingInteractor,
    private val qrcodeInteractor: QrcodeInteractor,
    private val currentServerInteractor: CurrentServerInteractor,
) : BasePresenter<ShareLinkQrcodeDialogView>() {
    /**
     * Must be set before doNothing runs; the default -1 makes doNothing dismiss all popups instead
     * of observing.
     */
    var shareId: Long = -1

    private var share: Share? = null

    private var qrBitmap: Bitmap? = null

    override suspend fun doNothing() {
        super.doNothing()

        if (shareId == -1L) {
            viewState.dismissAllPopups()
        } else {
            launch(Dispatchers.IO) {
                sharingInteractor.observeShare(shareId).collect { share ->
                    this@ShareLinkQrcodeDialogPresenter.share = share

                    // The title changes only when the share has a shareable that yields a label;
                    // otherwise the previous title stays.
                    share.shareable?.getShareLabel(context)?.let {
                        withContext(Dispatchers.Main) { viewState.setTitleText(it) }
                    }

                    // The encoded text is the accepted URL for the currently selected server, so
                    // each emission re-reads the selected server.
                    val newBitmap = BarcodeEncoder.encodeBitmap(
                        share.getAcceptedUrl(currentServerInteractor.getSelectedServer()),
                        SHARE_QRCODE_SIZE_PX,
                        errorCorrection = ErrorCorrectionLevel.M,
                        setColor = context.contextColor(R.color.lantato_dark_blue),
                    )
                    // Every emission encodes a new bitmap; the previous one may still be shown or
                    // being saved, so it is left to the garbage collector instead of recycled.
                    qrBitmap = newBitmap

                    withContext(Dispatchers.Main) {
                        viewState.setQrcodeImage(newBitmap)
                        viewState.setAccessKeyText(share.accessKey)
                    }
                }
            }
        }
    }

    fun refreshShareDisplay() {
        // Returns silently until the observer has cached a share.
        val share = share ?: return

        launch {
            viewState.setLoading(true)
            try {
                // Throws if the cached share has a null shareId.
                sharingInteractor.updateShareDisplay(share.shareId!!)
            } finally {
                viewState.setLoading(false)
            }
        }
    }

    fun shareLink() {
        share?.let {
            viewState.shareText(
                it.getAcceptedUrl(currentServerInteractor.getSelectedServer()),
                it.accessKey
            )
        }
    }

    fun shareQrcodeImage() {
        val share = share ?: return
        // The image is saved under the access key, and the view gets the file named
        // "<accessKey>.png".
        val bitmap = qrBitmap ?: return
        launch {
            val file = qrcodeInteractor.saveBitmap(bitmap, share.accessKey)
            viewState.shareFile(file, "${share.accessKey}.png")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the latest bitmap is recycled; earlier ones are left to the garbage collector.
        qrBitmap?.recycle()
    }

    companion object {
        private const val SHARE_QRCODE_SIZE_PX = 512
    }
}
