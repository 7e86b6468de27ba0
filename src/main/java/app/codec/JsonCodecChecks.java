/*
 * Guards serializers that work only with the Json format. checkJsonEncoder accepts only a
 * JsonValueEncoder, and asJsonDecoder narrows a decoder to JsonValueDecoder. Otherwise each passes
 * the runtime class name to Failures.fail.
 */
package app.codec;

import encoding.ValueDecoder;
import encoding.ValueEncoder;
import failures.Failures;
import jsondecoding.JsonValueDecoder;
import jsonencoding.JsonValueEncoder;
import kotlin.jvm.internal.Reflection;

public abstract class JsonCodecChecks {
    public static final void checkJsonEncoder(ValueEncoder encoder) {
        encoder.getClass();
        // getClass() has already rejected null, so this test is false only for an encoder of
        // another type.
        JsonValueEncoder jsonEncoder = encoder instanceof JsonValueEncoder ? (JsonValueEncoder) encoder : null;
        if (jsonEncoder != null) {
            return;
        }
        Failures.fail(Reflection.a(encoder.getClass()), "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
    }

    public static final JsonValueDecoder asJsonDecoder(ValueDecoder decoder) {
        decoder.getClass();
        // The same object comes back cast, so callers get Json-specific access without a second
        // check.
        JsonValueDecoder jsonDecoder = decoder instanceof JsonValueDecoder ? (JsonValueDecoder) decoder : null;
        if (jsonDecoder != null) {
            return jsonDecoder;
        }
        Failures.fail(Reflection.a(decoder.getClass()), "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
        return null;
    }
}
