/*
 * Turns a JSON date value into a Date for Gson. Numbers are taken as epoch milliseconds, text is
 * tried against fixed patterns in order, and JSON null gives null.
 */
package br.com.dormerix.zonaazul.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the server's dates: ISO 8601 text (UTC when no offset is given, with or without
 * milliseconds, or a plain date) or a number of epoch milliseconds.
 */
public final class FabClickAction implements JsonDeserializer<Date> {

    /**
     * Order matters: parse(String) may stop before the text ends, so a shorter pattern placed
     * first would match a prefix and drop the time or the offset.
     */
    private static final String[] PATTERNS = {
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
    };

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null || json.isJsonNull()) return null;
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isNumber()) return new Date(primitive.getAsLong());
        String text = primitive.getAsString();
        for (String pattern : PATTERNS) {
            // A new format is made for each try, since SimpleDateFormat keeps state while parsing
            // and is not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(GsonConfigurator.utcZone);
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        throw new JsonParseException("Unparseable date: " + text);
    }
}
