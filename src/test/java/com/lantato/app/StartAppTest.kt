package com.lantato.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app the way a user does, against the server stand-in: the launcher, then the main screen.
 * It is also the README's start command: it prints the visible texts of the main window and writes a
 * PNG of it to the path in the system property start.png (default target/start-screen.png).
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    @get:Rule
    val server = StandInServer()

    @Test
    fun launcherOpensTheMainScreen() {
        val main = startFromLauncher()
        waitFor { main.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount > 0 } }
        val root = main.window.decorView
        assertTrue(main.findViewById<View>(R.id.navigationBar).isShown)

        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("Visible texts of ${main.javaClass.simpleName}:")
        texts.forEach { println("  $it") }
        val png = File(System.getProperty("start.png") ?: "target/start-screen.png")
        png.absoluteFile.parentFile.mkdirs()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.absolutePath}")
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
