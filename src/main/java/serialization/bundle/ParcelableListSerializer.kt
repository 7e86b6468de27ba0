/*
 * Stores a list of Parcelables as one entry in a bundle under the codec's current key, instead of
 * encoding the elements one by one. Reading and writing both require the Bundle codec, and any
 * other decoder or encoder goes to ErrorReporter.fail. serialize passes its work to encodeList.
 */
package serialization.bundle

import android.os.Build
import android.os.Parcelable

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import app.errors.ErrorReporter
import compat.BundleApi34
import serialization.codec.BundleDecoder
import serialization.codec.BundleEncoder
import serialization.support.BaseEncoder
import serialization.support.CodecErrorMessages
import serialization.support.SavedStateKeyErrors
import serialization.support.SavedStateWriter

object ParcelableListSerializer : KSerializer<List<Parcelable>> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("kotlin.collections.List<android.os.Parcelable>")

    override fun deserialize(decoder: Decoder): List<Parcelable> {
        // From API 34 the typed lookup in BundleApi34 is used, and older versions use the untyped
        // getParcelableArrayList. A missing or null entry goes to SavedStateKeyErrors.keyNotFound.
        return if (decoder is BundleDecoder) {
            val key = decoder.key
            val type = Parcelable::class.java
            (if (Build.VERSION.SDK_INT >= 34) BundleApi34.getParcelableArrayList(decoder.bundle, key, type) else decoder.bundle.getParcelableArrayList<Parcelable>(
                key
            )) ?: SavedStateKeyErrors.keyNotFound(key)
        } else ErrorReporter.fail(CodecErrorMessages.decoderError(descriptor.serialName, decoder))
    }

    fun encodeList(encoder: BaseEncoder, value: List<Parcelable>) {
        if (encoder is BundleEncoder) {
            SavedStateWriter.putParcelableList(encoder.bundle, encoder.key, value)
        } else
            ErrorReporter.fail(CodecErrorMessages.encoderError(descriptor.serialName, encoder))
    }

    override fun serialize(encoder: Encoder, value: List<Parcelable>) {
        // The cast throws ClassCastException for an encoder that is not a BaseEncoder, before
        // encodeList's own type check is reached.
        encodeList(encoder as BaseEncoder, value)
    }
}
