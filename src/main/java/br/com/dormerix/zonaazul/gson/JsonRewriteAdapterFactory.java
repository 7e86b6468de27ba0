/*
 * Gson factory that wraps the adapter for one exact class in a JsonRewriteAdapter; mode selects
 * the rewrite, and the two key arrays list the properties each mode inspects.
 */
package br.com.dormerix.zonaazul.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class JsonRewriteAdapterFactory implements TypeAdapterFactory {

    public final Class targetClass;
    public final int mode;
    /**
     * Read by index 0 to 9 in mode 0, so a new key also needs the loop bound in JsonRewriteAdapter
     * raised.
     */
    public static final String[] imageUrlKeys = new String[] { "image", "brandImage", "banner", "cardImage", "paymentTypeImage", "dark", "light", "src", "icon", "statusIcon" };
    /**
     * Read by index 0 and 1 in the coordinate mode, under the same bound rule.
     */
    public static final String[] geoKeys = new String[] { "bounds", "coordinates" };

    public JsonRewriteAdapterFactory(Class targetClass, int mode) {
        this.mode = mode;
        this.targetClass = targetClass;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        // Returning null for every other type lets Gson fall through to its next factory.
        if (type.getRawType() == this.targetClass) {
            TypeAdapter delegate = gson.getDelegateAdapter(this, type);
            TypeAdapter elementAdapter = gson.getAdapter(JsonElement.class);
            return new JsonRewriteAdapter(this, delegate, elementAdapter);
        } else return null;
    }

}
