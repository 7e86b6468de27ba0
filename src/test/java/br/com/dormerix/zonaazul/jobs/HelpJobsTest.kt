/*
 * Robolectric tests of the help centre, reached from the home's drawer with the backend answering
 * two categories, and checked through its views and Compose semantics nodes. Intercom's
 * help-centre search is replaced by a shadow that only records each search term with its callback.
 * A test takes the last recorded pair and completes it with articles of its choosing, so the
 * screen's results path runs without a network. The record is a companion list shared by every
 * test in the JVM and never cleared here, so a test reads only the last entry. Tests that reach
 * the chat or the search log the signed-in user into Intercom before opening the screen.
 */
package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.cache.ThemeUtils
import app.intercom.IntercomHelper
import app.util2.AppUtils
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.MainPlusActivity
import br.com.dormerix.zonaazul.activity.help.HelpCenterActivity
import br.com.dormerix.zonaazul.model.City
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import br.com.dormerix.zonaazul.tap
import br.com.dormerix.zonaazul.type
import br.com.jalravo.ftz.R
import io.intercom.android.sdk.helpcenter.api.HelpCenterApiWrapper
import io.intercom.android.sdk.helpcenter.api.HelpCenterArticleSearchResult
import io.intercom.android.sdk.helpcenter.api.SearchRequestCallback
import io.intercom.android.sdk.metrics.MetricTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Intercom's help centre, a server that can't be had here: it keeps each search the app sends, for the test to answer. */
@Implements(HelpCenterApiWrapper::class)
class IntercomHelpCenterShadow {
    /**
     * Lives in the companion, so it outlives each test instance and gathers the searches of every
     * test run in this JVM; reading only last() keeps each test to its own latest search.
     */
    companion object { val searches = mutableListOf<Pair<String, SearchRequestCallback>>() }

    /**
     * Stands in for the real method under Robolectric: nothing goes out, and the callback is held,
     * not called, until a test calls onComplete on it.
     */
    @Implementation
    fun fetchHelpCenterResultsForSearchTerm(tracker: MetricTracker, term: String, callback: SearchRequestCallback) {
        searches.add(term to callback)
    }
}

/** Jobs 106–114: help, support and engagement. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [IntercomHelpCenterShadow::class])
class HelpJobsTest {
    /**
     * Rule used to script the app's HTTP answers and to check which requests went out and with
     * what body; answers must be set before the request that needs them.
     */
    @get:Rule val backend = Backend()

    /** The help centre, from the home's drawer, with two categories on the server. */
    private fun helpCenter(): HelpCenterActivity {
        val app = RuntimeEnvironment.getApplication()
        // The categories answer is set before the drawer opens the screen, so it is already in
        // place for the screen's first request.
        backend.answer("GET /help-center/helpcenter/categories",
            """{"items":[{"id":"1","title":"Pagamentos e cartões","type":"category"},{"id":"2","title":"Estacionamento","type":"category"}]}""")
        ThemeUtils.saveCity(City("c1", "Fortaleza", "FTZ", "CE"))
        AppUtils.putPrefBoolean(app, "ROLE_BETA_PRO", true)
        // The home opens with the city and the beta preference already stored, since both are set
        // before this line.
        val home = open<MainPlusActivity>(Intent(app, MainPlusActivity::class.java))
        // Runs the help item's action on the secondary menu as a tap would; the start it makes is
        // held by Robolectric's shadow rather than run.
        home.secondaryNavigation!!.menu.performIdentifierAction(R.id.menu_item_help, 0)
        // nextStartedActivity takes the intent the home started, and open builds the help screen
        // from it.
        return open(shadowOf(home).nextStartedActivity)
    }

    /** Texts of the screen's views, the TextViews that Compose hosts (articles are HtmlText) included. */
    private fun viewTexts(view: View): List<String> = when {
        // A hidden view contributes nothing, and neither do its children, so text in a gone
        // subtree never counts as listed.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Depth first, in child order, so texts come back in the order the views are nested.
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Tells whether any visible TextView holds text as a substring, waiting up to seconds; a short
     * wait, such as 1 second, keeps a check for absence from spending the full 5.
     */
    private fun Activity.lists(text: String, seconds: Long = 5): Boolean {
        settle(seconds) { viewTexts(window.decorView).any { it.contains(text) } }
        // Reads the views again after settle, so the answer rests on what shows now and not on how
        // settle ended.
        return viewTexts(window.decorView).any { it.contains(text) }
    }

    @Test
    fun job107ChatWithSupportFromHelp() {
        // signIn's result is the user handed to Intercom's login, which the chat and search paths
        // need.
        IntercomHelper.login(signIn())
        val screen = helpCenter()
        assertTrue(screen.shows("Pagamentos e cartões"))
        // The chat button, an icon (the screen's lowest control without a text), opens the chat's message composer.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Finds the first view that is a Compose root, depth first through the view tree;
        // root(...)!! below fails when the screen has no Compose content.
        fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // Keeps enabled clickable nodes whose whole subtree has no Text, then picks the one lowest
        // on screen; for example a text-less icon at bottom 56 loses to one at bottom 700, and
        // OnClick's action is invoked directly.
        all(root(screen.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && all(it).none { n -> SemanticsProperties.Text in n.config } }
            .maxBy { it.boundsInRoot.bottom }.config[SemanticsActions.OnClick].action!!.invoke()
        // Gives the click a second to start its screen before the shadow is asked.
        settle(1)
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The class name is the failure message, so a wrong screen is named; orEmpty turns a
        // missing start into a failed assertion instead of a null error.
        assertTrue(chat?.component?.className.orEmpty(), chat?.component?.className.orEmpty().startsWith("io.intercom"))
    }

    @Test
    fun job106BrowseTheHelpCenter() {
        signIn()
        val screen = helpCenter()
        // The category's answer is set after the screen opens but before the tap that asks for it.
        backend.answer("GET /help-center/helpcenter/categories/1",
            """{"id":"1","title":"Pagamentos e cartões","items":[{"id":"a1","title":"Como cadastrar um cartão"},{"id":"a2","title":"Estorno de um pagamento"}]}""")
        assertTrue(screen.shows("Estacionamento"))
        screen.tap("Pagamentos e cartões")
        // Proves the tap reached the backend for category 1 before the article titles are checked.
        assertTrue(backend.called("GET /help-center/helpcenter/categories/1"))
        assertTrue(screen.lists("Como cadastrar um cartão"))
        assertTrue(screen.lists("Estorno de um pagamento"))
        // The category's search keeps the articles whose title holds what is typed.
        screen.type(null, "cartão")
        assertTrue(screen.lists("Como cadastrar um cartão"))
        // One second is enough to see the filtered article stay hidden, and keeps the absence
        // check from waiting the default 5.
        assertFalse(screen.lists("Estorno de um pagamento", 1))
    }

    @Test
    fun job106SearchTheHelpCenter() {
        IntercomHelper.login(signIn())
        val screen = helpCenter()
        assertTrue(screen.shows("Pagamentos e cartões"))
        screen.type(null, "cartão")
        // The last search the shadow recorded, with the callback the screen is waiting on.
        val (term, answer) = IntercomHelpCenterShadow.searches.last()
        // The term reaches Intercom with percent signs around what was typed: "cartão" goes out as
        // "%cartão%".
        assertEquals("%cartão%", term)
        // Intercom answers with the articles it found.
        answer.onComplete(listOf(HelpCenterArticleSearchResult("9", "Como trocar o cartão", "", "Troque o cartão de crédito")))
        assertTrue(screen.shows("Resultado da pesquisa"))
        assertTrue(screen.lists("Como trocar o cartão"))
    }
}
