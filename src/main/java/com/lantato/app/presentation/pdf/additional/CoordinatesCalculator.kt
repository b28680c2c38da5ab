/*
 * Derives all geometry in a shared Coordinates object from a page's size, crop, zoom and rotation.
 * attachContext must run first so that configure can read the display size. configure then sets
 * the scalar fields, computes a padded content area and rebuilds bounds, side rects and matrices
 * in that order. applyRotation reruns only the matrix and bounds steps for a new angle.
 */
package com.lantato.app.presentation.pdf.additional

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.Size
import android.util.SizeF
import com.lantato.core.docview.DocView
import com.lantato.core.docview.Page

class CoordinatesCalculator constructor(val coordinates: Coordinates) {

    private var context: Context? = null

    /**
     * Places the padded content so the page's top-left is at the origin, then takes the bounding
     * box after rotating about the page centre and subtracting the crop origin, as storeToScreen
     * does.
     */
    private fun updateBounds() {
        val cl = coordinates

        val size = cl.pageSize
        val crop = cl.cropRect
        val offset = cl.offset

        val pageRect = PointF(-offset.x, -offset.y)
        cl.fullRect = RectF(
            pageRect.x,
            pageRect.y,
            pageRect.x + cl.contentSize.width,
            pageRect.y + cl.contentSize.height,

            )

        val m = Matrix()
        m.postRotate(
            cl.rotation,
            size.width / 2f,
            size.height / 2f
        )
        m.postTranslate(-crop.left, -crop.top)
        m.mapRect(cl.fullRect)
    }

    private fun updateSideRects(width: Float, height: Float) {
        val cl = coordinates
        val crop = cl.cropRect

        // Fits the crop into half the width and the full height, so the crop needs nonzero width
        // and height. Example: width 1000, height 800, crop 600x800, zoom 1 give scaleX 0.833,
        // scaleY 1, scale 0.833.
        val scaleX = (width / 2f) / crop.width()
        val scaleY = height / crop.height()
        val scale = minOf(scaleX, scaleY) * cl.zoom

        // Free horizontal space per side, in page units: here (500 - 500) / 2 / 0.833 = 0. It
        // turns negative once zoom pushes the crop past the half-width.
        val paddingX = (width / 2f - crop.width() * scale) / 2f / scale

        cl.rightRect.set(cl.fullRect)
        // The right rect drops what lies left of the padded crop start, the left rect what lies
        // right of its end.
        cl.rightRect.left = maxOf(cl.fullRect.left, 0f - paddingX)

        cl.leftRect.set(cl.fullRect)
        cl.leftRect.right = minOf(cl.fullRect.right, crop.width() + paddingX)
    }

    private fun updateMatrices() {
        updateStoreMatrices()
        updatePageMatrices()
    }

    private fun updateStoreMatrices() {
        val cl = coordinates

        val pageSize = cl.pageSize
        val crop = cl.cropRect

        val offset = cl.offset

        // store ➞ screen
        val toScreen = cl.storeToScreen
        toScreen.reset()
        // Store points are fractions of the content area. With content 1000x1200, offset (200,200)
        // and page 600x800, (0.5,0.5) becomes (500,600), then the page centre (300,400), which
        // rotation leaves in place.
        toScreen.postScale(cl.contentSize.width, cl.contentSize.height)
        toScreen.postTranslate(-offset.x, -offset.y)
        toScreen.postRotate(
            cl.rotation,
            pageSize.width / 2f,
            pageSize.height / 2f
        )
        toScreen.postTranslate(-crop.left, -crop.top)

        cl.storeToScreen.invert(cl.screenToStore)

        // jump ➞ screen
        val jumpToScreen = cl.jumpToScreen
        jumpToScreen.reset()
        // Jump points are fractions of the page itself, with no content offset.
        jumpToScreen.postScale(pageSize.width, pageSize.height)
        jumpToScreen.postRotate(
            cl.rotation,
            pageSize.width / 2f,
            pageSize.height / 2f,
        )
        jumpToScreen.postTranslate(-crop.left, -crop.top)

        cl.jumpToScreen.invert(cl.screenToJump)
    }

    private fun updatePageMatrices() {
        val cl = coordinates

        val pageSize = cl.pageSize
        val crop = cl.cropRect

        // page ➞ screen
        val toScreen = cl.pageToScreen
        toScreen.reset()
        // Both axes scale by page width: on a 600x800 page, (0.5,0.5) maps to (300,300) and the
        // bottom edge is at y ≈ 1.333.
        toScreen.postScale(pageSize.width, pageSize.width)
        toScreen.postRotate(
            cl.rotation,
            pageSize.width / 2f,
            pageSize.height / 2f,
        )
        toScreen.postTranslate(-crop.left, -crop.top)

        cl.pageToScreen.invert(cl.screenToPage)

        // jump page ➞ screen
        val jumpPageToScreen = cl.jumpPageToScreen
        jumpPageToScreen.reset()
        jumpPageToScreen.postScale(pageSize.width, pageSize.width)
        jumpPageToScreen.postRotate(
            cl.rotation,
            pageSize.width / 2f,
            pageSize.height / 2f,
        )
        jumpPageToScreen.postTranslate(-crop.left, -crop.top)

        cl.jumpPageToScreen.invert(cl.screenToJumpPage)
    }

    fun attachContext(context: Context) {
        this.context = context

        val cl = coordinates
        cl.context = context

        // Takes the whole display's pixel size, not the view's; without this call viewSize stays
        // 0x0 and configure yields scale 0.
        val display = context.resources
        cl.viewSize = Size(
            display.displayMetrics.widthPixels,
            display.displayMetrics.heightPixels
        )
    }

    fun configure(
        pageSize: SizeF,
        pageCropRect: RectF,
        scale: Float,
        rotation: Float,
        width: Float,
        height: Float
    ) {
        val cl = coordinates

        val displaySize = cl.viewSize
        val viewSize = SizeF(displaySize.width.toFloat(), displaySize.height.toFloat())
        val preScale = SizeF(
            viewSize.width / pageSize.width,
            viewSize.height / pageSize.height
        )
        // A 1080x1920 display and a 600x800 page give (1.8 + 2.4) / 2 = 2.1.
        cl.scale = (preScale.width + preScale.height) / 2f
        // Widens pages narrower than three quarters of their height: 500x800 gets 600, while
        // 600x800 and 800x600 keep their width.
        cl.baseWidth = maxOf(pageSize.width, pageSize.height * 0.75f).toInt()

        // the content area is wider than the page to leave room on both sides
        val contentWidth = cl.baseWidth * 1.6666666f
        val offsetX = (contentWidth - pageSize.width) / 2f
        // For 500x800: contentWidth ≈ 1000, offsetX 250, offsetY 250 - 50 = 200, contentHeight
        // 1200.
        val offsetY = offsetX - (cl.baseWidth - pageSize.width) / 2f
        val contentHeight = pageSize.height + 2f * offsetY

        cl.pageSize = pageSize
        cl.zoom = scale
        cl.rotation = rotation
        cl.cropRect = pageCropRect
        cl.offset = PointF(offsetX, offsetY)
        cl.contentSize = SizeF(contentWidth, contentHeight)

        updateBounds()
        // Must follow updateBounds, since it reads the new fullRect.
        updateSideRects(width, height)
        updateMatrices()
    }

    fun configureFromPage(page: Page, width: Float, height: Float) {
        configure(page.size, page.bounds, page.scale, page.rotation, width, height)
    }

    fun configureFromView(page: Page, docView: DocView) {
        configureFromPage(page, docView.width.toFloat(), docView.height.toFloat())
    }

    fun applyRotation(rotation: Float){
        val cl = coordinates

        cl.rotation = rotation

        // Side rects are not rebuilt here and keep their values from the last configure.
        updateMatrices()
        updateBounds()
    }

    companion object
}
