/*
 * Shows a booking fare's details in Compose, reading a fare, an availability item and two
 * date-time strings from the intent into state holders. The toolbar's back and help actions and
 * one screen action go to DetailCallback with codes 0, 1 and 2. Another screen action goes to
 * ActionDispatcher with code 21. A loading view follows the inherited loading value. A
 * ComboSelectorView lets the user pick a map app, and openNavigation then opens Google Maps or
 * Waze searching for the fare's garage name, logging an analytics event for the choice.
 */
package br.com.dormerix.zonaazul.activity.booking

import app.listeners2.ActionDispatcher
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import booking.ui.BookingAvailabilityDetailScreen
import booking.ui.BookingBaseActivity
import booking.ui.BookingAvailabilityDetailAction as DetailCallback
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.dormerix.zonaazul.model.booking.BookingFare
import br.com.jalravo.ftz.R
import app.ui.components.ComboSelectorView
import app.ui.components.ItemSelectionListener
import br.com.dormerix.zonaazul.model.BasicOption
import app.compose.util.ComposeHelpers as IntentUtils
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.navigation.BackPressCallback
import app.theme.AppTheme

class BookingAvailabilityDetailActivity : BookingBaseActivity() {
    lateinit var comboMapTypeSelectorView: ComboSelectorView
    /**
     * Held as Compose state so that assigning a new value recomposes any content reading it.
     */
    val fareState = mutableStateOf<BookingFare?>(null)
    val featureState = mutableStateOf<BookingAvailabilityItem?>(null)
    val initialDateTimeState = mutableStateOf<String?>(null)
    val finishDateTimeState = mutableStateOf<String?>(null)
    val extraState = mutableStateOf<Any?>(null)

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called with the class about to be read, before each typed parcelable read.
        IntentUtils.setExtrasLoader(intent, BookingFare::class.java)
        // On API 33 and later the typed getParcelableExtra overload is used; older versions use
        // the untyped one, which is why onCreate suppresses deprecation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) fareState.value = intent.getParcelableExtra("FARE_EXTRA", BookingFare::class.java) else fareState.value = intent.getParcelableExtra("FARE_EXTRA")
        IntentUtils.setExtrasLoader(intent, BookingAvailabilityItem::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) featureState.value = intent.getParcelableExtra("FEATURE", BookingAvailabilityItem::class.java) else featureState.value = intent.getParcelableExtra("FEATURE")
        initialDateTimeState.value = intent.getStringExtra("INITIAL_DATE_TIME")
        finishDateTimeState.value = intent.getStringExtra("FINISH_DATE_TIME")

        // The !! throws if no screen name is returned.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_prebooking_event_pocket_detail, this)!!

        setContent {
            // The Scaffold's inner padding is applied to the detail screen so its content is not
            // drawn under the toolbar.
            Scaffold(
                topBar = {
                    ToolBar(
                        title = stringResource(R.string.booking_title),
                        onBackClick = remember(this) { { DetailCallback(this, 0)(); Unit } },
                        iconEnd = "HELP",
                        onEndClick = remember(this) { { DetailCallback(this, 1)(); Unit } },
                    )
                },
                backgroundColor = AppTheme.colors.background
            ) { padding ->
                BookingAvailabilityDetailScreen(
                    Modifier.padding(padding),
                    fareState.value,
                    remember(this) { { DetailCallback(this, 2)(); Unit } },
                    remember(this) { ActionDispatcher(this, 21) },
                )
                LoadingViewCompose(loading)
            }
        }

        comboMapTypeSelectorView = ComboSelectorView(this)
        // Besides the label and item layout, the selector receives 125 and null.
        comboMapTypeSelectorView.setupList("Iniciar navegação", R.layout.item_combo_image, 125, null)
        // The map app picked in the selector starts navigation to the fare's garage.
        comboMapTypeSelectorView.setItemEventListener(ItemSelectionListener { _, item ->
            openNavigation(fareState.value?.garage?.name, (item as BasicOption?)?.type)
        })

        // The callback is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 23))
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    fun openNavigation(code: String?, mapType: String?) {
        // A null or empty code opens nothing and logs no event.
        if (code != null && code.isNotEmpty()) {
            val uriString = "google.navigation:q=$code"
            val packageName = "com.google.android.apps.maps"
            val eventName = "navigation_google_maps"
            var url = uriString

            if (mapType == "WAZE") {
                url = "https://waze.com/ul?q=$code"
                val packageNameWaze = "com.waze"
                val wazeEventName = "navigation_google_waze"

                val gmmIntentUri = Uri.parse(url)
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage(packageNameWaze)
                // resolveActivity returns null when no activity in the given package handles the
                // URI, so nothing starts, but the event below is still tracked.
                if (mapIntent.resolveActivity(packageManager) != null) startActivity(mapIntent)

                AnalyticsTracker.getInstance(this).trackEvent(wazeEventName)
            } else {
                val gmmIntentUri = Uri.parse(url)
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage(packageName)
                // Same check as the Waze branch, using the google.navigation URI and the Maps
                // package.
                if (mapIntent.resolveActivity(packageManager) != null) startActivity(mapIntent)

                AnalyticsTracker.getInstance(this).trackEvent(eventName)
            }
        }
    }
}
