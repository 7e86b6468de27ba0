/*
 * Drives the app from its launcher intent through each activity that the one before it starts.
 * Robolectric runs it with native graphics, so views draw real pixels. The test method loops: it
 * builds and sets up an activity, idles the main looper, prints what the screen shows, then pops
 * the intent that activity started. The companion's main runs that test through JUnit and turns
 * its outcome into the exit code.
 */
package br.com.dormerix.zonaazul

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * Starts the app the way Android would, with Robolectric as the host: the Application named in the manifest, then
 * the launcher activity, then each activity it starts. Prints every activity reached and the texts it shows, and
 * saves a PNG of the last screen (the path is the first argument, target/last-screen.png by default).
 * Run through [main]; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var last: Activity? = null
        var screens = 0
        // Post-increment: screens 0 through 4 pass, so at most MAX_SCREENS (5) activities are
        // built; a null popped intent ends the walk sooner.
        while (intent != null && screens++ < MAX_SCREENS) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // setup() takes the activity through create, start, resume and visible before its
            // views are read.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Runs main-looper tasks due within the next five seconds, such as a splash's delayed
            // start, before the screen is read.
            ShadowLooper.idleMainLooper(SETTLE_SECONDS, TimeUnit.SECONDS)
            println("Activity: ${type.name}")
            // The same text can appear in more than one view, so each is printed once.
            shownTexts(activity.window.decorView).distinct().forEach { println("  text: $it") }
            last = activity
            // Pops the queue, so each started intent is taken once; null when the activity started
            // nothing.
            intent = shadowOf(activity).nextStartedActivity
        }
        // With no launch intent nothing was built, and no file is written.
        last?.let { save(it.window.decorView, File(output)) }
    }

    private fun save(view: View, file: File) {
        // createBitmap rejects a zero size, so a view that was never laid out still gets a 1 by 1
        // bitmap.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect; parent folders are created first.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: ${file.path}")
    }

    companion object {
        private const val MAX_SCREENS = 5
        private const val SETTLE_SECONDS = 5L
        private var output = "target/last-screen.png"

        @JvmStatic
        fun main(args: Array<String>) {
            // The first argument, when given, replaces the default output path before the test
            // runs.
            args.firstOrNull()?.let { output = it }
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            // Exit code 1 when any failure was recorded, after its trace is printed.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
