/*
 * Collects the app's shared static helpers in one singleton: Remote Config reads with XML
 * defaults, classification of a vehicle's parking activation into display states and colors,
 * duration and date text, encrypted auth tokens in shared preferences, and file work (PDF
 * encryption checks, image downsampling with EXIF orientation, document copies and barcodes).
 * Mutable fields on the object act as process-wide caches. remoteConfig is created on the first
 * read by any config getter, while screenSize, densitySuffix and cityBounds are computed once and
 * reused until they are set back to null. The activation checks build on each other: isRunning,
 * isPending, isSilent and isScheduled feed getVehicleState, and getVehicleColor maps that state to
 * a color. Token storage pairs saveAuthToken and encryptToken with getAuthToken and refreshToken,
 * which choose the cipher by checking which preference key holds a value.
 */
package app.util2

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.RemoteException
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.webkit.MimeTypeMap

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.exifinterface.media.ExifInterface

import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.activity.ActivationActivity
import br.com.dormerix.zonaazul.activity.user.AccountUserActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexWelcomeActivity
import br.com.dormerix.zonaazul.model.Activation
import br.com.dormerix.zonaazul.model.ActivationOptions
import br.com.dormerix.zonaazul.model.Dashboard
import br.com.dormerix.zonaazul.model.Extend
import br.com.dormerix.zonaazul.model.ParkingCheckout
import br.com.dormerix.zonaazul.model.TaxDebitInfo
import br.com.dormerix.zonaazul.model.ThemeColor
import br.com.dormerix.zonaazul.model.User
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleDebitStatus
import br.com.dormerix.zonaazul.model.ZoneType
import br.com.jalravo.ftz.R

import app.callbacks2.ScreenCallbacks
import app.cache.ActivationMessages
import app.cache.GeoPolygonUtils
import app.cache.ThemeUtils
import app.cache.VehicleRepository
import app.databinding.AppFlags
import app.databinding.AppSettings
import app.ui.modifier.FormatUtils
import palette.ColorSource
import palette.HexColor
import palette.ThemeColorHolder
import app.listeners2.BaseActivity


import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.WeakHashMap

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException

import se.simbio.encryption.Encryption

import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object AppUtils {

    // Cache
    var screenSize: Point? = null
    /**
     * Null until getDensitySuffix first runs; after that the same suffix is returned for the life
     * of the process.
     */
    private var densitySuffix: String? = null
    /**
     * Suffix keys expected in the image JSON objects read by getImageUrlFromJsonObject, ordered by
     * rounded screen density.
     */
    val densitySuffixes = arrayOf("@1x", "@2x", "@3x")

    // Remote Config
    var remoteConfigReady = false
    /**
     * Null until initRemoteConfig runs. Each getter calls it when null, but fetchRemoteConfig
     * dereferences it directly, so a fetch requires a prior init.
     */
    var remoteConfig: FirebaseRemoteConfig? = null

    // Map
    var citySet: Boolean = false
    /**
     * Loaded lazily by isOutsideCity and then reused; setting it back to null makes the next check
     * reload the bounds for the current city.
     */
    var cityBounds: ArrayList<LatLng>? = null

    // Target alpha of the last started fade animation
    var lastFadeAlpha = -1.0f
    /**
     * Start alpha of the last fade begun on each view, used to ignore a repeated fade in the same
     * direction. Weak keys let the map drop views that are no longer referenced elsewhere.
     */
    private val viewFadeAlphas = WeakHashMap<View, Float>()

    // Set once the terms screen was shown in this process
    var termsShown = false

    // Data cached for the current city; cleared when the city changes
    var cachedData: Any? = null

    /**
     * Applies stroke width and colors to a map shape according to its tag
     * @param map shape whose tag selects the style
     *
     */
    @JvmStatic fun applyMapStyle(map: Polygon) {
        // Stroke width applied to every shape, whichever style the tag selects.
        val density: Float = 8F
        val googleMap = map.tag
        // A shape without a tag is styled like any tag other than STYLE_BLOCK.
        val mapStyle = if (googleMap != null) map.tag.toString() else ""

        val outlineColor: Int
        val fillColor: Int
        // Only an exact STYLE_BLOCK tag picks the second outline and fill pair.
        if(mapStyle != STYLE_BLOCK) {
            outlineColor = -13263034
            fillColor = 422944582
        }else{
            outlineColor = -1424587
            fillColor =  434783029
        }

        map.strokeWidth = density
        map.strokeColor = outlineColor
        map.fillColor = fillColor
    }

    /**
     * Returns String Config from remote config
     * @param key String
     *
     */
    @JvmStatic fun getRemoteString(key: String): String {
        // Lazy init on first use means the value comes from the XML defaults until a fetch has
        // been activated.
        if (remoteConfig == null) initRemoteConfig()
        // Rewrites the {0} and {1} placeholders into positional specifiers so the text can go to
        // String.format: "Paid {0} of {1}" becomes "Paid %1$s of %2$s". Other placeholders such as
        // {2} are left as they are.
        return remoteConfig!!.getString(key)
            .replace("{0}", "%1\$s")
            .replace("{1}", "%2\$s")
    }

    /**
     * Returns Long Config from remote config
     * @param key String
     *
     */
    @JvmStatic fun getLongConfig(key: String): Long {
        if (remoteConfig == null) initRemoteConfig()
        // The fetched value wins over the default; a key in neither reads as 0.
        return remoteConfig!!.getLong(key)
    }

    /**
     * Returns boolean from remote config if available or false otherwise
     * @param key String
     *
     */
    @JvmStatic fun getBooleanConfig(key: String): Boolean {
        if (remoteConfig == null) initRemoteConfig()
        // Values such as "true", "1" or "yes" read as true; a key in neither set reads as false.
        return remoteConfig!!.getBoolean(key)
    }

    /**
     * Returns Float Config from remote config
     * @param key String
     *
     */
    @JvmStatic fun getFloatConfig(key: String): Float {
        if (remoteConfig == null) initRemoteConfig()
        // Read as a double and narrowed to Float, so digits beyond float precision are lost. A key
        // that is not set anywhere reads as 0.
        return remoteConfig!!.getDouble(key).toFloat()
    }

    /**
     * Returns null when the value is blank or is not a valid JSON object; the parse error is only
     * printed. hasServiceFeeInfo relies on this null to decide whether fee info exists.
     */
    @JvmStatic fun getJsonConfig(key: String): JSONObject? {
        if (remoteConfig == null) initRemoteConfig()
        val config = remoteConfig!!.getString(key)
        return if (config != "") try {
            JSONObject(config)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        } else null
    }

    /**
     * Fetch configurations from Firebase Remote Config.
     * By setting [fetchForce] true, enable force immediately configuration update.
     *
     */
    @JvmStatic fun fetchRemoteConfig(fetchForce: Boolean, refreshable: Refreshable?) {
        // An expiration of zero asks the server for fresh values now. Otherwise a cached fetch
        // younger than 12 hours (3600 × 12 = 43200 seconds) is reused without a network call.
        val cacheExpiration: Long = if (fetchForce) 0 else 3600 * 12

        // A successful fetch is activated before the listener hears of it.
        remoteConfig!!.fetch(cacheExpiration)
            .onSuccessTask { remoteConfig!!.activate() }
            .addOnCompleteListener(ScreenCallbacks(refreshable, 7))
    }

    /**
     * Set remote config with defaults from XML resource
     *
     */
    @JvmStatic fun initRemoteConfig() {
        // Replaces any instance already held, so a second call reapplies the settings and defaults
        // and starts another fetch.
        remoteConfig = FirebaseRemoteConfig.getInstance()

        // Same 12-hour window (43200 s) that fetchRemoteConfig uses when not forced.
        val minimumFetchInterval = 3600L * 12
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(minimumFetchInterval)
            .build()
        val g_ = remoteConfig!!
        // Applied asynchronously; the defaults and the first fetch below are issued without
        // waiting for it.
        g_.setConfigSettingsAsync(settings)

        // Set default values from xml
        val context = com.google.firebase.FirebaseApp.getInstance().applicationContext
        // Collected by hand from the entry/key/value XML layout into string pairs, then installed
        // in a single setDefaultsAsync call.
        val defaults = HashMap<String, String>()
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                val xml = resources.getXml(R.xml.firebase_default_config)
                var eventType = xml.eventType
                var tagName: String? = null
                var entryKey: String? = null
                var entryValue: String? = null
                // Walks the pull events once. START_TAG remembers the current tag, TEXT inside key
                // or value stores that text, and the END_TAG of an entry commits the pair. For
                // example <entry><key>a</key><value>1</value></entry> yields a = 1.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (entryKey != null && entryValue != null) {
                                // A pair missing its key or its value is skipped with a warning.
                                // Both holders are reset after every entry so one entry's parts
                                // never carry into the next.
                                defaults[entryKey] = entryValue
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag.")
                            }
                            entryKey = null
                            entryValue = null
                        }
                        // Cleared on every closing tag, so text after </key> is not taken as more
                        // key content.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> entryKey = xml.text
                            "value" -> entryValue = xml.text
                            else -> Log.w("FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML.")
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // After a parse or read error the entries gathered so far are still installed as
            // defaults below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        // Defaults are set before the fetch, so getters return them until fetched values are
        // activated.
        g_.setDefaultsAsync(defaults as Map<String, Any>)

        // Try to update if configuration is not already up-to-date
        fetchRemoteConfig(false, null)
    }

    /*====================================
                Booking Methods
    ====================================*/

    @JvmStatic fun parseLatLngs(coordinate: Array<String>): ArrayList<LatLng> {
        // Each string is "longitude,latitude" with longitude first: "-46.63,-23.55" becomes
        // LatLng(-23.55, -46.63). A string without a comma throws IndexOutOfBoundsException, and a
        // non-numeric part throws NumberFormatException.
        val coordinates = ArrayList<LatLng>()
        for (cord in coordinate) {
            val position = cord.split(",")
            val latLng = LatLng(position[1].toDouble(), position[0].toDouble())
            coordinates.add(latLng)
        }
        return coordinates
    }

    /**
     * Converts [longitude, latitude] pairs into LatLng points
     *
     */
    @JvmStatic fun toLatLngs(coordinates: List<List<Float>>?): ArrayList<LatLng>? {
        if (coordinates == null) return null
        val latLngs = ArrayList<LatLng>()
        for (point in coordinates) {
            // Swaps each [longitude, latitude] pair into LatLng order; an inner list with fewer
            // than two values throws.
            latLngs.add(LatLng(point[1].toDouble(), point[0].toDouble()))
        }
        return latLngs
    }

    @JvmStatic fun getCountdownText(vehicle: Vehicle?, isScheduled: Boolean): String {
        // No vehicle, or a vehicle without an activation, gets a zeroed clock.
        val activation = AppUtils.activationOf(vehicle) ?: return "00:00:00"
        // A scheduled activation shows nothing unless the caller asked for the scheduled
        // countdown.
        if (!isScheduled && AppUtils.isScheduled(vehicle)) return ""

        // totalTime is in seconds and is converted here. liveRemainingTime is compared with the
        // converted total, so it is taken as milliseconds.
        val activationTotalTime = activation.totalTime * 1000L
        val activationRemainingTime = activation.liveRemainingTime

        val date = Date()
        val currentTime = date.time
        // The start is the activation's startDate when present. Otherwise it is worked back from
        // the remaining seconds: with 600 s remaining of a 3600 s total, start = now + 600000 −
        // 3600000, which is 50 minutes ago.
        val startExpected: Date = if (activation.startDate != null) {
            activation.startDate ?: date
        } else {
            var milliseconds = activation.remainingTime.toLong() * 1000L
            milliseconds = (milliseconds + currentTime) - activationTotalTime
            Date(milliseconds)
        }

        // With time left or a fixed total the clock counts down, clamped to 0..total: a 7200000 ms
        // total with 5400000 ms remaining shows 5400000 ms. With neither, it counts up from the
        // expected start, never below zero.
        val finalCountdown = if (activation.liveRemainingTime > 0 || activationTotalTime != 0L) {
            max(0L, min(activationTotalTime, activationRemainingTime))
        } else {
            max(0L, (date.time - startExpected.time))
        }

        return FormatUtils.formatDuration(finalCountdown)
    }

    /*====================================
                Utils Methods
    ====================================*/

    @JvmStatic fun isOutsideCity(activity: BaseActivity, location: Location): Boolean {
        // When the AppFlags switch is set, every location counts as inside the city.
        if (AppFlags.flag.get()) return false

        // Bounds load once per process, or again after cityBounds is set to null. Plus cities
        // parse the current city's boundsFormat as a JSON array of LatLng. Other cities read the
        // city_kml string array, swapped for its city-specific variant by resolveResourceId.
        if (cityBounds == null) {
            if (isPlusCity()) {
                val boundsFormat = ThemeUtils.currentCity()?.boundsFormat
                if (boundsFormat != null) {
                    val latLngs = Gson().fromJson(boundsFormat, Array<LatLng>::class.java)
                    cityBounds = ArrayList(Arrays.asList(*latLngs))
                }
            } else {
                val resId = resolveResourceId(null, R.array.city_kml, activity)
                cityBounds = parseLatLngs(activity.resources.getStringArray(resId))
            }
        }

        // A plus city without bounds JSON leaves cityBounds null, and every location then counts
        // as outside.
        if(cityBounds == null) return true

        val latLng = LatLng(location.latitude, location.longitude)
        // Outside means GeoPolygonUtils reports that the point is not contained in the bounds
        // polygon.
        return !GeoPolygonUtils.containsLocation(latLng, cityBounds!!)
    }

    @JvmStatic fun isNetworkAvailable(context: Context): Boolean {
        // A device that returns no ConnectivityManager is reported as online.
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connMgr == null) return true

        var hasInternetAccess = false
        val allNetworks = connMgr.allNetworks
        for (network in allNetworks) {
            val networkInfo = connMgr.getNetworkInfo(network)
            // The first network that is connected or connecting, or whose info comes back null,
            // makes the answer true. With no networks at all the result is false.
            if (networkInfo == null || networkInfo.state == NetworkInfo.State.CONNECTED || networkInfo.state == NetworkInfo.State.CONNECTING) {
                hasInternetAccess = true
                break
            }
        }
        return hasInternetAccess
    }

    @JvmStatic fun getActivity(context: Context?): Activity? {
        if (context == null) return null

        // Unwraps ContextWrapper layers recursively until an Activity appears; an application or
        // service context ends in null.
        if (context is Activity) {
            return context
        } else if (context is ContextWrapper) return getActivity(context.baseContext)

        return null
    }

    /** True while the activity is neither finishing nor destroyed (error UI is shown only then). */
    @JvmStatic fun isActivityAlive(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed

    /**
     * Works through the view's window token, so the view must be attached to a window for the
     * keyboard to close.
     */
    @JvmStatic fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Throws ActivityNotFoundException when no installed app can handle the url.
     */
    @JvmStatic fun openUrl(context: Context, url: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** A new random id (a booking checkout session). */
    @JvmStatic fun generateId(): String = UUID.randomUUID().toString()

    /** The url of the image variant for this screen's density ("@1x", "@2x", "@3x" keys). */
    @JvmStatic fun getImageUrlFromJsonObject(images: JSONObject): String = images.getString(getDensitySuffix()!!)

    /**
     * Always opened through the application context, so every screen shares the same file;
     * MODE_PRIVATE keeps it private to this app.
     */
    @JvmStatic fun getPrefs(context: Context, prefsUtils: String): SharedPreferences {
        return context.applicationContext.getSharedPreferences(prefsUtils, Context.MODE_PRIVATE)
    }

    /**
     * These three getters read from the PREFS_UTILS file; a missing key reads as null, -1 and
     * false respectively.
     */
    @JvmStatic fun getPrefString(context: Context, key: String): String? {
        return getPrefs(context, PREFS_UTILS).getString(key, null)
    }

    @JvmStatic fun getPrefLong(context: Context, key: String): Long {
        return getPrefs(context, PREFS_UTILS).getLong(key, -1)
    }

    @JvmStatic fun getPrefBoolean(context: Context, key: String): Boolean {
        return getPrefs(context, PREFS_UTILS).getBoolean(key, false)
    }

    /**
     * apply updates the in-memory value at once and writes to disk in the background, so a read
     * right after this call already sees the new value.
     */
    @JvmStatic fun putPrefBoolean(context: Context, key: String, value: Boolean) {
        val editor = getPrefs(context, PREFS_UTILS).edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    @JvmStatic fun putPrefLong(context: Context, key: String, value: Long?) {
        // A null value leaves any stored value untouched rather than removing it.
        if (value == null) return
        val editor = getPrefs(context, PREFS_UTILS).edit()
        editor.putLong(key, value)
        editor.apply()
    }

    /**
     * Unlike the other setters this one takes the file name; passing null as the value removes the
     * key.
     */
    @JvmStatic fun putPrefString(context: Context, pref: String, key: String, value: String?) {
        val editor = getPrefs(context, pref).edit()
        editor.putString(key, value)
        editor.apply()
    }

    @JvmStatic fun md5(text: String): String? {
        // Empty text yields null, so callers must handle a null name.
        if (text.isEmpty()) return null
        val environment = AppSettings.environment
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(text.toByteArray())
            val messageDigest = digest.digest()

            val hexString = StringBuilder()
            for (aMessageDigest in messageDigest) {
                // Masks the signed byte to 0..255 and left-pads it to two hex digits, so byte -1
                // becomes "ff" and byte 10 becomes "0a". The 16 digest bytes give 32 characters.
                var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                while (h.length < 2) h = "0$h"
                hexString.append(h)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Both branches use the same passphrase and salt; the flag only lowers the iteration count to
     * 1. Tokens are now saved in that form (see encryptToken). The result is null when the
     * algorithm is unavailable.
     */
    @JvmStatic fun createCipherHelper(saveWithLowerIterations: Boolean): Encryption? {
        if (saveWithLowerIterations) {
            val salt = ByteArray(16)
            try {
                return Encryption.Builder.getDefaultBuilder(TOKEN_CIPHER_PASSPHRASE, TOKEN_CIPHER_SALT, salt)
                    .setIterationCount(1).build()
            } catch (e: NoSuchAlgorithmException) {
                e.message
            }
        } else {
            val salt = ByteArray(16)
            try {
                return Encryption.Builder.getDefaultBuilder(TOKEN_CIPHER_PASSPHRASE, TOKEN_CIPHER_SALT, salt).build()
            } catch (e: NoSuchAlgorithmException) {
                e.message
            }
        }
        return null
    }

    /**
     * Prefers the value under the new key, and its presence also selects the one-iteration cipher
     * it was written with. A value found only under the old key is decrypted with the default
     * iteration count.
     */
    @JvmStatic fun refreshToken(context: Context): String? {
        val oldAuthToken = context.getSharedPreferences(AUTH_UTILS_SHARED_KEY, Context.MODE_PRIVATE).getString(AUTH_UTILS_TOKEN_KEY_OLD, null)
        val newAuthToken = context.getSharedPreferences(AUTH_UTILS_SHARED_KEY, Context.MODE_PRIVATE).getString(AUTH_UTILS_TOKEN_KEY_NEW, null)

        val isNewAuthToken = newAuthToken != null
        val authToken = if (isNewAuthToken) newAuthToken else oldAuthToken
        // Logs only whether each value exists, not the token text.
        Log.i("ApiClient", "refreshToken|old: ${oldAuthToken != null}\nnew: ${newAuthToken != null}\nlowIteration: $isNewAuthToken")

        // The !! assumes the cipher could be built. A failed decryption ends in null, whether
        // decryptOrNull returns null or throws.
        val cipherHelper = createCipherHelper(isNewAuthToken)!!
        return try {
            cipherHelper.decryptOrNull(authToken)
        } catch (e: Exception) {
            e.message
            null
        }
    }

    /**
     * Always uses the one-iteration cipher that getAuthToken picks for the new key; null when the
     * cipher cannot be built.
     */
    @JvmStatic fun encryptToken(token: String?): String? {
        // Persist to shared preferences with 1 iteration
        return createCipherHelper(true)?.encryptOrNull(token)
    }

    /**
     * Writes only the new key, so from then on getAuthToken ignores any value under the old key.
     */
    @JvmStatic fun saveAuthToken(context: App, token: String?) {
        val encryptedToken = encryptToken(token)
        context
            .getSharedPreferences(AUTH_UTILS_SHARED_KEY, Context.MODE_PRIVATE)
            .edit()
            .putString(AUTH_UTILS_AUTH_TOKEN_KEY_NEW, encryptedToken)
            .apply()
    }

    /**
     * Same key choice as refreshToken, applied to the auth token pair: a new-key value is read
     * with the one-iteration cipher, otherwise the old-key value with the default cipher.
     */
    @JvmStatic fun getAuthToken(context: Context): String? {
        val oldAuthToken = context.getSharedPreferences(AUTH_UTILS_SHARED_KEY, Context.MODE_PRIVATE).getString(AUTH_UTILS_AUTH_TOKEN_KEY_OLD, null)
        val newAuthToken = context.getSharedPreferences(AUTH_UTILS_SHARED_KEY, Context.MODE_PRIVATE).getString(AUTH_UTILS_AUTH_TOKEN_KEY_NEW, null)

        val isNewAuthToken = newAuthToken != null
        val authToken = if (isNewAuthToken) newAuthToken else oldAuthToken

        val cipherHelper = createCipherHelper(isNewAuthToken)!!
        return try {
            cipherHelper.decryptOrNull(authToken)
        } catch (e: Exception) {
            e.message
            null
        }
    }

    @JvmStatic fun activationOf(vehicle: Vehicle?): Activation? {
        return if (vehicle == null) null else vehicle.activation
    }

    @JvmStatic fun getVehicleState(vehicle: Vehicle?, isBooking: Boolean): Int {
        val activation = AppUtils.activationOf(vehicle)
        // No activation, a pending one or a silent one gives state 0, which getVehicleColor shows
        // with the fallback color.
        if (vehicle != null && activation != null && !isPending(vehicle) && !isSilent(vehicle)) {
            val remaining = activation.liveRemainingTime
            val extensionTolerance = activation.extensionToleranceTime ?: -1L
            // A running activation past its end with no extension tolerance: a fixed-length one
            // gives 0, while an open-ended one (totalTime 0) stays at 2.
            if (isRunning(vehicle) && remaining < 0 && extensionTolerance < 0) {
                return if (activation.totalTime != 0L) 0 else 2
            } else {
                // OFF status marks an activation that came from a booking and is shown as gray.
                val fromBooking = activation.status.equals("OFF", ignoreCase = true)
                // Counted as expired when no time remains or the status is EXPIRED. Tolerance is
                // active for any value of 0 or more; a missing tolerance reads as -1.
                val expired = !(remaining > 0 && !activation.status.equals("EXPIRED", ignoreCase = true))
                val tolerance = extensionTolerance >= 0
                // Thresholds are in milliseconds. Under 10 minutes: OFF gives 1, expired without
                // tolerance outside a booking gives 0, and anything else gives 4. Under 20 minutes
                // gives 3, and more than that gives 2. For example, 900000 ms (15 minutes) left
                // gives 3.
                return if (remaining < 10 * 60 * 1000) {
                    if (fromBooking) {
                        1
                    } else if (expired && !tolerance && !isBooking) {
                        0
                    } else {
                        4
                    }
                } else if (remaining < 20 * 60 * 1000) {
                    3
                } else {
                    2
                }
            }
        } else {
            return 0
        }
    }

    @JvmStatic fun getVehicleColor(context: Context, vehicle: Vehicle?, isBooking: Boolean): Int {
        // States 1 to 4 map to gray, green, yellow and red. State 0 or any other code uses the
        // fallback hex from ActivationMessages, or #757575 when that is missing or malformed.
        val colorID: Int = when (getVehicleState(vehicle, isBooking)) {
            1 -> R.color.statusGray
            2 -> R.color.statusGreen
            3 -> R.color.statusYellow
            4 -> R.color.statusRed
            else -> {
                return parseColorOrDefault(ActivationMessages.fallbackColor(), "#757575")
            }
        }
        return context.getColor(colorID)
    }

    @JvmStatic fun isRunning(vehicle: Vehicle?): Boolean {

        val activation = AppUtils.activationOf(vehicle)
        if (activation != null) {
            val extensionTolerance = activation.extensionToleranceTime ?: -1

            val pendingOrder = AppUtils.activationOf(vehicle)?.pendingOrder != null

            // Running needs no pending order, a status outside the excluded list, and one of: time
            // left, no fixed total, or an extension tolerance. An unlisted status with -1000 ms
            // left but tolerance 0 still counts as running.
            return !pendingOrder && !activation.status.equals("FINISHED", ignoreCase = true)
                    && !activation.status.equals("EXPIRED", ignoreCase = true)
                    && !activation.status.equals("CANCELED", ignoreCase = true)
                    && !activation.status.equals("PENDING", ignoreCase = true)
                    && !activation.status.equals("NEW", ignoreCase = true)
                    && !activation.status.equals("OFF", ignoreCase = true)
                    && !activation.status.equals("SILENT", ignoreCase = true)
                    && (activation.liveRemainingTime >= 0 || activation.totalTime <= 0 || extensionTolerance >= 0)
        }
        return false
    }

    @JvmStatic fun isSilent(vehicle: Vehicle?): Boolean {
        val activation = AppUtils.activationOf(vehicle) ?: return false

        // Silent counts only while time remains, or for an open-ended activation (total 0) whose
        // remaining time has gone negative.
        return activation.status.equals("SILENT", ignoreCase = true)
                && (activation.liveRemainingTime > 0 || activation.totalTime == 0L && activation.liveRemainingTime < 0)
    }

    @JvmStatic fun isPending(vehicle: Vehicle?): Boolean {
        val activation = AppUtils.activationOf(vehicle) ?: return false
        return activation.status.equals("PENDING", ignoreCase = true)
    }

    @JvmStatic fun isScheduled(vehicle: Vehicle?): Boolean {
        val activation = AppUtils.activationOf(vehicle) ?: return false

        // Needs SCHEDULED status and a start date still in the future; once the start time passes,
        // this returns false.
        return activation.startDate != null && activation.startDate?.after(Date()) == true
                && activation.status.equals("SCHEDULED", ignoreCase = true)
    }

    @JvmStatic fun isActive(vehicle: Vehicle?): Boolean {
        if (vehicle == null) return false
        // Requires all three checks on the same activation: running, not scheduled and not
        // pending.
        return isRunning(vehicle) && !isScheduled(vehicle) && !isPending(vehicle)
    }

    @JvmStatic fun isExtendable(vehicle: Vehicle?): Boolean {
        if (vehicle == null) return false
        // Extendable while running with no pending order and not pending, or at any time while
        // still scheduled.
        return (isRunning(vehicle) && activationOf(vehicle)?.pendingOrder == null && !isPending(vehicle)) || isScheduled(vehicle)
    }

    /**
     * Keeps only the options that have an entry for this zone type, takes the one at indexExtend
     * among those, and returns its mapping for the zone. An index past the end of that filtered
     * list throws.
     */
    @JvmStatic fun findExtend(zoneType: ZoneType?, options: ActivationOptions?, indexExtend: Int): Extend? {
        if (zoneType == null) return null

        var extensions: ArrayList<Extend>? = null
        if (options != null && options.options != null) {
            extensions = ArrayList()
            for (extend in options.options!!) {
                val containsId = extend.zoneTypeMap != null && extend.zoneTypeMap!!.containsKey(zoneType.id)
                if (containsId) extensions.add(extend)
            }
        }

        // Parsed as (size ?: 0) > 0, so a null or empty list skips the lookup and the result is
        // null.
        if (extensions?.size ?: 0 > 0) {
            val selectedExtend = extensions?.get(indexExtend)
            if (selectedExtend != null && selectedExtend.zoneTypeMap != null) {
                return selectedExtend.zoneTypeMap!![zoneType.id]
            }
        }

        return null
    }

    @JvmStatic fun formatDuration(context: Context, zoneType: ZoneType?, activationOptions: ActivationOptions?, indexExtend: Int): String {
        val typeFactor = zoneType?.factor ?: 1f
        val selectedExtend = findExtend(zoneType, activationOptions, indexExtend)
        // Duration in hours = zone factor × the matched extend's quantity, or indexExtend + 1 when
        // nothing matches. Factor 0.5 with quantity 3 gives 1.5, and a missing zone type uses
        // factor 1.
        val duration: Float = typeFactor * (selectedExtend?.quantity ?: indexExtend + 1).toFloat()

        // Durations under an hour are shown only in minutes: 0.5 becomes 30.
        if (duration < 1) {
            val minutes = (duration * 60).toInt()
            return String.format(
                Locale.getDefault(),
                context.getString(R.string.time_minute_plural), minutes)

        } else {
            val hours = duration.toInt()
            // The fraction is truncated to whole minutes: 1.5 splits into 1 hour and 30 minutes
            // and is shown as hours, the conjunction, then "30 MIN.". Whole hours drop the minute
            // part.
            val minutes = ((duration - hours) * 60).toInt()
            val hourLabel = context.getString(if (hours == 1) R.string.global_hour_singular else R.string.global_hour_plural)
            val hourStr = StringBuilder().apply {
                append(String.format(
                    Locale.getDefault(),
                    "%d %s", hours,
                    hourLabel))
            }

            if (minutes > 0) {
                return String.format(
                    Locale.getDefault(),
                    "%d $hourLabel ${context.getString(R.string.global_and_conjunction)} %02d MIN.",
                    hours, minutes)
            }

            return hourStr.toString()
        }
    }

    // Payment

    @JvmStatic fun hasServiceFeeInfo(serviceId: String?): Boolean {
        // Upper-casing makes the match case-insensitive; FINE_APPEAL shares the crlv key. The
        // result is true only when that Remote Config key holds parsable JSON.
        val service = serviceId?.uppercase(Locale.getDefault())
        val key = when(service) {
            "FINES" -> "fines_service_fee_info"
            "FINE_APPEAL" -> "crlv_service_fee_info"
            "CRLV" -> "crlv_service_fee_info"
            "IPVA" -> "ipva_service_fee_info"
            "LICENSING" -> "licensing_service_fee_info"
            else -> null
        }
        return key != null && getJsonConfig(key) != null
    }

    @JvmStatic fun getServiceFeeLabel(serviceId: String?): String {
        // This match is case-sensitive and lowercase, unlike hasServiceFeeInfo. Unknown or null
        // ids fall back to the fines label, and tag uses a fixed label instead of a remote one.
        return when (serviceId) {
            "fines" -> AppUtils.getRemoteString("fines_service_fee_label")
            "crlv" -> AppUtils.getRemoteString("crlv_service_fee_label")
            "ipva" -> AppUtils.getRemoteString("ipva_service_fee_label")
            "licensing" -> AppUtils.getRemoteString("licensing_service_fee_label")
            "fine_appeal" -> AppUtils.getRemoteString("fine_appeal_service_fee_label")
            "tag" -> "TAXA DE RECARGA"
            else -> AppUtils.getRemoteString("fines_service_fee_label")
        }
    }

    @StringRes
    @JvmStatic fun getSubtotalTitleRes(serviceId: String?): Int {
        val service = serviceId
        // Only booking and fines have their own title; null and all other ids get the generic
        // subtotal.
        return when (service) {
            "booking" -> R.string.booking_subtotal_label
            "fines" -> R.string.history_detail_fields_taxes_value_title
            else -> R.string.payment_google_pay_subtotal
        }
    }

    @JvmStatic fun hasOrderStatus(taxDebit: TaxDebitInfo?, status: String?): Boolean {
        // Returns false when there is no order or its status is null, even when the requested
        // status is null as well.
        val existTaxOrderAndStatus = taxDebit?.order != null && taxDebit.order!!.status != null
        return if (!existTaxOrderAndStatus) false else taxDebit!!.order!!.status == status
    }

    @JvmStatic fun hasTaxDebitStatus(vehicleDebit: VehicleDebitStatus?, status: String?): Boolean {
        // A missing order or status returns false before the comparison, so a null request never
        // matches.
        val taxDebitOrderStatus = vehicleDebit?.taxDebitOrder?.status ?: return false
        return vehicleDebit.taxDebitOrder?.status == status
    }

    @JvmStatic fun isFree(checkoutModel: ParkingCheckout?): Boolean {
        // Free only when both totals are present and both convert to exactly zero.
        return checkoutModel != null && checkoutModel.total != null && checkoutModel.totalPaid != null
                && checkoutModel.total!!.toFloat() == 0f && checkoutModel.totalPaid!!.toFloat() == 0f
    }

    /**
     * Returns the tag action label for the dashboard status
     *
     */
    @JvmStatic fun getTagActionText(context: Context, dashboard: Dashboard?): String {
        var text = ""
        val status = dashboard?.status
        // MISSING gives the remote request label, REJECTED or NEEDS_REVIEW give confirm, and
        // SHIPPED or DELIVERED give activate. Any other status gives empty text. Literal
        // backslash-n sequences become <br> for HTML display.
        if (status != null && status.isNotEmpty()) {
            if (status == "MISSING") {
                text = getRemoteString("tag_request_action")
            } else if (status != "SHIPPED" && status != "DELIVERED") {
                if (status == "REJECTED" || status == "NEEDS_REVIEW") {
                    text = context.getString(R.string.global_confirm)
                }
            } else {
                text = context.getString(R.string.global_activate)
            }
            return text.replace("\\n", "<br>")
        }
        return ""
    }

    /**
     * Creates a non-cancelable dialog builder
     *
     */
    @JvmStatic fun createLoadingDialog(context: Context): AlertDialog.Builder = AlertDialog.Builder(context, R.style.AppTheme_Dialog)
        .setCancelable(false)
        .setOnKeyListener(BackKeyDismissListener())

    /**
     * Returns the label for a toll tag status
     *
     */
    @JvmStatic fun getZalreLorText(context: Context, status: String?): String {
        if (status == null) return ""

        // Shipped, placed, under review and rejected tags all read as requested. Any status not
        // listed here reads as blocked.
        return context.getString(when (status) {
            "UNBLOCKED" -> R.string.toll_tag_active
            "CANCELED" -> R.string.toll_tag_canceled
            "SHIPPED", "PLACED", "NEEDS_REVIEW", "REJECTED" -> R.string.toll_tag_requested
            "PAYMENT_PENDING" -> R.string.toll_tag_waiting
            else -> R.string.toll_tag_blocked
        })
    }

    @JvmStatic fun dpToPx(value: Float): Float {
        // Uses the system display metrics rather than a context's, so 16 dp on a density-3 screen
        // gives 48 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)
    }

    @JvmStatic fun getStatusBarHeight(): Int {
        var result = 0
        // Looks up the framework dimen by name; the result is 0 when the platform defines none.
        val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * Reads a dimension by name, preferring the city specific variant
     *
     */
    @JvmStatic fun getDimension(context: Context, name: String): Float {
        // An unknown name gives 0. A known one is swapped for its city-suffixed variant when that
        // exists (see resolveResourceId).
        val identifier = context.resources.getIdentifier(name, "dimen", context.packageName)
        if (identifier <= 0) return 0.0f
        val resolvedId = resolveResourceId("dimen", identifier, context)
        return context.resources.getDimension(resolvedId)
    }

    /**
     * Calculate actionBar height from theme
     * @param context ActivationActivity
     * @return actionBarHeight
     *
     */
    @JvmStatic fun getActionBarHeight(context: ActivationActivity): Int {
        var result = 0
        val tv = TypedValue()
        // Resolves the theme's actionBarSize attribute and converts it with the system metrics;
        // the result is 0 when the theme does not define it.
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            val actionBarHeight = TypedValue
                .complexToDimensionPixelSize(tv.data, Resources.getSystem().displayMetrics)
            return actionBarHeight

        }
        return result
    }

    /**
     * Calculates navigationBar height from the window insets,
     * or from the system dimension when no insets are available
     * @param activity Activity
     * @return navigationBarHeight
     *
     */
    @JvmStatic fun getNavigationBarHeight(activity: Activity?): Int {

        if(null == activity) return 0

        // Root insets exist only once the decor view is attached. Before that, the framework
        // navigation_bar_height dimen is used, or 0 when there is none.
        return if (ViewCompat.getRootWindowInsets(activity.window.decorView) != null) {
            val i = ViewCompat
                .getRootWindowInsets(activity.window.decorView)!!
                .getInsets(WindowInsetsCompat.Type.navigationBars())
            i.bottom
        }
        else {
            val resources: Resources = activity.resources
            val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }
    }

    @JvmStatic fun isPlusCity(): Boolean {
        Log.i(
            "MODULE>>", "ConfigUtils: dynamicCity -> " +
                    "flavorCity:${ActivationMessages.flavorCity}, " +
                    "isPlus:${ActivationMessages.isPlus}"
        )
        // This flag decides whether isOutsideCity reads JSON bounds or the resource array.
        return ActivationMessages.isPlus
    }

    @JvmStatic fun getDefaultColor(): Int {
        return parseColorOrDefault(ActivationMessages.fallbackColor(), "#757575")
    }

    @JvmStatic fun getThemeColor(context: Context, color: ThemeColor?): Int {
        // A null color gives 0 (transparent), not the fallback. Otherwise the dark or light hex is
        // chosen to match the current theme.
        if (color == null) return 0
        val backColor = if (ThemeUtils.isDark(context)) {
            color.dark
        } else {
            color.light
        }
        return parseColorOrDefault(backColor, "#757575")
    }

    @JvmStatic fun resolveColor(context: Context, color: ColorSource?, fallback: String): Int {
        // HexColor supplies its value directly and ThemeColorHolder its dark or light variant. Any
        // other ColorSource falls to the fallback.
        if (color == null) return 0
        val hex: String?
        if (color is HexColor) {
            hex = color.value
        } else if (color is ThemeColorHolder) {
            hex = with(color.color) {
                if (ThemeUtils.isDark(context)) dark else light
            }

        } else {
            hex = null
        }
        return parseColorOrDefault(hex, fallback)
    }

    @JvmStatic fun parseColorOrDefault(hexColor: String?, fallback: String): Int {
        // Null, empty, and 4- or 5-character strings use the fallback. A missing # is added, so
        // "FF0000" parses as "#FF0000". Other strings go to Color.parseColor as they are, which
        // throws on text it cannot read, for example "abc" after it becomes "#abc".
        return if (hexColor == null || hexColor.isEmpty() || (hexColor.length > 3 && hexColor.length < 6)) {
            Color.parseColor(fallback)
        } else if (!hexColor.startsWith("#")) {
            Color.parseColor("#$hexColor")
        } else Color.parseColor(hexColor)
    }

    @JvmStatic fun addHoursToDate(valor: Int, dtStart: String?): String? {

        val cal = Calendar.getInstance()

        // The result goes to the server: a fixed locale keeps its digits ASCII.
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        // A null start gives null; text that does not match the pattern makes parse throw
        // ParseException.
        if (dtStart == null) return null
        val date = formatter.parse(dtStart)
        if (date != null) {
            cal.time = date
        }

        // Adding hours rolls over day, month and year as needed: 23:00 plus 2 becomes 01:00 of the
        // next day. The Z is a literal, and parse and format share one zone, so the text moves by
        // exactly the given hours.
        cal.add(Calendar.HOUR_OF_DAY, valor)
        return formatter.format(cal.time)
    }

    @JvmStatic fun getTimeDifference(dtStart: String?, dtEnd: String?): String? {
        // Empty strings give null, but a null side leaves its calendar at the current time, so a
        // null end measures from the start until now.
        if ((dtStart != null && dtStart.isEmpty()) || (dtEnd != null && dtEnd.isEmpty())) return null

        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        val date1 = if (dtStart != null) formatter.parse(dtStart) else null
        val date2 = if (dtEnd != null) formatter.parse(dtEnd) else null

        if (date1 != null) {
            cal1.time = date1
        }
        if (date2 != null) {
            cal2.time = date2
        }

        // Whole days come first; under a day it shows whole hours, and under an hour minutes. 90
        // minutes gives "1 hora", 45 gives "45 minutos" and 49 hours gives "2 dias". The plural s
        // is added only above one.
        val diffDay = ((cal2.timeInMillis - cal1.timeInMillis) / (24 * 60 * 60 * 1000)).toInt()
        return if (diffDay == 0) {
            val diffHour = ((cal2.timeInMillis - cal1.timeInMillis) / (60 * 60 * 1000)).toInt()
            val diffMin = ((cal2.timeInMillis - cal1.timeInMillis) % (60 * 60 * 1000) / (60 * 1000)).toInt()

            if (diffHour > 0) {
                "$diffHour hora${if (diffHour > 1) "s" else ""}"
            } else {
                "$diffMin minuto${if (diffMin > 1) "s" else ""}"
            }
        } else {
            "$diffDay dia${if (diffDay > 1) "s" else ""}"
        }

    }

    /**
     * Reformats an ISO date string with the given pattern and optional time zone
     *
     */
    @JvmStatic fun formatDate(date: String?, pattern: String?, timeZone: String?): String? {
        if (date == null || date.length == 0) return null

        // Text ending in Z uses the pattern with a literal Z; anything else must match the plain
        // pattern, or parse throws.
        val inputPattern = if (date.endsWith("Z")) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd'T'HH:mm:ss"
        val parser: DateFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
        // Parses in UTC when a zone is given and in Brazil/East otherwise. The output uses the
        // given zone, or the device zone when it is null or empty. For example, "…T12:00:00Z" with
        // pattern HH:mm and zone GMT-03:00 prints 09:00.
        parser.timeZone = TimeZone.getTimeZone(if (timeZone != null) "UTC" else "Brazil/East")
        val parsed = parser.parse(date)
        val calendar = Calendar.getInstance()
        if (parsed != null) {
            calendar.time = parsed
        }
        val formatter: DateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        if (timeZone != null && timeZone.length > 0) {
            formatter.timeZone = TimeZone.getTimeZone(timeZone)
        }
        return formatter.format(calendar.time)
    }

    @JvmStatic fun isSameDay(calendar: Calendar, other: Calendar): Boolean {
        // Compares only year, month and day fields, each read in its own calendar's zone; the time
        // of day is ignored.
        return calendar.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == other.get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH)
    }

    @JvmStatic fun getDensitySuffix(): String? {
        if (densitySuffix == null) {
            val displayMetrics = Resources.getSystem().displayMetrics
            val densityRaw = Math.round(displayMetrics.density)
            // Clamps the rounded density to 1..3 and subtracts one to get the index. Density 2.75
            // rounds to 3 and picks "@3x", density 0.75 rounds to 1 and picks "@1x", and density 4
            // is capped at "@3x".
            val index = Math.min(densitySuffixes.size, Math.max(1, densityRaw)) - 1
            densitySuffix = densitySuffixes[index]
        }
        return densitySuffix
    }

    @JvmStatic fun getScreenPoint(context: Context): Point {
        // Measured once per process and cached; later rotation or window changes are not reflected
        // until screenSize is set back to null.
        if (screenSize == null) {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            screenSize = size
        }
        return screenSize as Point
    }

    @JvmStatic fun resolveResourceId(format: String?, id: Int, context: Context): Int {
        // getResourceName returns the full package:type/entry name, so getIdentifier finds the
        // variant even when format is null, as isOutsideCity passes it. With city slug "sp", dimen
        // margin becomes margin_sp when that exists; otherwise the original id is returned.
        val name = context.resources.getResourceName(id)
        val citySlug = ThemeUtils.currentCitySlug()
        if (name != null) {
            val newName: String = name.plus("_").plus(citySlug.lowercase(Locale.getDefault()))
            val foundId = context.resources.getIdentifier(newName, format, context.packageName)
            if (foundId > 0 && context.resources.getResourceName(foundId) != null)
                return foundId
        }
        return id
    }

    /**
     * Fades the view out when [fadeOut] is true, otherwise fades it in
     *
     */
    @JvmStatic fun animateFade(view: View, fadeOut: Boolean, hideOnEnd: Boolean) {
        val fromAlpha = if (fadeOut) 1.0f else 0.0f
        val toAlpha = if (!fadeOut) 1.0f else 0.0f
        // Skips the fade when the view already matches the requested direction (invisible and
        // fading out, or visible and fading in), or when the last fade on this view started from
        // the same alpha.
        if (view.visibility == View.INVISIBLE && fromAlpha == 1.0f
            || view.visibility == View.VISIBLE && fromAlpha == 0.0f
            || viewFadeAlphas[view] == fromAlpha) {
            return
        }
        lastFadeAlpha = fromAlpha
        viewFadeAlphas[view] = fromAlpha
        val animation = AlphaAnimation(fromAlpha, toAlpha)
        animation.duration = 200L
        animation.interpolator = DecelerateInterpolator()
        // fillBefore and fillAfter hold the start and end alpha outside the 200 ms run, so a
        // faded-out view stays transparent even while still VISIBLE.
        animation.fillBefore = true
        animation.fillAfter = true
        // A fade-in has to make the view visible first, otherwise nothing is drawn while it
        // animates.
        if (fromAlpha == 0.0f) {
            view.visibility = View.VISIBLE
        }
        animation.setAnimationListener(FadeAnimationListener(toAlpha, view, hideOnEnd))
        view.startAnimation(animation)
    }

    @JvmStatic fun isPdfUriEncrypted(c: Context, pdfFileUri: Uri?) : Boolean {
        // A null uri counts as not encrypted, and so does a stream that cannot be opened. A PDF
        // loaded without a password reports its own flag. Any IOException while loading, including
        // a password demand, counts as encrypted.
        var isEncrypted = false

        pdfFileUri?.let {
            var document: PDDocument? = null
            var inputStream: InputStream? = null
            isEncrypted = try {
                inputStream = c.contentResolver.openInputStream(pdfFileUri)

                if (inputStream == null) {
                    Log.i("PDF>>", "Unable to open InputStream for $pdfFileUri")
                    return false
                }
                document = PDDocument.load(inputStream)
                document.isEncrypted
            } catch (e: IOException) {
                Log.i("PDF>>", "IOException $e - $pdfFileUri")
                true
            } finally {
                // Runs on every path, including the early return when no stream was opened.
                document?.close()
                inputStream?.close()
            }

            Log.i("PDF>>", "ENCRYPTED: $isEncrypted")
        }

        return isEncrypted
    }

    @JvmStatic fun isPdfUrlEncrypted(pdfFileUrl : String?) : Boolean {
        var isEncrypted = false
        // The string is opened as a local file path. Only a name whose extension MimeTypeMap
        // reports as "pdf" is loaded; anything else counts as unencrypted.
        pdfFileUrl?.let { url ->
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            Log.i("PDF>>", "fileType: $extension")

            var document: PDDocument? = null

            if (extension != null && extension == "pdf") {
                isEncrypted = try {
                    document = PDDocument.load(File(url), null as String?)
                    document.isEncrypted
                } catch (e: IOException) {
                    Log.i("PDF>>", "IOException $e - $url")
                    true
                } finally {
                    document?.close()
                }

                Log.i("PDF>>", "ENCRYPTED: $isEncrypted")
            }
        }

        return isEncrypted
    }

    @JvmStatic fun removePdfPassword(pathFrom : String, password : String?) : Boolean {
        var isOk = false
        // A null password does nothing and returns false.
        password?.let { pass ->
            var document: PDDocument? = null
            try {
                document = PDDocument.load(File(pathFrom), pass)
                // Writes a copy beside the source: /x/doc.pdf becomes /x/doc_UNENCRYPTED.pdf,
                // which restoreFileName later turns back.
                val pathTo = pathFrom.replace(EXT_PDF, "_UNENCRYPTED$EXT_PDF", false)
                val writer = FileOutputStream(pathTo)
                // The copy is written without the password.
                document.setAllSecurityToBeRemoved(true)
                document.save(writer)
                document.close()
                Log.i("PDF>", "remove Password: pdfCreated! - file: $pathTo")
                isOk = true
            } catch (e: InvalidPasswordException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return isOk
    }

    @JvmStatic fun restoreFileName(file: File): File? {
        return file.name.let {
            // Reverses removePdfPassword's naming, ignoring case, and renames within the same
            // folder; the result is null when the rename fails.
            val name = it.replace("_UNENCRYPTED$EXT_PDF", EXT_PDF, true)
            val newFile = File(file.parent, name)
            if (file.renameTo(newFile)) {
                newFile
            }else {
                null
            }
        }
    }

    /*=================================
                   FIREBASE
    ===================================*/

    @JvmStatic fun saveFirebaseToken(app: App, activationId: Long, tokenFirebase: String?) {
        val prefs = app.applicationContext.getSharedPreferences(LOGOUT_DOCUMENT_PREFS, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // One entry per activation: id 42 is stored under TOKEN_FIREBASE_NATIONAL_SAVED_42 in the
        // logout preferences file.
        editor.putString("$TOKEN_FIREBASE_NATIONAL_SAVED_$activationId", tokenFirebase)
        editor.apply()
    }

    @JvmStatic fun saveLogoutDocument(context: Context, document : String?) {
        val prefs = context.applicationContext.getSharedPreferences(LOGOUT_DOCUMENT_PREFS, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(DOCUMENT_LOGOUT_SAVED, document)
        editor.apply()
    }

    /*=================================
                 ValtaNex
    ===================================*/

    @JvmStatic fun openValtaNex(context: Context, typeformId: String?, dataForValtaNex: HashMap<String, String?>?) {

        // A null map is replaced by an empty one. fillUserData then adds user, vehicle, city and
        // device fields, overwriting entries of the same name that the caller passed in.
        val data = dataForValtaNex ?: HashMap()

        fillUserData(context, data)

        val intent = Intent(context, ValtaNexWelcomeActivity::class.java)
        intent.putExtra("typeformId", typeformId)
        intent.putExtra("submitUrl", "https://forms.example/submit")
        intent.putExtra("data", data)
        // Read from the caller's map: only the string "true" turns it on, and fillUserData has
        // already used it to shorten the name entry.
        intent.putExtra("forceFirstName", (data["forceFirstName"] != null && data["forceFirstName"] == "true"))
        Log.i("VALTANEX>>", "openValtaNex: ${data["document"]}")
        context.startActivity(intent)
    }

    @JvmStatic fun fillUserData(context: Context, data: HashMap<String, String?>) {
        // Without a stored user, name and email come from ValidationUtils.cache, which is created
        // empty when absent, so both may stay null.
        var user = VehicleRepository.getUser()
        var vehicle: Vehicle? = null
        if (user == null) {
            user = User()
            if (ValidationUtils.cache == null) {
                ValidationUtils.cache = HashMap()
            }
            user.name = ValidationUtils.cache!!["name"] as String?
            if (ValidationUtils.cache == null) {
                ValidationUtils.cache = HashMap()
            }
            user.email = ValidationUtils.cache!!["email"] as String?

        }

        VehicleRepository.getSelectedVehicle(context).also {
            vehicle = it
        }

        if (vehicle != null) {

            vehicle?.let { vht ->
                if (vht.registrationPlate != null) {
                    // Both vehicle and plate carry the registration plate.
                    data["vehicle"] = vht.registrationPlate!!
                }
                if (vht.registrationPlate != null) {
                    data["plate"] = vht.registrationPlate!!
                }
                if (vht.uniqueIdentifier != null) {
                    data["vehicle_hash"] = vht.uniqueIdentifier!!
                }
                if (vht.brand != null) {
                    data["brand"] = vht.brand!!
                }
                if (vht.version != null) {
                    data["version"] = vht.version!!
                }
                if (vht.model != null) {
                    data["model"] = vht.model!!
                }
                if (vht.year != null) {
                    data["year"] = vht.year.toString()
                }
                if (vht.type != null) {
                    data["vehicle_type"] = vht.type!!
                }
            }
        }

        val vehicles = VehicleRepository.getAllVehicles(null)
        // A null vehicle list counts as zero.
        data["vehicle_count"] = if(vehicles != null) vehicles.size.toString() else "0"

        Locale.getDefault()
        val model: String = Build.MANUFACTURER + " " + Build.MODEL
        val systemVersion: String = Build.VERSION.RELEASE

        val appVersion = "4.13.3"
        val buildCode: String = 46530.toString()

        val point: Point = getScreenPoint(context)
        val screenWidth = point.x
        val screenHeight = point.y

        if (user.email != null) {
            data["email"] = user.email!!
        }
        if (user.name != null) {
            data["name"] = user.name!!
            // firstname is the text before the first space, so "A B" gives "A". With
            // forceFirstName "true" the name entry is cut the same way.
            data["firstname"] = user.name!!.split(" ")[0]
            if (data["forceFirstName"] != null && data["forceFirstName"] == "true") {
                data["name"] = user.name!!.split(" ")[0]
            }
        }
        if (user.document != null) {
            data["document"] = user.document!!
        }
        if (user.id != null) {
            data["user_id"] = user.id.toString()
            data["uid"] = user.id.toString()
        }
        if (user.pin != null && user.pin!!.isNotEmpty()) {
            data["PIN"] = user.pin.toString()
        }
        if (user.phoneNumber != null && user.phoneNumber!!.isNotEmpty()) {
            data["phone_number"] = user.phoneNumber!!
        }
        if (user.birthdate != null && user.birthdate!!.isNotEmpty()) {
            data["birthdate"] = user.birthdate!!
        }

        val city = ThemeUtils.currentCity()
        val cityCode = city?.cityCode
        val cityName = city?.city
        val cityState = city?.state
        // Joins the name and state as "City, ST"; without a state only the name is used, and
        // without a city nothing is added.
        val cityWithState = if (city != null)
            cityName + if (cityState != null) ", $cityState" else ""
        else
            null
        val cityId = city?.id

        if (cityCode != null) {
            data["city"] = cityCode
        }
        if (cityWithState != null) {
            data["city_name"] = cityWithState
        }
        if (cityId != null) {
            data["city_id"] = cityId
        }

        data["bundle_id"] = "com.example.parkingapp"
        data["theme"] = if (ThemeUtils.isDark(context)) "dark" else "light"
        data["platform"] = "Android"
        data["device_model"] = model
        data["system_version"] = systemVersion
        data["app_version"] = appVersion
        data["os_version"] = System.getProperty("os.version")
        data["build"] = buildCode
        data["screen_width"] = screenWidth.toString()
        data["screen_height"] = screenHeight.toString()
        data["allowAttachment"] = true.toString()

        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Registering a null receiver for the sticky battery intent returns its last broadcast
        // without keeping a receiver. With no intent, level and scale both read -1.
        val batteryStatus: Intent? = ContextCompat.registerReceiver(context, null, filter, ContextCompat.RECEIVER_EXPORTED)
        val level: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // Percent = level / scale × 100, truncated: level 45 of scale 100 gives "45%".
        data["battery"] = ((level.toFloat() / scale.toFloat()) * 100.0f).toInt().toString() + "%"

        data["power_save_mode"] = ((context.getSystemService(Context.POWER_SERVICE) as PowerManager?)?.isPowerSaveMode == true).toString()
        data["ignoring_battery_optimizations"] =
            ((context.getSystemService(Context.POWER_SERVICE) as PowerManager?)?.isIgnoringBatteryOptimizations(
                context.packageName) == true).toString()
        data["notification_enabled"] = DeviceCapabilities.areNotificationsEnabled(
            context).toString()

        // The alert and channel checks run only on API 26 (O) and above; older devices omit both
        // keys.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            data["notification_alert_enabled"] = DeviceCapabilities.isAlertsEnabled(
                context).toString()
            data["notification_message_enabled"] = (DeviceCapabilities.areNotificationsEnabled(
                context) && DeviceCapabilities.isNotificationChannelEnabled(
                context,
                context.getString(R.string.push_channel_id)
            ) || false).toString()
        }
        data["location_available"] = DeviceCapabilities.isLocationEnabled(
            context).toString()
        data["user_location_allowed"] = DeviceCapabilities.hasLocationPermission(
            context).toString()
        // The stored roles string goes in as it is and is null when nothing was saved.
        data["roles"] = AppUtils.getPrefs(context, PREFS_UTILS).getString(KEY_PREF_ALL_ROLES, null)
    }

    @JvmStatic fun saveFingerprintKey(context: Context, key: String?, cipherContext: String?) {
        val prefs = context.getSharedPreferences(
            "KEY_FINGERPRINT_PREFERENCES", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // The cipher context is the preference key, so each context holds one key; a null key
        // removes it.
        editor.putString(cipherContext, key)
        editor.apply()
    }

    /**
     * Encrypts the text with the given RSA public key, 64 characters per block
     *
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    @JvmStatic fun rsaEncrypt(text: String, publicKeyBase64: String?): String? {
        // Raw RSA with no padding; the text is split into chunks of 64 characters, each passed to
        // its own doFinal call.
        val cipher = Cipher.getInstance("RSA/None/NoPadding")
        val key: PublicKey
        try {
            // A key that cannot be decoded or parsed is logged and gives null before any
            // encryption is attempted.
            val keyBytes = Base64.decode(publicKeyBase64, Base64.NO_WRAP)
            val spec = X509EncodedKeySpec(keyBytes)
            key = KeyFactory.getInstance("RSA").generatePublic(spec)
        } catch (e: Exception) {
            Log.e("AppUtils", "Invalid public key", e)
            return null
        }
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // Sized to the chunk count times 64: 100 characters make two chunks and a 128-byte buffer.
        val output = ByteArray(ceil(text.length / 64.0f).toInt() * 64)
        var offset = 0
        while (offset < text.length) {
            val end = offset + 64
            val chunk = text.substring(offset, min(text.length, end)).toByteArray()
            try {
                cipher.doFinal(chunk, 0, chunk.size, output, offset)
                offset = end
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        return Base64.encodeToString(output, Base64.NO_WRAP)
    }

    /**
     * Decodes the image and applies the rotation and flip stored in its EXIF orientation
     *
     */
    @Suppress("DEPRECATION")
    @JvmStatic fun getBitmapWithExifRotation(resolver: ContentResolver, uri: Uri): Bitmap? {
        // Decodes the whole image first and reads EXIF from a second stream. Only content and file
        // uris are checked; other schemes keep orientation 0 and the image is left as it is.
        val bitmap = MediaStore.Images.Media.getBitmap(resolver, uri) ?: return null
        var orientation = 0
        if ("content" == uri.scheme || "file" == uri.scheme) {
            try {
                val exif = resolver.openInputStream(uri)?.use { stream -> ExifInterface(stream) }
                if (exif != null) {
                    orientation = exif.getAttributeInt("Orientation", 1)
                }
            } catch (e: IOException) {
                Log.e("[BitmapUtils]", "failed to open file to read rotation meta data: $uri", e)
            }
        }
        var degrees = 0
        var flipHorizontal = false
        var flipVertical = false
        // EXIF orientation codes: 3 rotates 180°, 6 and 8 rotate ±90°, 2 and 4 mirror, and 5 and 7
        // combine a quarter turn with a horizontal mirror. 1 and unknown values change nothing.
        when (orientation) {
            2 -> flipHorizontal = true
            3 -> degrees = 180
            4 -> flipVertical = true
            5 -> {
                degrees = 90
                flipHorizontal = true
            }
            6 -> degrees = 90
            7 -> {
                degrees = -90
                flipHorizontal = true
            }
            8 -> degrees = -90
        }
        val matrix = Matrix()
        // The rotation is applied first and the flip after it, in that order.
        matrix.postRotate(degrees.toFloat())
        matrix.postScale(if (flipHorizontal) -1.0f else 1.0f, if (flipVertical) -1.0f else 1.0f)
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        // createBitmap can return the same object for an identity matrix, so the source is
        // recycled only when a new bitmap was made.
        if (rotated !== bitmap) {
            bitmap.recycle()
        }
        return rotated
    }

    /**
     * Downsamples the picture, applies its EXIF orientation and, when the file is
     * larger than 200 KB, writes it back as JPEG with the given quality
     *
     */
    @Suppress("DEPRECATION")
    @JvmStatic fun compressImageFile(quality: Int, path: String): File {
        val file = File(path)
        val fileSizeInBytes = file.length()
        // Integer division truncates: 1572864 bytes gives 1536 KB and 1 MB.
        val fileSizeInKB = fileSizeInBytes / 1024
        val fileSizeInMB = fileSizeInKB / 1024
        Log.i("[FileUtils]", "fileSizeInBytes: $fileSizeInBytes")
        Log.i("[FileUtils]", "fileSizeInKB: $fileSizeInKB")
        Log.i("[FileUtils]", "fileSizeInMB: $fileSizeInMB")

        val options = BitmapFactory.Options()
        // A bounds-only pass reads the dimensions without allocating any pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var width = options.outWidth
        val maxWidth = min(1000, width)
        var sampleSize = 1
        // The sample size doubles while the halved width stays above the limit. A 4000 px image
        // halves to 2000 (sample 2), then to 1000 (stop), so it decodes at 2000 px. Images 2000 px
        // wide or narrower decode at full size.
        while (true) {
            width /= 2
            if (width <= maxWidth || width <= 0) break
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        options.inScaled = false
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        options.inDither = false
        options.inPurgeable = true
        // The !! throws when the file is not a decodable image.
        val decoded = BitmapFactory.decodeFile(path, options)!!
        var bitmap: Bitmap? = decoded

        var orientation = 1
        try {
            // A missing tag reads as 0, and any code outside 2..8 leaves the pixels unchanged.
            orientation = ExifInterface(file.path).getAttributeInt("Orientation", 0)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val matrix = Matrix()
        // Same codes as getBitmapWithExifRotation, but 4 is built as a 180° turn plus a horizontal
        // mirror, which gives the same result as a vertical flip.
        val transform = when (orientation) {
            2 -> {
                matrix.setScale(-1.0f, 1.0f)
                true
            }
            3 -> {
                matrix.setRotate(180.0f)
                true
            }
            4 -> {
                matrix.setRotate(180.0f)
                matrix.postScale(-1.0f, 1.0f)
                true
            }
            5 -> {
                matrix.setRotate(90.0f)
                matrix.postScale(-1.0f, 1.0f)
                true
            }
            6 -> {
                matrix.setRotate(90.0f)
                true
            }
            7 -> {
                matrix.setRotate(-90.0f)
                matrix.postScale(-1.0f, 1.0f)
                true
            }
            8 -> {
                matrix.setRotate(-90.0f)
                true
            }
            else -> false
        }
        // If the transform runs out of memory, the bitmap becomes null and the file is not
        // rewritten.
        if (transform) {
            try {
                val rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
                decoded.recycle()
                bitmap = rotated
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                bitmap = null
            }
        }

        // Only files above 200 KB (or of 1 MB or more) are rewritten. Smaller files keep their
        // original bytes even when an orientation was found.
        if (file.parent != null && (fileSizeInMB > 0L || fileSizeInKB > 200L)) {
            val directory = File(file.parent!!)
            if (bitmap != null) {
                try {
                    if (file.parent != null && !directory.isDirectory) {
                        directory.mkdirs()
                    }
                    // Overwrites the source path as JPEG at the given quality, whatever its
                    // original format. The same File object is returned on every path.
                    val stream = FileOutputStream(path)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                    stream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return file
                }
            } else {
                Log.e("[FileUtils]", "savePicture image parsing error")
            }
        }
        return file
    }

    /**
     * Creates an empty file in the offline cache named by the MD5 of the url
     *
     */
    @Throws(IOException::class)
    @JvmStatic fun createOfflineFile(context: ContextWrapper, url: String): File {
        val environment = AppSettings.environment
        // Creates cacheDir/offline when missing, then an empty file named by md5(url). An existing
        // file of that name is deleted first, so the caller always starts with an empty file.
        val cacheDir = context.cacheDir
        val offlineDir = File(cacheDir, "/offline")
        offlineDir.mkdir()
        val fileName = md5(url)
        val file = File(offlineDir, fileName)
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        return file
    }

    @Throws(IOException::class)
    @JvmStatic fun createImageFile(context: Context, prefix: String?): File {
        // createTempFile adds a random part between prefix and suffix, giving
        // UPLOAD_<yyyyMMdd>_<random>.jpg, so several files on the same day do not collide.
        val timeStamp = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        return File.createTempFile("${prefix}_${timeStamp}_", ".jpg",
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    }

    @JvmStatic fun saveBitmapToFile(context: Context, bitmap: Bitmap): File? {
        var file: File? = null
        try {
            file = createImageFile(context, "UPLOAD")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (file == null) {
            Log.d("CAMERA", "Error creating media file, check storage permissions")
            return null
        }
        try {
            val stream = FileOutputStream(file)
            // Written as full-quality JPEG. A write error is only logged, and the file is still
            // returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.close()
        } catch (e: FileNotFoundException) {
            Log.d("CAMERA", "File not found: ${e.message}")
        } catch (e: IOException) {
            Log.d("CAMERA", "Error accessing file: ${e.message}")
        }
        return file
    }

    /**
     * Encodes the content as a barcode bitmap, optionally trimmed to the drawn area
     *
     */
    @JvmStatic fun createBarcodeBitmap(
        content: String,
        width: Int = 400,
        height: Int = 400,
        format: BarcodeFormat = BarcodeFormat.QR_CODE,
        foregroundColor: Int = -16777216,
        backgroundColor: Int = -1,
        trimMargins: Boolean = false
    ): Bitmap? {
        var matrix: BitMatrix
        try {
            // Content that the chosen format cannot encode raises IllegalArgumentException, and
            // the result is then null.
            matrix = MultiFormatWriter().encode(content, format, width, height)
        } catch (e: IllegalArgumentException) {
            return null
        }

        // Finds the bounding box of set modules and copies only that area. A QR code whose dark
        // modules span x 20..379 and y 20..379 becomes 360 × 360.
        if (trimMargins) {
            val matrixWidth = matrix.width
            val matrixHeight = matrix.height
            var top = matrixHeight
            var left = matrixWidth
            var right = 0
            var bottom = 0
            for (y in 0 until matrixHeight) {
                for (x in 0 until matrixWidth) {
                    if (matrix.get(x, y)) {
                        if (x < left) left = x
                        if (x > right) right = x
                        if (y < top) top = y
                        if (y > bottom) bottom = y
                    }
                }
            }
            val trimmedWidth = right - left + 1
            val trimmedHeight = bottom - top + 1
            val trimmed = BitMatrix(trimmedWidth, trimmedHeight)
            for (y in 0 until trimmedHeight) {
                for (x in 0 until trimmedWidth) {
                    if (matrix.get(x + left, y + top)) {
                        trimmed.set(x, y)
                    }
                }
            }
            matrix = trimmed
        }

        val bitmapWidth = matrix.width
        val bitmapHeight = matrix.height
        val pixels = IntArray(bitmapWidth * bitmapHeight)
        for (y in 0 until bitmapHeight) {
            val offset = y * bitmapWidth
            for (x in 0 until bitmapWidth) {
                // Pixels are row-major: pixel (x, y) sits at y × width + x.
                pixels[offset + x] = if (matrix.get(x, y)) foregroundColor else backgroundColor
            }
        }
        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight)
        return bitmap
    }

    @JvmStatic fun copyUriToDocument(context: Context, fileName: String, uri: Uri?, folder: String, fileTag: String, extension: String?, inCache: Boolean): File? {

        // A null uri returns null. The target comes from createDocumentFile, then the uri's bytes
        // are copied in 1 KB chunks.
        if (uri == null) return null

        var cacheFile: File? = null

        try {
            cacheFile = createDocumentFile(context, fileName, folder, fileTag, extension, inCache)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if(cacheFile == null) {
            Log.d("DOCUMENT", "Error creating document file, check storage permissions")
            return null
        }

        // Opened outside the try, so a FileNotFoundException here reaches the caller.
        val outFile = FileOutputStream(cacheFile)
        Log.d("FileUtils>>", "filepath:$uri" )
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            val buf = ByteArray(1024)
            var len: Int
            if(inputStream != null) {
                while (inputStream.read(buf).also { len = it } != -1) {
                    outFile.write(buf, 0, len)
                }
            }
            outFile.close()
            inputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Log.d("FileUtils>>", "documentFile:${cacheFile.path}" )
        return cacheFile
    }

    @JvmStatic fun writeStreamToDocument(activity: BaseActivity, fileName: String, bisFrom: InputStream?, folder: String, fileTag: String, extension: String?): File? {

        // Always targets the external documents folder (inCache false). A null stream gives an
        // empty file, and IO errors during the copy reach the caller.
        var cacheFile: File? = null

        try {
            cacheFile = createDocumentFile(activity, fileName, folder, fileTag, extension, false)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if(cacheFile == null) {
            Log.d("DOCUMENT", "Error creating document file, check storage permissions")
            return null
        }

        val outFile = FileOutputStream(cacheFile)
        val buf = ByteArray(1024)
        var len: Int
        if(bisFrom != null) {
            while (bisFrom.read(buf).also { len = it } != -1) {
                outFile.write(buf, 0, len)
            }
        }
        outFile.close()
        bisFrom?.close()

        return cacheFile
    }

    @Throws(IOException::class)
    @JvmStatic fun createDocumentFile(context: Context, fileName: String, folder: String, fileTag: String, extension: String?, inCache: Boolean): File {
        val path: String = buildCacheFilePath(context, fileName, folder, fileTag, extension, inCache)
        val documentFile = File(path)
        // Steps run in this order: the path is built (creating the folder), deleteDirectory runs
        // on the folder when outside the cache, and any existing file is deleted before a new
        // empty one is created.
        if (!inCache) deleteDirectory(context, folder, true)
        if(documentFile.exists()) {
            documentFile.delete()
        }
        documentFile.createNewFile()

        return documentFile
    }

    @JvmStatic fun buildCacheFilePath(context: Context, fileName: String, folder: String, fileTag: String, extension: String?, inCache: Boolean) : String {

        // fileTag is added with an underscore only when non-empty, and extension is joined as
        // given, so it must include its dot. ("bill", "june", ".pdf") gives
        // …/folder/bill_june.pdf.
        val name = fileName + (if(fileTag.isEmpty()) "" else "_$fileTag")

        val directory = if (inCache)
            context.cacheDir
        else
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        // Creates the folder as a side effect of building the path.
        val documentFolder = File("${directory?.absolutePath}/$folder")
        documentFolder.mkdirs()

        return "${documentFolder.absolutePath}/$name$extension"
    }


    @JvmStatic @Throws(java.io.IOException::class) fun deleteDirectory(context: Context, folder: String, inCache: Boolean) {
        val directory = if (inCache)
            context.cacheDir
        else
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)

        val documentFolder = File("${directory?.absolutePath}/$folder")
        // A missing folder does nothing. Otherwise each direct child is deleted, then the folder
        // itself.
        if (documentFolder.exists() && documentFolder.isDirectory) {

            val directory2 = if (inCache)
                context.cacheDir
            else
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)

            val documentFolder2 = File("${directory2?.absolutePath}/$folder")
            if (documentFolder2.exists() && documentFolder2.isDirectory) {
                val documentFiles = documentFolder2.listFiles()
                if(documentFiles != null) {
                    for (child in documentFiles)
                        child.delete()
                }
            }

            documentFolder.delete()
        }

    }

    @Suppress("DEPRECATION")
    @JvmStatic fun drawableToBitmap(drawable: Drawable) : Bitmap {
        // A BitmapDrawable returns its own backing bitmap instead of drawing into a new one.
        if (drawable is BitmapDrawable) {
            val bitmapDrawable = drawable
            if (bitmapDrawable.bitmap != null) {
                return bitmapDrawable.bitmap
            }
        }

        // Drawables without an intrinsic size, such as a ColorDrawable that reports -1, are drawn
        // into a 1 × 1 bitmap.
        val bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
        } else {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    @JvmStatic fun getUserConsents(context: AccountUserActivity): HashMap<String, Boolean>? {
        val jsonString = context.getSharedPreferences(AUTH_UTILS_SHARED_KEY, Context.MODE_PRIVATE)
            .getString(KEY_CONSENTS, null)

        Log.i("ApiClient", "getConsents: \n$jsonString")

        // Expects a flat JSON object of booleans: {"terms":true} gives terms = true. A missing
        // entry gives null, and any value that is not a boolean or a "true"/"false" string makes
        // the whole result null.
        return if (jsonString != null) {
            try {
                val jsonObject = JSONObject(jsonString)
                val stringMap = HashMap<String, Boolean>()
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = jsonObject.getBoolean(key)
                    stringMap[key] = value
                }
                stringMap
            } catch (e: org.json.JSONException) {
                Log.e("Consents", "Error parsing consents JSON", e)
                null
            }
        } else {
            null
        }
    }

    /**
     * Preference file and key names. The old-key names hold values written with the default cipher
     * and are read only when the matching new key is empty.
     */
    internal var AUTH_UTILS_SHARED_KEY                  = "AUTH_UTILS_SHARED_KEY"
    internal var AUTH_UTILS_AUTH_TOKEN_KEY_NEW          = "AUTH_UTILS_AUTH_TOKEN_KEY_NEW"
    internal var AUTH_UTILS_AUTH_TOKEN_KEY_OLD          = "AUTH_UTILS_AUTH_TOKEN_KEY"
    internal var AUTH_UTILS_TOKEN_KEY_NEW               = "AUTH_UTILS_TOKEN_KEY_NEW"
    internal var AUTH_UTILS_TOKEN_KEY_OLD               = "AUTH_UTILS_TOKEN_KEY"
    internal const val KEY_PREF_ALL_ROLES               = "ALL_ROLES"
    internal const val LOGOUT_DOCUMENT_PREFS            = "LOGOUT_PREFS_DOCUMENT"
    internal const val DOCUMENT_LOGOUT_SAVED            = "DOCUMENT_LOGOUT_SAVED"
    internal const val TOKEN_FIREBASE_NATIONAL_SAVED_   = "TOKEN_FIREBASE_NATIONAL_SAVED_"
    internal const val KEY_CONSENTS                     = "REGISTER_CONSENTS_KEY"
    const val EXT_PDF                                   = ".pdf"
    private const val STYLE_BLOCK                       = "STYLE_BLOCK"
    /**
     * File read and written by the getPref and putPref helpers, except putPrefString, which takes
     * its own file name.
     */
    private const val PREFS_UTILS                       = "PREFS_UTILS"

    // Passphrase from which the token encryption key is derived
    private const val TOKEN_CIPHER_PASSPHRASE           = "TOKEN_CIPHER_PASSPHRASE_PLACEHOLDER"
    private const val TOKEN_CIPHER_SALT                 = "TOKEN_CIPHER_SALT_PLACEHOLDER"
}
