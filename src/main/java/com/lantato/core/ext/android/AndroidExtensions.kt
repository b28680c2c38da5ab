/*
 * Collects Android helpers for text input, system bars, paints, insets, display metrics,
 * orientation, device checks, the microphone and asset reading. Most helpers read state from the
 * Context, Activity, Fragment or View they extend. Fragment variants delegate to their Activity or
 * Context counterpart. When the fragment is detached, getDisplayMetrics returns null and
 * isOnyxDevice returns false, while isLandscape, isPortrait and isTablet throw.
 */
package com.lantato.core.ext.android

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.media.MediaRecorder
import android.os.BatteryManager
import android.os.Build
import android.text.InputType
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.DisplayMetrics
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

fun TextInputLayout.setErrorTextOrClear(errorText: String?) {
    // Null or empty text disables the error state and clears the message; otherwise only the
    // message is set.
    if (errorText.isNullOrEmpty()) {
        isErrorEnabled = false
        error = null
    } else {
        error = errorText
    }
}

fun EditText.setNoExtractUi(isEnabled: Boolean) {
    // Sets or clears only the no-extract-UI bit and keeps every other imeOptions flag, such as an
    // IME action, intact.
    imeOptions = if(isEnabled) imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI
    else imeOptions and EditorInfo.IME_FLAG_NO_EXTRACT_UI.inv()
}

fun Activity.setSystemBarsVisible(isVisible: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        // Hiding uses the swipe behavior, so a swipe from the edge brings the bars back
        // temporarily.
        if(isVisible) {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_TOUCH
            show(WindowInsetsCompat.Type.systemBars())
        } else{
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }
}

/**
 * Builds a Paint with the given flags and runs configure on it before returning it;
 * createTextPaint does the same but requires the flags.
 */
inline fun createPaint(flags: Int = 0, configure: Paint.() -> Unit): Paint = Paint(flags).apply(configure)

inline fun createTextPaint(flags: Int, configure: Paint.() -> Unit): TextPaint = TextPaint(flags).apply(configure)

/**
 * 주어진 뷰의 모든 하위 뷰에 재귀적으로 WindowInsets를 적용하는 함수
 */
fun View.applyInsetsRecursively(insets: WindowInsets) {
    // Depth-first: a child's own descendants receive the insets before the child itself is
    // dispatched. A view that is not a ViewGroup does nothing.
    if (this is ViewGroup) {
        children.forEach { child ->

            // 모든 자식 뷰에 insets 적용
            child.applyInsetsRecursively(insets)

            child.dispatchApplyWindowInsets(insets)
        }
    }
}

fun Context.getDimenPixelSize(@DimenRes id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

fun Activity.getDisplayMetrics(): DisplayMetrics {
    return DisplayMetrics().apply {
        // An empty DisplayMetrics is filled in place from the window manager's default display.
        windowManager.defaultDisplay.getMetrics(this)
    }
}

fun Fragment.getDisplayMetrics(): DisplayMetrics? {
    activity?.let {
        return it.getDisplayMetrics()
    }
    return null
}

fun Context.getScreenSize(): Point {
    // getSize writes the display width and height in pixels into the new Point's x and y.
    return Point().apply {
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(this)
    }
}

val Drawable.sizeF
    get() = SizeF(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())

val View.locationOnScreen
    get() = IntArray(2).let {
        getLocationOnScreen(it)
        Point(it[0], it[1])
    }

fun Context.getPluralString(@PluralsRes id: Int, quantity: Int): String {
    // quantity both picks the plural form and fills the single format argument, so a quantity of 3
    // selects the matching form and inserts 3.
    return resources.getQuantityString(id, quantity, quantity)
}

val Activity.batteryCapacity: Int
    get() = (getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
        .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

val View.size
    get() = Size(width, height)

val View.sizeF
    get() = SizeF(width.toFloat(), height.toFloat())

val Activity.statusBarHeight: Int
    get() {
        // 1. WindowInsetsCompat API 이용
        val rootWindowInsets = ViewCompat.getRootWindowInsets(window.decorView)
        // Root insets are null until the decor view is attached, so the status bar top inset is
        // used only when they exist.
        if (rootWindowInsets != null) {
            val statusBarInsets = rootWindowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            return statusBarInsets.top
        }

        // 2. 보조 ID 쿼리 시도
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Falls back to the platform dimension looked up by name; if no such resource exists, the
        // result is 0.
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId)
        else 0
    }


fun EditText.setPasswordMode() {
    // The input type selects the password variation for the keyboard, and the transformation
    // method masks the characters that are shown.
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    transformationMethod = PasswordTransformationMethod.getInstance()
}

val Activity.isOnyxDevice
    get() = Build.MANUFACTURER == "ONYX"

val Fragment.isOnyxDevice
    get() = activity?.isOnyxDevice ?: false


val Context.isLandscape: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

val Fragment.isLandscape
    get() = requireContext().isLandscape

fun Context.isTablet(): Boolean {
    // 600dp smallest width is the threshold: 411 gives false, 600 gives true.
    return resources.configuration.smallestScreenWidthDp >= 600
}

fun Fragment.isTablet(): Boolean {
    // Throws when the fragment has no activity instead of returning false.
    return activity?.isTablet()!!
}

fun Context.isMicrophoneAvailable(): Boolean {
    // Tries to start a real recording into a cache file; any exception from prepare or start means
    // the microphone counts as unavailable.
    MediaRecorder().apply {
        setAudioSource(MediaRecorder.AudioSource.MIC)
        setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
        setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT)

        val file = File(cacheDir, "MediaUtil#micAvailTestFile")
        setOutputFile(file.absolutePath)

        return try {
            prepare()
            start()
            true
        } catch (e: Exception) {
            false
        } finally {
            // Deletes the test file and releases the recorder whether or not starting succeeded;
            // recording is not stopped before release.
            file.delete()
            release()
        }
    }
}

fun Context.isPortrait(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

val Fragment.isPortrait
    get() = requireContext().isPortrait()

@Throws(IOException::class)
fun Context.readAssetText(fileName: String) = assets.open(fileName).use { inputStream ->
    InputStreamReader(inputStream, Charsets.UTF_8).buffered().use { reader ->
        reader.readText()
    }
}
