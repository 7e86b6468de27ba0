/*
 * Keeps city code normalization in one place. getCode reads the city's code and hands it to
 * normalize, which maps null to the empty string and otherwise trims the code and converts it to
 * upper case.
 */
package app.codec;

import java.util.Locale;

import br.com.dormerix.zonaazul.model.City;

/**
 * The city code the app compares and sends ("SAO", "BHZ", "CWB", ...): trimmed and upper case,
 * so codes stored or typed in another case match the tables of ActivationMessages.
 */
public final class CountryCodeHelper {

    private CountryCodeHelper() {
    }

    public static String normalize(String code) {
        // Locale.ROOT keeps the case mapping independent of the device language; a Turkish locale,
        // for example, would map "i" to a dotted capital. For example, " sao " becomes "SAO".
        return code == null ? "" : code.trim().toUpperCase(Locale.ROOT);
    }

    /** The normalized code of the city ("" without a city). */
    public static String getCode(City city) {
        return normalize(city == null ? null : city.getCityCode());
    }
}
