/*
 * Answers theme and city questions for the rest of the app. Dark mode is read from the context's
 * configuration on every call and never cached. The city lives in Realm: saveCity replaces every
 * stored City inside one transaction, so it leaves at most one, and the getters read the first row
 * and return a detached copy. The many aliases all forward to isDarkMode, getCurrentCity or
 * cityCode, so every name gives the same answer as the method it wraps.
 */
package app.cache

import android.content.Context
import android.content.res.Configuration
import br.com.dormerix.zonaazul.model.City
import br.com.dormerix.zonaazul.model.User
import io.realm.Realm
import java.util.Locale

/**
 * The app's look: the light or dark mode of the device, and the city the user is in (stored in
 * Realm), whose code picks the city's colours, texts and resources.
 */
object ThemeUtils {

    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun isDark(context: Context): Boolean = isDarkMode(context)

    @JvmStatic
    fun isDarkTheme(context: Context): Boolean = isDarkMode(context)

    @JvmStatic
    fun isNightMode(context: Context): Boolean = isDarkMode(context)

    /** The theme flag of the data-bound views: true for the dark theme. */
    @JvmStatic
    fun resolve(context: Context): Boolean = isDarkMode(context)

    /** The stored city, or null while none has been chosen or found by location. */
    @JvmStatic
    fun getCurrentCity(): City? {
        val realm = Realm.getDefaultInstance()
        val city = realm.where(City::class.java).findFirst()
        // The copy is detached from Realm, so it stays readable after the instance is closed
        // below, which a managed object would not.
        val copy = if (city != null) realm.copyFromRealm(city) else null
        realm.close()
        return copy
    }

    @JvmStatic
    fun currentCity(): City? = getCurrentCity()

    @JvmStatic
    fun getCity(): City? = getCurrentCity()

    @JvmStatic
    fun getCurrent(): City? = getCurrentCity()

    @JvmStatic
    fun getCurrentTheme(): City? = getCurrentCity()

    @JvmStatic
    fun getHomeCity(): City? = getCurrentCity()

    @JvmStatic
    fun getCountry(): City? = getCurrentCity()

    /** The signed-in user, or null when there is no session. */
    @JvmStatic
    fun getSession(): User? = VehicleRepository.getUser()

    /** Stores the city as the current one (null clears it). */
    @JvmStatic
    fun saveCity(city: City?) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { r ->
            r.where(City::class.java).findAll().deleteAllFromRealm()
            if (city != null) r.copyToRealm(city)
        }
        realm.close()
    }

    @JvmStatic
    fun applyCity(city: City?) = saveCity(city)

    /** The current city's code ("SAO", "BHZ", ...), or the build's city when none is stored. */
    @JvmStatic
    val cityCode: String
        get() = getCurrentCity()?.cityCode ?: ActivationMessages.cityCode

    /**
     * Each call reads Realm afresh through cityCode; "sao" matches a stored "SAO" because case is
     * ignored.
     */
    @JvmStatic
    fun isFlavor(code: String): Boolean = cityCode.equals(code, ignoreCase = true)

    @JvmStatic
    fun currentCitySlug(): String = cityCode.lowercase(Locale.getDefault())

    @JvmStatic
    fun getThemeName(): String = cityCode

    @JvmStatic
    fun getShareCode(): String = currentCitySlug()

    /** The state of the current city ("SP", "MG", ...), or the city code when it has none. */
    @JvmStatic
    fun getRegion(): String = getCurrentCity()?.state ?: cityCode
}
