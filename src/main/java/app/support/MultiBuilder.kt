/*
 * Builds a browser VIEW intent carrying custom-tabs extras and returns it, with optional start
 * options, in a ConfigHolder. The constructor creates the intent and turns instant apps on.
 * buildIntent fills the intent in place, so repeated calls reuse and update the same intent and
 * options.
 */
package app.support

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.text.TextUtils
import app.compat34.Api34Options
import app.compat36.Api36Options
import app.ui.dispatch.ConfigHolder

/**
 * The app's kind of this merged class: kind 9, the builder of the in-app browser (custom tabs) VIEW intent. The
 * fields stay as the merged class had them (other kinds' users read primary/secondary).
 */
class MultiBuilder(val kind: Int) {
    /**
     * Set once in init to the VIEW intent that buildIntent casts back and fills.
     */
    val primary: Any?
    var secondary: Any? = null
    /**
     * Holds the ActivityOptions made on API 34 and above and reused on later calls; below 34 it
     * stays null unless set elsewhere.
     */
    var tertiary: Any? = null
    var enabled: Boolean = false

    init {
        primary = Intent("android.intent.action.VIEW")
        enabled = true
    }

    // CHROME CUSTOM TABS
    fun buildIntent(): ConfigHolder {
        val intent = primary as Intent
        // A session entry with a null binder is added only when none exists, so a session already
        // set is kept.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(bundle)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", enabled)
        intent.putExtras(Bundle())
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        // With locales en-US then de-DE the header becomes en-US; an empty list gives null and
        // skips the header.
        val localelist = LocaleList.getAdjustedDefault()
        val deviceLocales = if (localelist.size() > 0) {
            localelist.get(0).toLanguageTag()
        } else {
            null
        }
        if (!TextUtils.isEmpty(deviceLocales)) {
            val headers: Bundle
            if (intent.hasExtra("com.android.browser.headers")) {
                headers = intent.getBundleExtra("com.android.browser.headers")!!
            } else {
                headers = Bundle()
            }
            // An Accept-Language the caller already put in the headers wins; the bundle is stored
            // only when changed.
            if (!headers.containsKey("Accept-Language")) {
                headers.putString("Accept-Language", deviceLocales)
                intent.putExtra("com.android.browser.headers", headers)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (tertiary as ActivityOptions? == null) {
                tertiary = ActivityOptions.makeBasic()
            }
            Api34Options.apply(tertiary as ActivityOptions)
        }
        if (Build.VERSION.SDK_INT >= 36) {
            if (tertiary as ActivityOptions? == null) {
                tertiary = ActivityOptions.makeBasic()
            }
            // Background interaction stays on unless the DISABLE_BACKGROUND_INTERACTION extra is
            // true; a missing extra reads as false, so true is passed.
            Api36Options.setBackgroundInteraction(
                tertiary as ActivityOptions,
                !(
                    intent.getBooleanExtra("androidx.browser.customtabs.extra.DISABLE_BACKGROUND_INTERACTION", false)
                    )
            )
        }
        // A null options object gives a null bundle.
        val startActivityOptions = tertiary as ActivityOptions?
        val startActivityOptionsBundle = startActivityOptions?.toBundle()
        return ConfigHolder(17, intent, startActivityOptionsBundle)
    }
}
