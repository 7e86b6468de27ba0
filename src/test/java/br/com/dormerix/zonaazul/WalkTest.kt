/*
 * Walks the app by simulated touches and checks every screen it reaches. launch follows the splash
 * to a screen that stays, and start builds an activity and lets it run frames. touch sends a down
 * and an up at a view's centre and returns the class of any activity started. check scans a view
 * tree with rect, shown, views and hit, to prove each control is sized, lies on the screen and is
 * reached by a touch.
 */
package br.com.dormerix.zonaazul

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.cache.ThemeUtils
import app.util2.AppUtils
import br.com.dormerix.zonaazul.activity.MainActivity
import br.com.dormerix.zonaazul.activity.WelcomeActivity
import br.com.dormerix.zonaazul.model.City
import br.com.dormerix.zonaazul.model.Vehicle
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: the welcome screen, then the home of a signed-in
 * driver and the screens its header and drawer open. Each screen's controls and texts must have a size, lie on the
 * screen and be what a finger at their centre reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class WalkTest {
    @get:Rule val backend = Backend()

    /**
     * Read on each use, so it is always the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun everyControlFromTheStartIsReachedByTouch() {
        val welcome = launch()
        assertEquals(WelcomeActivity::class.java.name, welcome.javaClass.name)
        // touch returns the class name of the screen the button started.
        assertEquals("br.com.dormerix.zonaazul.activity.user.AccountUserActivity", welcome.touch("sign_in_button"))

        signIn()
        ThemeUtils.saveCity(City("c1", "Fortaleza", "FTZ", "CE"))
        // Two vehicles with ids 1 and 2 (index plus one); the preference below selects the first.
        Realm.getDefaultInstance().executeTransaction { realm ->
            listOf("ABC1D23", "XYZ9K87").forEachIndexed { i, plate -> realm.copyToRealmOrUpdate(Vehicle(id = i + 1L, registrationPlate = plate)) }
        }
        AppUtils.putPrefLong(app, "VEHICLE_SELECTED_ID", 1L)
        // With a stored user the splash now leads to home, so the cast holds.
        val home = launch() as MainActivity
        // Each header control must start a screen; that screen is then built and checked on its
        // own.
        for (id in listOf("header_vehicle", "regularize_layout", "footer_vehicle")) visit(home.touch(id) ?: error("$id opens no screen"))
        home.touch("city_container")
        // While the vehicle sheet is open, only its part of the tree is checked; its own close
        // button shuts it before the drawer is used.
        check(home, home.view("vehicle_sheet"))
        home.touch(home.view("close_button", home.view("vehicle_sheet")))
        for (id in listOf("menu_item_vehicles", "menu_item_buy_credits", "menu_item_payment", "menu_item_history")) {
            // The drawer is reopened before each item, since touching an item opens another screen
            // from it.
            home.touchNavigation()
            check(home, home.view("content_menu"))
            visit(home.touch(id) ?: error("$id opens no screen"))
        }
    }

    /** Starts the launcher and follows the screens it opens by itself (the splash) to the first that stays. */
    private fun launch(): Activity {
        var intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        while (true) {
            val activity = start(intent)
            // A screen that started another and is finishing is passed through; otherwise the loop
            // ends on the current screen, after it is checked. A splash that finishes and starts
            // the welcome screen gives a second pass, which returns the welcome screen.
            intent = shadowOf(activity).nextStartedActivity?.takeIf { activity.isFinishing } ?: return activity.also { check(it) }
        }
    }

    /**
     * Builds the named class from an explicit intent and checks it; the screen that opened it is
     * left as it was.
     */
    private fun visit(className: String) = check(start(Intent().setClassName(app, className)))

    /**
     * Sets Backend.screenUp after every build, then runs five seconds of frames: 100 steps of 50
     * ms.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            .also { Backend.screenUp = true; it.frames(5) }

    /** Runs the main looper for [seconds], drawing the screen each 50 ms as a display would (a drawer slides as it draws). */
    private fun Activity.frames(seconds: Int = 1) = repeat(seconds * 20) {
        // Each step advances the looper clock by 50 ms, so 20 steps make one second; the 10 ms
        // sleep gives background threads real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
        // The drawing goes to a throwaway bitmap; only its effect on the views matters.
        window.decorView.draw(Canvas(Bitmap.createBitmap(window.decorView.width.coerceAtLeast(1), window.decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
    }

    /**
     * Screen coordinates: right is left plus width, bottom is top plus height.
     */
    private fun rect(view: View) = IntArray(2).let { view.getLocationOnScreen(it); Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /**
     * isShown needs the view and all its ancestors visible and attached; a fully transparent view
     * counts as hidden too.
     */
    private fun shown(view: View): Boolean = view.isShown && view.alpha > 0f

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup && view.visibility == View.VISIBLE) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The view a finger at (x, y) reaches: the topmost clickable one there, children before their parents. */
    private fun hit(view: View, x: Int, y: Int): View? {
        // A hidden view, or one whose rect misses the point, takes no touch and hides its children
        // from it.
        if (!shown(view) || !rect(view).contains(x, y)) return null
        if (view is ViewGroup) (0 until view.childCount).map { view.getChildAt(it) }.withIndex()
            .sortedWith(compareBy({ it.value.z }, { it.index })).reversed().forEach { child -> hit(child.value, x, y)?.let { return it } }
        // Only when no child took the touch does the view itself answer, and only if it is
        // clickable.
        return view.takeIf { it.isClickable }
    }

    /**
     * Views without a positive id are named by their class alone.
     */
    private fun name(view: View) = "${view.javaClass.simpleName} ${if (view.id > 0) app.resources.getResourceEntryName(view.id) else ""}"

    /**
     * True for the view itself and for any view inside it.
     */
    private fun within(view: View, ancestor: View) = generateSequence(view) { it.parent as? View }.any { it === ancestor }

    /** Fails on a shown control or text that is 0 px, off the screen or covered where a finger would touch it. */
    private fun check(activity: Activity, part: View = activity.window.decorView) {
        val root = activity.window.decorView
        val screen = rect(root)
        // Only shown views that have an id and are clickable or carry non-blank text are checked.
        for (view in views(part).filter { shown(it) && it.id != View.NO_ID && (it.isClickable || (it is TextView && it.text.isNotBlank())) }) {
            val name = "${activity.javaClass.simpleName}: ${name(view)}"
            val place = rect(view)
            assertTrue("$name is ${view.width}x${view.height} px", view.width > 0 && view.height > 0)
            val ancestors = generateSequence(view.parent as? View) { it.parent as? View }.toList()
            // Content that scrolls into view, and a panel parked wholly off the screen (a closed sheet), are left.
            if (ancestors.any { it.canScrollVertically(1) || it.canScrollVertically(-1) || it.canScrollHorizontally(1) || it.canScrollHorizontally(-1) }) continue
            // Skipped only when the view misses the screen and some ancestor other than the root
            // also lies wholly off it.
            if (!Rect.intersects(place, screen) && ancestors.any { it !== root && !Rect.intersects(rect(it), screen) }) continue
            // The whole rect must lie inside the decor view's rect.
            assertTrue("$name at $place is off the screen $screen", screen.contains(place))
            if (view.isClickable) {
                val reached = hit(root, place.centerX(), place.centerY())
                // The touch may land on a view inside the control, such as an icon in a button;
                // anything outside the control's subtree fails.
                assertTrue("$name: a touch at its centre reaches ${reached?.let { name(it) }}", reached != null && within(reached, view))
            }
        }
    }

    /** Touches the view named [id] at its centre, as a finger would, and tells the screen that touch started. */
    private fun Activity.touch(id: String): String? = touch(view(id))

    /**
     * Looks the id up by name in the app's package and fails with the screen's name when it is
     * absent.
     */
    private fun Activity.view(id: String, within: View = window.decorView): View =
        within.findViewById(app.resources.getIdentifier(id, "id", app.packageName)) ?: error("${javaClass.simpleName}: no $id")

    /** Opens the drawer with the toolbar's navigation button. */
    private fun Activity.touchNavigation() {
        val toolbar = view("toolbar") as Toolbar
        // The first image button among the toolbar's children is taken as its navigation button.
        touch((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
    }

    private fun Activity.touch(view: View): String? {
        val place = rect(view)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // The down and the up share one event time, 50 ms after the down time, and go through
            // the activity's own dispatch.
            dispatchTouchEvent(MotionEvent.obtain(time, time + 50, action, place.exactCenterX(), place.exactCenterY(), 0))
        // One second of frames lets the click's work and any started screen settle.
        frames()
        // Pops the started intent, so a second call sees the next one or null.
        return shadowOf(this).nextStartedActivity?.component?.className
    }
}
