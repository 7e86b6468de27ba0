/*
 * Gives each test's application a state like a fresh process, inside attachBaseContext. It first
 * empties the statics the previous test left behind: the event bus, the session manager, the
 * Compose dispatcher and snapshot watcher, and Intercom. It then registers the sessions service
 * binder, and only then starts Firebase, Facebook and Picasso.
 */
package br.com.dormerix.zonaazul

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.squareup.picasso.PicassoProvider
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.Intercom
import org.greenrobot.eventbus.EventBus
import app.eventdata.UserSessionManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicBoolean

/**
 * App as Robolectric hosts it (Robolectric takes `Test<Application>` from the test classes): on a device the
 * manifest's FirebaseInitProvider and FacebookInitProvider start Firebase and the Facebook SDK before App.onCreate; Robolectric creates no providers first, so
 * this does the same steps at the same point, and hands Picasso its context as its PicassoProvider does. Robolectric binds a service with no binder unless told one, so the
 * Firebase sessions service is bound to its own binder, as on a device. The event bus and the session manager that App
 * registers on it are statics of the host's one process: each test's app starts with none, as an app's new process
 * does on a device. So are Compose's main-thread dispatcher (with its frame clock) and its snapshot watcher, bound to
 * the first test's choreographer: each test's app gets them anew, on its own main looper. Intercom's client and its
 * injector are statics too, bound to the first test's app: each test's app initialises its own.
 */
class TestApp : App() {
    // Before onCreate the host hasn't set the application context yet; it is this application.
    override fun getApplicationContext(): Context = super.getApplicationContext() ?: this

    /**
     * Everything here runs before App.onCreate, whose own code finds these libraries already
     * started.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // EventBus.getDefault builds a new bus when this field is null.
        EventBus::class.java.getDeclaredField("defaultInstance").run { isAccessible = true; set(null, null) }
        // Emptied together with the bus it was registered on.
        UserSessionManager.instance = null
        freshComposeDispatcher()
        // Both classes keep their single instance in a static field named instance, cleared the
        // same way.
        for (type in listOf(Intercom::class.java, Injector::class.java)) type.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
        // Registered before initializeApp, so any bind Firebase makes while starting already meets
        // a binder.
        bindSessionService()
        FirebaseApp.initializeApp(this)
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(this)
        // attachInfo calls the provider's onCreate with this context, as the system does for a
        // declared provider.
        PicassoProvider().attachInfo(this, ProviderInfo())
    }

    private fun freshComposeDispatcher() {
        // The three-argument constructor takes this thread's choreographer and a main-looper
        // handler; the third argument is passed null.
        val dispatcher = AndroidUiDispatcher::class.java.declaredConstructors.first { it.parameterCount == 3 }
            .newInstance(Choreographer.getInstance(), Handler(Looper.getMainLooper()), null) as AndroidUiDispatcher
        AndroidUiDispatcher.Main // from here on its lazy holds a value, which this replaces
        // The lazy behind Main is reached through its static delegate field; its _value is
        // overwritten below.
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null)
        // Main's value is the dispatcher combined with its own frame clock into one coroutine
        // context.
        main.javaClass.getDeclaredField("_value").run { isAccessible = true; set(main, dispatcher + dispatcher.frameClock) }
        // The snapshot watcher (a global write observer, and its flag) starts again on the first composition.
        Class.forName("androidx.compose.runtime.snapshots.SnapshotKt").getDeclaredField("globalWriteObservers")
            .run { isAccessible = true; set(null, emptyList<Any>()) }
        val watcher = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
        // Both flags go back to false, so the next composition starts the watcher and its apply
        // notifications again.
        for (flag in listOf("started", "sent")) watcher.getDeclaredField(flag).run { isAccessible = true; (get(null) as AtomicBoolean).set(false) }
    }

    private fun bindSessionService() {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
        // Robolectric creates the service, and the binder its onBind returns is the one handed
        // out.
        val binder = Robolectric.buildService(type).create().get().onBind(Intent(this, type))
        // From here on, bindService on this application for that component delivers this binder.
        shadowOf(this).setComponentNameAndServiceForBindService(ComponentName(this, type), binder)
    }
}
