/*
 * Global on/off switches read across the app, with the PDF viewer's switches grouped under Pdf.
 * Each flag is a mutable JvmField, so Java sees it as a plain static field. @Keep stops shrinking
 * tools from removing or renaming it, so each flag can be reached by its name. Flags starting with
 * "disable" or "ignore" switch behavior off when true.
 */
package com.lantato.core

import androidx.annotation.Keep

object FeatureFlags {

    @Keep
    @JvmField
    var inputLoggingEnabled = false

    @Keep
    @JvmField
    var loggingEnabled = false

    @Keep
    @JvmField
    var loggingMeasuresEnabled = false

    @Keep
    @JvmField
    var logDownloadQueue = false

    @Keep
    @JvmField
    var logSyncStatus = false

    @Keep
    @JvmField
    var ignoreSyncIssues = false

    @Keep
    @JvmField
    var showDownloadNotificationInfo = false

    @Keep
    @JvmField
    var enableSharing = false

    @Keep
    @JvmField
    var enableSharingDebugMode = false

    @Keep
    @JvmField
    var enableOmniSearchDebugMode = false

    @Keep
    @JvmField
    var disableDontGroupExistingFolders = false

    /**
     * Among the top-level flags, only allowLibraryMode, enableSelectMultiple and
     * disableSyncStatusIcons start as true.
     */
    @Keep
    @JvmField
    var allowLibraryMode = true

    @Keep
    @JvmField
    var enableSelectMultiple = true

    @Keep
    @JvmField
    var disableSyncStatusIcons = true

    @Keep
    @JvmField
    var disablePdfFloatingBar = false

    @Keep
    @JvmField
    var showDebugNotifications = false

    /**
     * Every PDF flag starts as false except enableEraserShapeType.
     */
    object Pdf {
        @Keep
        @JvmField
        var debugPdfRendering = false

        @Keep
        @JvmField
        var debugAnnotationRendering = false

        @Keep
        @JvmField
        var longPageFlippingAnimations = false

        @Keep
        @JvmField
        var dumpBitmapCache = false

        @Keep
        @JvmField
        var disableSteppedZoomOut = false

        @Keep
        @JvmField
        var enableDebugLayer = false

        @Keep
        @JvmField
        var editPagesDebugEnabled = false

        @Keep
        @JvmField
        var enableEraserShapeType = true

    }
}
