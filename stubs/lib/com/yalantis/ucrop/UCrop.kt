// Stand-in for uCrop: getIntent opens UCropActivity, which crops the image to the chosen aspect ratio
// (centred, no user step), scales it into the maximum size and writes it to the output Uri.
// The toolbar, colour, layer and gesture options only style the real crop screen, so they are not kept.
package com.yalantis.ucrop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.yalantis.ucrop.model.AspectRatio

class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private var options = Bundle()

    fun withOptions(options: Options) = apply { this.options = options.bundle }

    fun getIntent(context: Context): Intent = Intent(context, UCropActivity::class.java)
        .putExtras(options)
        .putExtra(EXTRA_INPUT_URI, source)
        .putExtra(EXTRA_OUTPUT_URI, destination)

    class Options {
        internal val bundle = Bundle()

        fun setToolbarColor(color: Int) {}

        fun setStatusBarColor(color: Int) {}

        fun setToolbarTitle(title: String?) {}

        fun setCircleDimmedLayer(circle: Boolean) {}

        fun setHideBottomControls(hide: Boolean) {}

        fun setFreeStyleCropEnabled(enabled: Boolean) {}

        fun setDimmedLayerColor(color: Int) {}

        fun setAllowedGestures(scale: Int, rotate: Int, all: Int) {}

        fun withMaxResultSize(width: Int, height: Int) {
            bundle.putInt(EXTRA_MAX_WIDTH, width)
            bundle.putInt(EXTRA_MAX_HEIGHT, height)
        }

        fun setAspectRatioOptions(selectedByDefault: Int, vararg aspectRatios: AspectRatio) {
            bundle.putSerializable(EXTRA_ASPECT_RATIO, aspectRatios[selectedByDefault])
        }
    }

    companion object {
        internal const val EXTRA_INPUT_URI = "ucrop.input"
        internal const val EXTRA_OUTPUT_URI = "ucrop.output"
        internal const val EXTRA_ERROR = "ucrop.error"
        internal const val EXTRA_MAX_WIDTH = "ucrop.maxWidth"
        internal const val EXTRA_MAX_HEIGHT = "ucrop.maxHeight"
        internal const val EXTRA_ASPECT_RATIO = "ucrop.aspectRatio"

        @JvmStatic
        fun of(source: Uri, destination: Uri) = UCrop(source, destination)

        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)

        @JvmStatic
        fun getError(intent: Intent): Throwable? = intent.getSerializableExtra(EXTRA_ERROR) as Throwable?
    }
}
