package br.com.dormerix.zonaazul

import android.content.Context
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp

/**
 * App as Robolectric hosts it (Robolectric takes `Test<Application>` from the test classes): on a device the
 * manifest's FirebaseInitProvider and FacebookInitProvider start Firebase and the Facebook SDK before App.onCreate; Robolectric creates no providers first, so
 * this does the same steps at the same point.
 */
class TestApp : App() {
    // Before onCreate the host hasn't set the application context yet; it is this application.
    override fun getApplicationContext(): Context = super.getApplicationContext() ?: this

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        FirebaseApp.initializeApp(this)
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(this)
    }
}
