/*
 * Builds a list of base URL entries by reflection over the generated string resources and hands it
 * to the Compose screen, together with a URL map that outlives the activity.
 */
package app.labs

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.compose.ui.PanelState
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.LabelValue
import br.com.jalravo.ftz.R

/**
 * The Labs "API URL session" screen (SubMenuLabs opens it): lists the app's API base URLs and keeps the URLs edited
 * here for the rest of the session.
 */
class LabsApiUrlSessionContent : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every string resource whose name starts with base_ becomes one entry, labelled with the
        // resource name and valued with its resolved text. The order follows Class.getFields,
        // which is unspecified.
        val apiList = R.string::class.java.fields.filter { it.name.startsWith("base_") }
            .map { LabelValue(label = it.name, value = getString(it.getInt(null))) }
        setContent {
            // The panel starts closed and the state map starts empty each time the content is
            // first composed.
            LabsApiUrlSessionContent(apiList, sessionUrls, remember { mutableStateOf(PanelState.Closed) }, remember { mutableStateMapOf() })
        }
    }

    companion object {
        /**
         * Held in the companion object, so edits persist across activity instances until the
         * process ends. It is a plain map, not Compose state.
         */
        val sessionUrls: MutableMap<String, String> = mutableMapOf()
    }
}
