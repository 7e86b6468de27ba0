/*
 * Gson adapter that reads a model as a JSON tree, adds derived properties to that tree, then hands
 * the changed tree to the adapter Gson would otherwise have used. The factory's mode chooses the
 * rewrite: mode 0 picks the URL for the device's density out of nested image objects, and any
 * other mode reformats coordinate pairs. Writing skips the rewrite and emits the delegate's tree
 * unchanged.
 */
package br.com.dormerix.zonaazul.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.util2.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRewriteAdapter extends TypeAdapter {

    public final TypeAdapter delegate;
    public final TypeAdapter elementAdapter;
    public final JsonRewriteAdapterFactory factory;

    public JsonRewriteAdapter(JsonRewriteAdapterFactory factory, TypeAdapter delegate, TypeAdapter elementAdapter) {
        this.delegate = delegate;
        this.elementAdapter = elementAdapter;
        this.factory = factory;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // The rewrite code calls getAsJsonObject, so the incoming value must be a JSON object; a
        // null or an array makes Gson throw IllegalStateException.
        JsonElement jsonElement = (JsonElement) this.elementAdapter.read(in);

        switch (this.factory.mode) {
            case 0:
                // Adds a "<key>Url" property holding the image for the device's density
                JsonObject jsObject = jsonElement.getAsJsonObject();

                // The bound matches the ten entries of imageUrlKeys; keys added there are not
                // checked unless this bound grows.
                for (int i = 0; i < 10; i++) {
                    String key = JsonRewriteAdapterFactory.imageUrlKeys[i];

                    if (jsObject.has(key)) {
                        JsonElement imagesElement = jsObject.get(key);
                        String density = AppUtils.getDensitySuffix();
                        JsonObject images = imagesElement.getAsJsonObject();
                        // Without an entry for the current density no Url property is added; with
                        // density suffix s, {"image":{s:"a.png"}} gains "imageUrl":"a.png".
                        if (images.has(density)) {
                            String url = images.get(density).getAsString();
                            jsObject.addProperty(key + "Url", url);
                        }
                    }
                }

                break;

            default:
                // Turns [longitude, latitude] pairs into a "<key>Format" JSON string of latitude/longitude objects
                jsObject = jsonElement.getAsJsonObject();
                // Declared once outside the key loop and reset for each key present, so each
                // "Format" string contains only that key's points.
                JSONArray arrayJson = new JSONArray();
                JSONObject jsonCoord;
                String key = null;

                for (int i = 0; i < 2; i++) {
                    key = JsonRewriteAdapterFactory.geoKeys[i];

                    if (jsObject.has(key)) {
                        arrayJson = new JSONArray();
                        JsonArray coordinates = jsObject.get(key).getAsJsonArray();

                        for (JsonElement coord : coordinates) {
                            JsonArray values = coord.getAsJsonArray();

                            // GeoJSON-style pairs put longitude first: [-46.5, -23.5] becomes
                            // {"latitude":-23.5,"longitude":-46.5}, and the array's JSON text is
                            // stored under "coordinatesFormat".
                            float latitude = values.get(1).getAsFloat();
                            float longitude = values.get(0).getAsFloat();

                            jsonCoord = null;

                            try {
                                jsonCoord = new JSONObject()
                                    .put("latitude", latitude)
                                    .put("longitude", longitude);

                            } catch (JSONException e) {
                                // On failure jsonCoord stays null and that null is still appended.
                                e.printStackTrace();
                            }

                            arrayJson.put(jsonCoord);
                        }

                        jsObject.addProperty(key + "Format", arrayJson.toString());
                    }
                }
        }

        // The derived properties only reach the object if the delegate maps them to fields with
        // those names.
        return delegate.fromJsonTree(jsonElement);
    }

    @Override
    public final void write(JsonWriter writer, Object val) throws IOException {
        // The delegate builds the tree and the element adapter streams it, so output is exactly
        // what Gson would write without this wrapper.
        JsonElement tree = this.delegate.toJsonTree(val);
        this.elementAdapter.write(writer, tree);
    }

}
