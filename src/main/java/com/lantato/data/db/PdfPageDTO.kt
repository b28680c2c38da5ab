/*
 * Holds the editable state of one PDF page: its place in the order, whether it is shown, and its
 * image adjustments (autocorrect, monochrome, zoom, rotation and crop). The secondary constructor
 * loads the adjustments from a stored PageSetting. toPageSetting writes back only the values that
 * differ from the defaults, so an untouched page stores nothing. reset returns everything to the
 * defaults. copy, equals, hashCode and toString are written by hand so that cropRect, an array, is
 * compared, hashed and printed by content.
 */
package com.lantato.data.db

import android.util.SizeF
import com.lantato.core.ZoomLevel
import com.lantato.core.ext.common.normalizeRotation

class PdfPageDTO(
    val originalPosition: Int,
    var reorderedPosition: Int,
    var isVisible: Boolean,
    val previewFilePath: String,
    val parentLocalFile: LocalFile,
    val pageSize: SizeF,
    var isAutocorrected: Boolean,
    var isMonochrome: Boolean,
    var zoomLevel: ZoomLevel,
    var rotation: Float,
    var cropRect: FloatArray,
) {
    /**
     * Converts the stored zoom percent into a ZoomLevel and normalizes the stored rotation, then
     * passes everything to the primary constructor.
     */
    constructor(
        originalPosition: Int,
        reorderedPosition: Int,
        isVisible: Boolean,
        previewFilePath: String,
        parentLocalFile: LocalFile,
        pageSize: SizeF,
        pageSetting: PageSetting,
    ) : this(
        originalPosition,
        reorderedPosition,
        isVisible,
        previewFilePath,
        parentLocalFile,
        pageSize,
        isAutocorrected = pageSetting.isAutocorrected,
        isMonochrome = pageSetting.isMonochrome,
        zoomLevel = ZoomLevel.ofPercent(pageSetting.zoomOrDefault),
        rotation = normalizeRotation(pageSetting.rotationOrDefault),
        cropRect = pageSetting.cropRectOrDefault,
    )

    /**
     * Declared in the body, so copy, equals, hashCode and toString ignore it and a copy starts at
     * false; reset sets it back to false.
     */
    var isModified = false

    fun reset() {
        reorderedPosition = originalPosition
        isVisible = true
        isAutocorrected = false
        isMonochrome = false
        zoomLevel = ZoomLevel.default
        rotation = normalizeRotation(0f)
        // Takes a fresh copy so later in-place edits to this page's crop never change the shared
        // default array.
        cropRect = PageSetting.defaultCropRect.copyOf()
        isModified = false
    }

    /**
     * Sets only non-default values: false flags, zoom 100, a rotation equal to normalized 0 and
     * the default crop are left unset. For example, a page at zoom 150 with nothing else changed
     * yields a setting that holds only zoom = 150.
     */
    fun toPageSetting(): PageSetting {
        val settings = PageSetting()

        if (isAutocorrected) {
            settings.autocorrected = isAutocorrected
        }

        if (isMonochrome) {
            settings.monochrome = isMonochrome
        }

        if (zoomLevel.percent != 100) {
            settings.zoom = zoomLevel.percent
        }

        if (rotation != normalizeRotation(0f)) {
            settings.rotation = normalizeRotation(rotation)
        }

        if (!cropRect.contentEquals(PageSetting.defaultCropRect)) {
            // The array is stored by reference, so later edits to cropRect also show up in the
            // returned setting.
            settings.cropRect = cropRect
        }

        return settings
    }

    fun copy(
        originalPosition: Int = this.originalPosition,
        reorderedPosition: Int = this.reorderedPosition,
        isVisible: Boolean = this.isVisible,
        previewFilePath: String = this.previewFilePath,
        parentLocalFile: LocalFile = this.parentLocalFile,
        pageSize: SizeF = this.pageSize,
        isAutocorrected: Boolean = this.isAutocorrected,
        isMonochrome: Boolean = this.isMonochrome,
        zoomLevel: ZoomLevel = this.zoomLevel,
        rotation: Float = this.rotation,
        cropRect: FloatArray = this.cropRect,
    ): PdfPageDTO {
        // cropRect defaults to the same array instance, so a copy and its source share it until
        // one of them is given a new array.
        return PdfPageDTO(
            originalPosition,
            reorderedPosition,
            isVisible,
            previewFilePath,
            parentLocalFile,
            pageSize,
            isAutocorrected,
            isMonochrome,
            zoomLevel,
            rotation,
            cropRect,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdfPageDTO) return false

        if (originalPosition != other.originalPosition) return false
        if (reorderedPosition != other.reorderedPosition) return false
        if (isVisible != other.isVisible) return false
        if (previewFilePath != other.previewFilePath) return false
        if (parentLocalFile != other.parentLocalFile) return false
        if (pageSize != other.pageSize) return false
        if (isAutocorrected != other.isAutocorrected) return false
        if (isMonochrome != other.isMonochrome) return false
        if (zoomLevel != other.zoomLevel) return false
        // compareTo treats NaN as equal to itself and 0.0 as different from -0.0, which matches
        // rotation.hashCode.
        if (rotation.compareTo(other.rotation) != 0) return false
        if (!cropRect.contentEquals(other.cropRect)) return false

        return true
    }

    /**
     * Hashes exactly the fields that equals compares, with the array by content, so equal pages
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = originalPosition
        result = 31 * result + reorderedPosition
        result = 31 * result + (if (isVisible) 1 else 0)
        result = 31 * result + previewFilePath.hashCode()
        result = 31 * result + parentLocalFile.hashCode()
        result = 31 * result + pageSize.hashCode()
        result = 31 * result + (if (isAutocorrected) 1 else 0)
        result = 31 * result + (if (isMonochrome) 1 else 0)
        result = 31 * result + zoomLevel.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + cropRect.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "PdfPageDTO(originalPosition=$originalPosition, reorderedPosition=$reorderedPosition, " +
            "isVisible=$isVisible, previewFilePath=$previewFilePath, parentLocalFile=$parentLocalFile, " +
            "pageSize=$pageSize, isAutocorrected=$isAutocorrected, isMonochrome=$isMonochrome, " +
            "zoomLevel=$zoomLevel, rotation=$rotation, cropRect=${cropRect.contentToString()})"
    }
}
