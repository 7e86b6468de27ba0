package br.com.dormerix.zonaazul.jobs

import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.help.HelpCenterActivity
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 106–114: help, support and engagement. */
@RunWith(RobolectricTestRunner::class)
class HelpJobsTest {
    @get:Rule val backend = Backend()

    @Test
    fun job106BrowseTheHelpCenter() {
        signIn()
        backend.answer("GET /help-center/helpcenter/categories",
            """{"items":[{"id":"1","title":"Pagamentos","type":"category","totalArticles":3}]}""")
        val screen = open<HelpCenterActivity>()
        assertTrue(screen.shows("Pagamentos"))
    }
}
