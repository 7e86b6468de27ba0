/*
 * A Gson deserializer for ModelWrapper fields whose JSON may be a primitive or a structure.
 */
package common

import app.result.Left
import app.result.ModelWrapper
import app.result.Right
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a JSON value that the server sends either as a plain value or as an object: a primitive
 * becomes Left (its string), anything else Right (the parsed map or list). JSON null gives null.
 */
class ModelTypeAdapter : JsonDeserializer<ModelWrapper> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): ModelWrapper? = when {
        json == null || json.isJsonNull -> null
        // asString turns any primitive into text: 12 gives "12", true gives "true".
        json.isJsonPrimitive -> Left(json.asString)
        else -> Right(context.deserialize<Any>(json, Any::class.java))
    }
}
