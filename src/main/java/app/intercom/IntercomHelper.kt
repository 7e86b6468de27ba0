package app.intercom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import br.com.dormerix.zonaazul.activity.help.HelpCenterActivity
import br.com.dormerix.zonaazul.model.User
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

/**
 * The app's wrapper of the Intercom chat: signs the stored user in and out, keeps the user's
 * attributes and the screen context up to date, and opens the messenger. KEY_LOGGED in
 * [preferences] (set up by App) says whether a user is signed in to Intercom.
 */
object IntercomHelper {
    private const val TAG = "IntercomHelper"
    private const val KEY_LOGGED = "KEY_LOGGED"

    lateinit var preferences: SharedPreferences

    private val tags = ArrayList<String>()

    private fun isLogged(): Boolean = ::preferences.isInitialized && preferences.getBoolean(KEY_LOGGED, false)

    @JvmStatic
    fun login(user: User?) {
        val id = user?.id ?: return
        Intercom.client().loginIdentifiedUser(Registration.create().withUserId(id.toString()))
        if (::preferences.isInitialized) preferences.edit().putBoolean(KEY_LOGGED, true).apply()
        Log.i(TAG, "login -> user: $id")
        updateUser(null, user)
    }

    /** At start: signs a stored user in when Intercom does not know it yet. */
    @JvmStatic
    fun setUser(user: User?) {
        if (user != null && !isLogged()) login(user)
    }

    @JvmStatic
    fun logout() {
        Intercom.client().logout()
        tags.clear()
        if (::preferences.isInitialized) preferences.edit().putBoolean(KEY_LOGGED, false).apply()
        Log.i(TAG, "logout")
    }

    /** Sends the user's data, with the screen or product the user is in ("PARKING", "TAXES", ...) when given. */
    @JvmStatic
    fun updateUser(context: String?, user: User?) {
        if (user == null) return
        if (!isLogged()) {
            login(user)
            return
        }
        val builder = UserAttributes.Builder()
            .withName(user.name)
            .withEmail(user.email)
            .withPhone(user.phoneNumber)
        if (context != null) builder.withCustomAttribute("context", context)
        if (tags.isNotEmpty()) builder.withCustomAttribute("tags", tags.joinToString(","))
        Intercom.client().updateUser(builder.build())
        Log.i(TAG, "updateUser(context = $context) - logged: ${isLogged()}")
    }

    @JvmStatic
    fun update(context: String?, user: User?) = updateUser(context, user)

    @JvmStatic
    fun setContext(context: String?, user: User?) = updateUser(context, user)

    @JvmStatic
    fun track(context: String?, user: User?) = updateUser(context, user)

    /** Adds the given tags (nulls skipped) to those sent with the user's next update. */
    @JvmStatic
    fun appendTag(vararg newTags: String?) {
        for (tag in newTags) if (tag != null && !tags.contains(tag)) tags.add(tag)
    }

    /** Sends an event of the analytics tracker's Intercom logger (ServiceAdapter) for the logged user. */
    @JvmStatic
    fun logEvent(name: String, metadata: Map<String, Any?>) {
        if (isLogged()) Intercom.client().logEvent(name, metadata)
    }

    /** Opens the composer; a visitor (no user signed in) writes as an unidentified Intercom user. */
    @JvmStatic
    fun displayMessageComposer() {
        Log.i(TAG, "displayMessageComposer - logged: ${isLogged()}")
        if (!isLogged()) Intercom.client().loginUnidentifiedUser()
        Intercom.client().displayMessageComposer()
    }

    @JvmStatic
    fun displayMessageComposer2() = displayMessageComposer()

    /** Opens the composer, then sends [data] (a failed request's timestamp, endpoint and response) as the writer's attributes. */
    @JvmStatic
    fun displayMessageComposer2(data: Map<String, String?>) {
        displayMessageComposer()
        Intercom.client().updateUser(UserAttributes.Builder().withCustomAttributes(data).build())
    }

    @JvmStatic
    fun presentHelpCenter(activity: Activity?, user: User?) {
        updateUser(null, user)
        showMessenger(activity)
    }

    @JvmStatic
    fun showMessenger(activity: Activity?) {
        Log.i(TAG, "present! - logged: ${isLogged()}")
        if (isLogged()) Intercom.client().present()
    }

    /** The help centre screen opened on the given category. */
    @JvmStatic
    fun getHelpIntent(context: Context, category: String?): Intent {
        val bundle = Bundle()
        bundle.putString("category", category)
        return Intent(context, HelpCenterActivity::class.java).putExtra("bundle", bundle)
    }
}
