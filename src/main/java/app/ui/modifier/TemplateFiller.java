/*
 * Fills bracketed placeholders in a template string with a vehicle's plate, registration code and
 * state and with a numeric id. Each field is matched under four spellings. replacePlaceholder also
 * replaces the URL-encoded form of each placeholder, so percent-encoded templates are filled as
 * well. The values themselves are inserted without encoding.
 */
package app.ui.modifier;

import br.com.dormerix.zonaazul.model.Vehicle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class TemplateFiller {
    public static final String fillVehiclePlaceholders(String str, Vehicle vehicle, Long l) {
        String registrationPlate;
        String trim;
        // A null template throws NullPointerException. A null vehicle, field or id leaves the
        // related placeholders in place.
        str.getClass();
        if (vehicle != null && (registrationPlate = vehicle.getRegistrationPlate()) != null) {
            // Spaces and dashes are removed before insertion, so a plate stored as "ABC-1234" is
            // inserted as "ABC1234".
            String plate = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(registrationPlate, " ", "", false), "-", "", false);

            str = replacePlaceholder(replacePlaceholder(replacePlaceholder(replacePlaceholder(str, "[vehicleRegistrationPlate]", plate), "[vehicle_registration_plate]", plate), "[registrationPlate]", plate), "[registration_plate]", plate);
        }

        String registrationCode;
        if (vehicle != null && (registrationCode = vehicle.getRenavam()) != null) {
            str = replacePlaceholder(replacePlaceholder(replacePlaceholder(replacePlaceholder(str, "[vehicleRegistrationCode]", registrationCode), "[vehicle_registration_code]", registrationCode), "[registrationCode]", registrationCode), "[registration_code]", registrationCode);
        }

        if (vehicle != null && (trim = vehicle.getState()) != null) {
            str = replacePlaceholder(replacePlaceholder(replacePlaceholder(replacePlaceholder(str, "[vehicleUF]", trim), "[vehicleUf]", trim), "[vehicle_uf]", trim), "[uf]", trim);
        }
        if (l != null) {
            long longValue = l.longValue();
            str = replacePlaceholder(str, "[uid]", String.valueOf(longValue));
        }
        return str;
    }

    public static final String replacePlaceholder(String str, String str2, String str3) {
        str.getClass();
        // A null value returns the text unchanged, which keeps the placeholder for a missing
        // field.
        if (str3 == null) {
            return str;
        }
        String match;
        try {
            // URLEncoder turns the brackets into %5B and %5D, so "[uid]" also matches "%5Buid%5D".
            // The plain form is replaced first, then the encoded one.
            match = URLEncoder.encode(str2, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }

        String replaced = kotlin.text.StringsKt.replace(str, str2, str3, false);
        match.getClass();

        return kotlin.text.StringsKt.replace(replaced, match, str3, false);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
