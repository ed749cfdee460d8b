/*
 * Starts MainActivity under Robolectric on a 1280x720 landscape television configuration, with the
 * app pointed at a local RentalServer. It then prints each shown, non-blank TextView text and
 * draws the whole window into a PNG under target. The keystore provider is installed before the
 * server and activity are created, and the main looper is run in steps so that replies from real
 * server threads can reach the screen before it is read.
 */
package com.briviza.tv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AndroidKeyStoreProvider
import unnamed.RentalServer
import java.io.File
import java.time.Duration

/**
 * The README's start: MainActivity under Robolectric against the stand-in rental server. Prints the
 * texts of the screen and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-television-mdpi")
class AppStart {
    @Test
    fun start() {
        AndroidKeyStoreProvider.install()
        val server = RentalServer()
        server.pointAppAt(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Thirty rounds of 100 ms looper time, each followed by a 20 ms real sleep, give about
        // three seconds of app time and let background threads post their results back to the main
        // looper.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        // Walks the whole view tree depth first, so texts come out in child order, and hidden
        // views are left out by isShown.
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        println("Server: ${server.baseUrl}")
        println("Screen:")
        texts.forEach { println("  $it") }
        // Measuring and laying out at exactly 1280x720 before drawing makes the view tree match
        // the bitmap's size, so the capture covers the whole window.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 720)
        val bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${png.absolutePath}")
        server.stop()
    }
}
