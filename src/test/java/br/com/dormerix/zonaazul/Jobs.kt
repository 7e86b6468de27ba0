package br.com.dormerix.zonaazul

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.util2.AppUtils
import br.com.dormerix.zonaazul.model.User
import io.realm.Realm
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.Headers
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/*
 * What the job tests share: the app's server on this machine (every base URL points at localhost:8080), a signed-in
 * user, opening a screen and running the main looper until it settles, and the texts a screen shows.
 */

/** The server, per test: `answer("GET /helpcenter/categories", json)`; requests without an answer get 404 `{}`. */
class Backend : ExternalResource() {
    companion object {
        /** Replies wait until the screen under test is up, as on a device, where its start is faster than a network. */
        @Volatile var screenUp = false
    }

    private val routes = CopyOnWriteArrayList<Triple<String, Int, String>>()
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    private val server = MockWebServer()

    /** Answers requests whose "METHOD /path" contains [route]; a later answer for the same route wins. */
    fun answer(route: String, json: String, code: Int = 200) = routes.add(0, Triple(route, code, json))

    fun called(route: String) = requests.any { line(it).contains(route) }

    fun body(route: String): String? = requests.lastOrNull { line(it).contains(route) }?.body?.utf8()

    private fun line(request: RecordedRequest) = "${request.method} ${request.url.encodedPath}"

    override fun before() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                for (wait in 1..500) if (!screenUp) Thread.sleep(20)
                requests.add(request)
                val route = routes.firstOrNull { line(request).contains(it.first) }
                return MockResponse(route?.second ?: 404, Headers.headersOf("Content-Type", "application/json"), route?.third ?: "{}")
            }
        }
        screenUp = false
        server.start(8080)
    }

    override fun after() = server.close()
}

/** Stores a user and an auth token, as a login does. */
fun signIn(user: User = User(id = 7L, name = "Ana")): User {
    Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(user) }
    AppUtils.saveAuthToken(RuntimeEnvironment.getApplication() as App, "token-7")
    return user
}

/** Runs the main looper (its clock too) while server replies arrive, until [done] or [seconds] pass. */
fun settle(seconds: Long = 5, done: () -> Boolean = { false }) {
    val end = System.nanoTime() + seconds * 1_000_000_000
    while (System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(20)
    }
}

/** Creates, starts and resumes the screen, as a start of it would. */
inline fun <reified T : Activity> open(intent: Intent = Intent(RuntimeEnvironment.getApplication(), T::class.java)): T =
    Robolectric.buildActivity(T::class.java, intent).setup().get().also { Backend.screenUp = true; settle(1) }

/** Settles until [text] is shown on this screen (or times out), then tells whether it is. */
fun Activity.shows(text: String, seconds: Long = 5): Boolean {
    settle(seconds) { shownTexts(window.decorView).any { it.contains(text) } }
    return shownTexts(window.decorView).any { it.contains(text) }
}

/** The class name of the next screen this one started, if any. */
fun Activity.nextScreen(): String? = shadowOf(this).nextStartedActivity?.component?.className

/** The screen of class [screen] that this one started (settling up to [seconds] until it does), past any others. */
fun Activity.started(screen: Class<*>, seconds: Long = 5): Intent? {
    val seen = mutableListOf<Intent>()
    settle(seconds) { seen += generateSequence { shadowOf(this).nextStartedActivity }; seen.any { it.component?.className == screen.name } }
    return seen.firstOrNull { it.component?.className == screen.name }
}

/** Texts shown in a view tree, Compose content included. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is RootForTest -> view.measureAndLayoutForTest().let { composeTexts(view.semanticsOwner.unmergedRootSemanticsNode) }
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun composeTexts(node: SemanticsNode): List<String> =
    (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)).filter { it.isNotBlank() } +
        node.children.flatMap { composeTexts(it) }

/**
 * Taps the Compose element that shows [text] (the nearest clickable node around it), as a finger would: only an enabled
 * one; in the screen's window, or [within] another (a ModalBottomSheet draws in a dialog of its own).
 */
fun Activity.tap(text: String, within: View = window.decorView) {
    fun find(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) }) node
        else node.children.firstNotNullOfOrNull { find(it) }
    val roots = generateSequence(listOf(within)) { level -> level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
    val root = roots.flatten().filterIsInstance<RootForTest>().first()
    var node = find(root.semanticsOwner.unmergedRootSemanticsNode) ?: error("no $text")
    while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: error("$text is not clickable")
    node.press()
}

/** Clicks this Compose node, as a finger would: only an enabled one. */
fun SemanticsNode.press() {
    check(SemanticsProperties.Disabled !in config) { "${config.getOrNull(SemanticsProperties.Text)} is disabled" }
    config[SemanticsActions.OnClick].action!!.invoke()
    settle(1)
}

/**
 * Types [texts] into the Compose text fields from the one labelled [label] on (the label inside it or before it; from
 * the first field when null), one a field, as the keyboard would.
 */
fun Activity.type(label: String?, vararg texts: String) = texts.forEachIndexed { i, text ->
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    fun roots(view: View): List<RootForTest> = if (view is RootForTest) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList()
    val nodes = roots(window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    val labelled = if (label == null) nodes.first() else nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
    val from = generateSequence(labelled) { it.parent }.firstOrNull { SemanticsActions.SetText in it.config } ?: labelled
    val fields = nodes.drop(nodes.indexOfFirst { it.id == from.id }).filter { SemanticsActions.SetText in it.config }
    fields[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    settle(1)
}

/**
 * Clicks the view under this one that shows [text] (the nearest one around it that takes clicks: a list row, a button), as a finger would: only an enabled one.
 * A text not shown yet is waited for a while (a list the server's reply fills).
 */
fun View.tap(text: String) {
    fun find(view: View): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.contains(text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    if (find(this) == null) settle { find(this) != null }
    var view = find(this) ?: error("no $text in ${shownTexts(this)}")
    while (!view.hasOnClickListeners()) view = view.parent as? View ?: error("$text is not clickable")
    check(view.isEnabled) { "$text is disabled" }
    view.performClick()
    settle(1)
}

fun View.performClick(): Boolean { check(isEnabled) { "SURVEY: disabled view ${resources.getResourceEntryName(id).takeIf { id != View.NO_ID }}" }; return performClick() }
