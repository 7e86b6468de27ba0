/*
 * Answers per-city questions for the parking flow: colours, activation layout, names, feature
 * switches and localized texts. Most getters first take a non-null field from the public parking
 * config when AppUtils.isPlusCity() holds, and otherwise switch on the normalized
 * ThemeUtils.cityCode through a fixed table with a default. Localized texts are kept as JSON in
 * the CITY_STRINGS preferences. refreshCityStrings fills the placeholders of the raw copy and
 * stores the result. getCityString and lookupCityString then read that result by city, order text
 * and activation text, falling back to a "default" entry.
 */
package app.cache

import android.content.Context
import app.util2.AppUtils
import br.com.dormerix.zonaazul.model.Funds
import app.intercom.ActivationText
import app.intercom.AddressZoneOption
import app.intercom.OrderText
import app.codec.CountryCodeHelper
import io.realm.Realm
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

object ActivationMessages {
  /**
   * Starts as true, so shouldUseCityStrings is true until a caller clears this flag.
   */
  @JvmField
  var showCityStrings: Boolean = true
  /**
   * Only isCauOrJdnEnabled and shouldUseCityStrings read this field. Every other getter uses
   * ThemeUtils.cityCode, so the two codes can differ.
   */
  @JvmField
  var cityCode: String = "SAO"

  /** The city this build is made for (the app id's city, br.com.jalravo.ftz: Fortaleza). */
  const val flavorCity: String = "FTZ"

  /** Whether this build is the multi-city ("Plus") app; this one is a single-city build. */
  const val isPlus: Boolean = false

  /** The default colour (hex): the accent colour of the current city. */
  @JvmStatic
  fun fallbackColor(): String? = accentColor

  /**
   * A config colour wins only when isPlusCity holds. Otherwise the code picks a hex value: "CWB"
   * gives "#248731", and any unlisted code gives the same blue as "SAO".
   */
  @JvmStatic
  val accentColor: String
    get() {
      if (AppUtils.isPlusCity()) {
        VehicleRepository.getPublicParkingConfig()?.let { config ->
          config.accentColor?.let { color ->
            return color
          }
        }
      }

      // The when compares exact strings, so only codes that the double normalize returns in the
      // table's upper-case form get their own colour.
      val code =
        CountryCodeHelper.normalize(
          CountryCodeHelper.normalize(ThemeUtils.cityCode),
        )
      return when (code) {
        "SAO" -> "#09b6f3"
        "BHZ" -> "#359f46"
        "CAU", "SGR", "SSA", "FTZ", "JDN", "CJZ" -> "#0473bb"
        "CWB" -> "#248731"
        else -> "#09b6f3"
      }
    }

  /**
   * The config's activationTemplate is compared with each enum option's string form. A template
   * that matches none, or a missing config, falls through to the city table, where "BHZ" gives
   * ZoneTypeOnly and unlisted codes give ZoneTypeOption.
   */
  @JvmStatic
  val activationType: AddressZoneOption
    get() {
      if (AppUtils.isPlusCity()) {
        VehicleRepository.getPublicParkingConfig()?.let { config ->
          config.activationTemplate?.let { template ->
            for (option in AddressZoneOption.values()) {
              if (AddressZoneOption.stringValueOf(option) == template) {
                return option
              }
            }
          }
        }
      }

      val code =
        CountryCodeHelper.normalize(
          CountryCodeHelper.normalize(ThemeUtils.cityCode),
        )
      return when (code) {
        "SAO" -> AddressZoneOption.OptionZoneType
        "BHZ" -> AddressZoneOption.ZoneTypeOnly
        "SSA" -> AddressZoneOption.AddressRequired
        "FTZ" -> AddressZoneOption.OptionZoneType
        else -> AddressZoneOption.ZoneTypeOption
      }
    }

  /**
   * Has no config override, so it depends only on ThemeUtils.cityCode even when isPlusCity holds.
   */
  @JvmStatic
  val isSpecialZone: Boolean
    get() {
      val code =
        CountryCodeHelper.normalize(
          CountryCodeHelper.normalize(ThemeUtils.cityCode),
        )
      return when (code) {
        "SAO", "BHZ", "SSA", "FTZ" -> true
        else -> false
      }
    }

  @JvmStatic
  val hasOrderFunds: Boolean
    get() {
      if (AppUtils.isPlusCity()) {
        VehicleRepository.getPublicParkingConfig()?.let { config ->
          config.hasOrderFunds?.let { return it }
        }
      }
      // Normalizes once and then upper-cases, so "bhz" and "BHZ" both yield true and every other
      // code yields false.
      val code =
        CountryCodeHelper.normalize(
          ThemeUtils.cityCode,
        ).uppercase(Locale.getDefault())
      return code == "BHZ"
    }

  /**
   * Walks a three-level JSON object keyed by city code, then orderText.string, then
   * activationText.string. For example, {"FTZ":{"a":{"b":"text"}}} yields "text" for those keys.
   * Null input or a missing key at any level gives null. Malformed JSON, or a level that is not an
   * object, throws a JSONException that is logged and also gives null.
   */
  @JvmStatic
  fun lookupCityString(
    rawStrings: String?,
    cityCode: String,
    orderText: OrderText,
    activationText: ActivationText,
  ): String? {
    if (rawStrings == null) return null
    try {
      val json = JSONObject(rawStrings)
      if (json.has(cityCode)) {
        val cityObj = json.getJSONObject(cityCode)
        if (cityObj.has(orderText.string)) {
          val orderObj = cityObj.getJSONObject(orderText.string)
          if (orderObj.has(activationText.string)) {
            return orderObj.getString(activationText.string)
          }
        }
      }
    } catch (e: JSONException) {
      e.printStackTrace()
    }
    return null
  }

  @JvmStatic
  val cityName: String
    get() {
      if (AppUtils.isPlusCity()) {
        VehicleRepository.getPublicParkingConfig()?.let { config ->
          config.shortName?.let { return it }
        }
      }
      // An unknown code yields an empty name, never null.
      return when (CountryCodeHelper.normalize(
        CountryCodeHelper.normalize(ThemeUtils.cityCode),
      )) {
        "SAO" -> "São Paulo"
        "BHZ" -> "Belo Horizonte"
        "SSA" -> "Salvador"
        "FTZ" -> "Fortaleza"
        "CWB" -> "Curitiba"
        "CAU" -> "Caucaia"
        "JDN" -> "Juazeiro do Norte"
        "CJZ" -> "Cajazeiras"
        "SGR" -> "Salgueiro"
        else -> ""
      }
    }

  @JvmStatic
  val parkingServiceName: String
    get() {
      if (AppUtils.isPlusCity()) {
        VehicleRepository.getPublicParkingConfig()?.let { config ->
          config.parkingServiceName?.let { return it }
        }
      }

      val code =
        CountryCodeHelper.normalize(
          CountryCodeHelper.normalize(ThemeUtils.cityCode),
        )
      // Only two codes get their own label; all other codes share the default.
      return when {
        code == "BHZ" -> "Rotativo Digital"
        code == "CWB" -> "EstaR"
        else -> "Zona Azul"
      }
    }

  @JvmStatic
  val supportsDigitalPayment: Boolean
    get() {
      // Like isSpecialZone, this ignores the public parking config.
      return when (CountryCodeHelper.normalize(
        CountryCodeHelper.normalize(ThemeUtils.cityCode),
      )) {
        "SAO", "BHZ", "CWB", "FTZ", "SSA" -> true
        else -> false
      }
    }

  @JvmStatic
  val supportsCancelation: Boolean
    get() {
      if (AppUtils.isPlusCity()) {
        VehicleRepository.getPublicParkingConfig()?.let { config ->
          config.supportsCancelation?.let { return it }
        }
      }

      val code =
        CountryCodeHelper.normalize(
          CountryCodeHelper.normalize(ThemeUtils.cityCode),
        )
      return when (code) {
        "SAO", "FTZ", "SSA", "CWB" -> true
        else -> false
      }
    }

  @JvmStatic
  val supportsExtension: Boolean
    get() {
      if (AppUtils.isPlusCity()) {
        VehicleRepository.getPublicParkingConfig()?.let { config ->
          config.supportsExtension?.let { return it }
        }
      }

      val code =
        CountryCodeHelper.normalize(
          CountryCodeHelper.normalize(ThemeUtils.cityCode),
        )
      return when (code) {
        "SSA", "FTZ", "CWB", "SAO" -> true
        else -> false
      }
    }

  /**
   * Unknown codes give an empty string, which refreshCityStrings substitutes for
   * %TRAFFIC_COMPANY_NAME% unchanged.
   */
  @JvmStatic
  val trafficCompanyName: String
    get() {
      if (AppUtils.isPlusCity()) {
        VehicleRepository.getPublicParkingConfig()?.let { config ->
          config.trafficCompanyName?.let { return it }
        }
      }

      return when (CountryCodeHelper.normalize(
        CountryCodeHelper.normalize(ThemeUtils.cityCode),
      )) {
        "SAO" -> "CET"
        "BHZ" -> "BHTRANS"
        "SSA" -> "Transalvador"
        "FTZ" -> "AMC"
        "CWB" -> "URBS"
        "CAU" -> "AMT"
        "JDN" -> "Demutran"
        "CJZ" -> "SCTrans"
        "SGR" -> "DTTRANS"
        else -> ""
      }
    }

  @JvmStatic
  val isCauOrJdnEnabled: Boolean
    get() {
      // Both remote flags are read on each access of this getter.
      val cauEnabled = AppUtils.getBooleanConfig("city_cau_enabled")
      val jdnEnabled = AppUtils.getBooleanConfig("city_jdn_enabled")
      // Compares this object's own cityCode field, in any letter case, not ThemeUtils.cityCode.
      return cityCode.equals("FTZ", ignoreCase = true) && (cauEnabled || jdnEnabled)
    }

  @JvmStatic
  val shouldUseCityStrings: Boolean
    get() {
      val cauEnabled = AppUtils.getBooleanConfig("city_cau_enabled")
      val jdnEnabled = AppUtils.getBooleanConfig("city_jdn_enabled")
      val specialCity = cityCode.equals("FTZ", ignoreCase = true) && (cauEnabled || jdnEnabled)
      // Because showCityStrings starts as true, the FTZ condition only matters after that flag is
      // cleared.
      return showCityStrings || specialCity
    }

  @JvmStatic
  fun getProductNamePlural(context: Context): String {
    // Empty when neither the city entry nor the default entry holds the text.
    return getCityString(context, OrderText.ProductName, ActivationText.Plural) ?: ""
  }

  @JvmStatic
  fun getProductNameSingular(context: Context): String {
    return getCityString(context, OrderText.ProductName, ActivationText.Singular) ?: ""
  }

  /** The order's units label (the product name, plural and singular). */
  @JvmStatic
  fun getUnitsLabel(context: Context): String = getProductNamePlural(context)

  /**
   * The singular counterpart of getUnitsLabel.
   */
  @JvmStatic
  fun getUnitLabel(context: Context): String = getProductNameSingular(context)

  /** Whether an activation first checks the balance (the remote config BaseActivity.openActivation reads too). */
  @JvmStatic
  fun isBalanceCheckEnabled(): Boolean = AppUtils.getBooleanConfig("has_balance_check_enabled")

  /** Whether the drawer offers the fleet and reseller forms (the remote config "has_fleet_enabled"). */
  @JvmStatic
  fun isFleetEnabled(): Boolean = AppUtils.getBooleanConfig("has_fleet_enabled")

  /** Whether the home's city selector opens: a Plus build, or Fortaleza with Caucaia/Juazeiro on. */
  @JvmStatic
  fun isCitySelectorEnabled(): Boolean = AppUtils.isPlusCity() || isCauOrJdnEnabled

  /** Whether the home's header offers the city selector (BaseMainActivity.updateAppBarTitle): when it opens. */
  @JvmStatic
  fun isCitySelectable(): Boolean = isCitySelectorEnabled()

  /** Whether the city selector is the combo list (BaseMainActivity creates userCityCombo only in Plus builds). */
  @JvmStatic
  fun isComboSelector(): Boolean = AppUtils.isPlusCity()

  /**
   * Reads the first stored Funds row from the default Realm; no row, or a null flag, gives false.
   * The value is copied into a local before close, since a managed Realm object can't be read
   * after its instance is closed.
   */
  @JvmStatic
  fun showFundsAsAmount(): Boolean {
    var showAsAmount = false
    val realm = Realm.getDefaultInstance()
    val funds = realm.where(Funds::class.java).findFirst()
    funds?.let { showAsAmount = it.getShowAsAmount() ?: false }
    realm.close()
    return showAsAmount
  }

  @JvmStatic
  fun localizedText(context: Context, orderText: OrderText, activationText: ActivationText): String? =
    getCityString(context, orderText, activationText)

  /**
   * Reads the processed JSON that refreshCityStrings stores under "citiesStrings". The city key
   * here is normalized once, while the table getters normalize it twice.
   */
  @JvmStatic
  fun getCityString(
    context: Context,
    orderText: OrderText,
    activationText: ActivationText,
  ): String? {
    val prefs =
      context.applicationContext.getSharedPreferences("CITY_STRINGS", Context.MODE_PRIVATE)
    val rawStrings = prefs.getString("citiesStrings", null)
    val cityCode = CountryCodeHelper.normalize(ThemeUtils.cityCode)
    return try {
      // Falls back to the "default" entry when the city has no text of its own
      val result = lookupCityString(rawStrings, cityCode, orderText, activationText)
      // An empty string counts as missing, so a city entry of "" still falls back to the default
      // entry.
      if (result.isNullOrEmpty()) {
        lookupCityString(rawStrings, "default", orderText, activationText)
      } else {
        result
      }
    } catch (e: JSONException) {
      e.printStackTrace()
      null
    }
  }

  /**
   * The product names come from getCityString, that is, from the "citiesStrings" copy written by
   * the previous refresh. If that copy lacks them, they are filled in as empty strings. Each
   * placeholder is a regex pattern, and each value passes through Regex.replace, where '$' and '\'
   * in the value are treated specially.
   */
  @JvmStatic
  fun refreshCityStrings(context: Context) {
    val prefs =
      context.applicationContext.getSharedPreferences("CITY_STRINGS", Context.MODE_PRIVATE)
    var result: String? = null
    val rawStrings = prefs.getString("citiesStringsRaw", null)
    // Fills the placeholders of the raw city strings with the current city's values
    rawStrings?.let { strings ->
      result = strings
        .replace(Regex("%PRODUCT_NAME_SINGULAR%"), getProductNameSingular(context))
        .replace(Regex("%PRODUCT_NAME_PLURAL%"), getProductNamePlural(context))
        .replace(Regex("%TRAFFIC_COMPANY_NAME%"), trafficCompanyName)
        .replace(Regex("%ACCENT_COLOR%"), accentColor)
        .replace(Regex("%PARKING_SERVICE_NAME%"), parkingServiceName)
    }
    // With no raw copy stored, result stays null and toString writes the text "null". That text
    // then fails to parse, so every lookup returns null.
    AppUtils.putPrefString(context, "CITY_STRINGS", "citiesStrings", result.toString())
  }
}
