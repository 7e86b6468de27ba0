/*
 * Writes a Date as a JSON string in UTC with second precision and a literal Z suffix, dropping
 * milliseconds.
 */
package br.com.dormerix.zonaazul.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class IsoDateSerializer implements JsonSerializer {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {

        // The cast expects a Date; another type fails with ClassCastException.
        Date date = (Date) src;

        // A fixed locale keeps the digits ASCII, whatever the device's locale.
        Locale locale = Locale.US;
        String pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state and
        // is not thread-safe.
        DateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(GsonConfigurator.utcZone);
        // For example, a Date 1500 ms after the epoch becomes "1970-01-01T00:00:01Z".
        String dateText = format.format(date);

        return new JsonPrimitive(dateText);
    }

}
