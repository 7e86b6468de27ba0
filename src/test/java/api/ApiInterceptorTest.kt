/*
 * A real Retrofit built by the app's service registry talks to a MockWebServer on port 8080. The
 * dispatcher answers /api/ calls from the replies queue in order and records them in calls, and
 * any other path gets 404. Each test queues exactly the replies its calls need, so a reply taken
 * by an unexpected call shows up as a wrong code, path or header.
 */
package api

import android.content.Context
import app.util2.AppUtils
import br.com.dormerix.zonaazul.App
import br.com.jalravo.ftz.R
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.Headers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

/** The auth rules every call of the app goes through: token rotation, refresh-and-retry on 498/511, no refresh on 401. */
@RunWith(RobolectricTestRunner::class)
class ApiInterceptorTest {
    private val server = MockWebServer()
    /** Replies in order to the calls under test; the app's own start-up calls get 404 and are not counted. */
    private val replies = java.util.concurrent.LinkedBlockingQueue<MockResponse>()
    private val calls = java.util.concurrent.LinkedBlockingQueue<RecordedRequest>()
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Built anew on every access from the app's registry, so its calls go through the app's own
     * interceptors.
     */
    private val api get() = app.serviceRegistry.createRetrofit(R.string.base_url, 10).create(AppVersionApi::class.java)

    private fun reply(code: Int, vararg headers: String) =
        replies.add(MockResponse(code, Headers.headersOf("Content-Type", "application/json", *headers), "{}"))

    /**
     * Waits up to five seconds, and the !! fails the test when no call arrived.
     */
    private fun nextCall() = calls.poll(5, java.util.concurrent.TimeUnit.SECONDS)!!

    @Before fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.url.encodedPath.startsWith("/api/")) { calls.add(request); replies.poll() ?: MockResponse(500, Headers.headersOf(), "{}") }
                else MockResponse(404, Headers.headersOf(), "{}")
        }
        server.start(8080)
        storeTokens()
    }

    private fun storeTokens() {
        // Every test starts with access token t-1 and refresh token r-1.
        AppUtils.saveAuthToken(app, "t-1")
        // The refresh token as the login stores it (UserSessionManager).
        app.getSharedPreferences("AUTH_UTILS_SHARED_KEY", Context.MODE_PRIVATE).edit()
            .putString("AUTH_UTILS_TOKEN_KEY_NEW", AppUtils.encryptToken("r-1")).commit()
    }

    @After fun stop() = server.close()

    @Test
    fun aRotatedTokenIsSavedAndSentNext() {
        reply(200, "X-Auth-Token", "t-2")
        reply(200)
        api.getAppVersion("1").execute()
        assertEquals("t-2", AppUtils.getAuthToken(app))
        api.getAppVersion("1").execute()
        // Calls are taken in the order they reached the server: the first carried t-1 and the
        // second the rotated t-2.
        assertEquals("Bearer t-1", nextCall().headers["Authorization"])
        assertEquals("Bearer t-2", nextCall().headers["Authorization"])
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() {
        // Both codes run the same script in turn, and each round uses up its three replies.
        for (expired in listOf(498, 511)) {
            reply(expired)
            // The refresh reply carries a token named after the code, for example t-498.
            reply(200, "X-Auth-Token", "t-$expired")
            reply(200)
            assertEquals(200, api.getAppVersion("1").execute().code())
            // Skips the original call that was rejected.
            nextCall()
            val refresh = nextCall()
            assertEquals("/api/auth/refreshToken", refresh.url.encodedPath)
            // The refresh sends the stored refresh token as a form field, decrypted back to r-1.
            assertEquals("refreshToken=r-1", refresh.body?.utf8())
            // The retry carries the token from the refresh reply.
            assertEquals("Bearer t-$expired", nextCall().headers["Authorization"])
        }
    }

    @Test
    fun aRejectedTokenIsNotRefreshed() {
        reply(401)
        val failure = try { api.getAppVersion("1").execute(); null } catch (e: IOException) { e }
        assertTrue(failure?.message.orEmpty().contains("Token refresh failed"))
        // Only the original call reached the server, so a 401 started no refresh.
        assertEquals(1, calls.size)
        // The failure signed the user out (the session manager cleared both tokens); signed in again, a refresh the
        // server turns down fails the call too.
        storeTokens()
        // The 498 triggers a refresh, and the 403 turns that refresh down.
        reply(498)
        reply(403)
        assertTrue(try { api.getAppVersion("1").execute(); false } catch (e: IOException) { true })
        // The earlier 401 call, plus the 498 call and the refused refresh, with no retry after it.
        assertEquals(3, calls.size)
    }
}
