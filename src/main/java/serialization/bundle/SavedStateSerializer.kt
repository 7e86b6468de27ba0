/*
 * Lets a Bundle be read and written as a nested saved-state value through the Bundle codec.
 * deserialize either returns the decoder's own bundle or looks up a child bundle under the current
 * key. serialize mirrors this by merging into the encoder's bundle or storing the value under the
 * key. Any other decoder or encoder is reported through ErrorReporter.fail.
 */
package serialization.bundle

import android.os.Bundle

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import app.errors.ErrorReporter
import serialization.codec.BundleDecoder
import serialization.codec.BundleEncoder
import serialization.support.CodecErrorMessages
import serialization.support.SavedStateReader
import serialization.support.SavedStateWriter

object SavedStateSerializer : KSerializer<Bundle> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("androidx.savedstate.SavedState")

    override fun deserialize(decoder: Decoder): Bundle {
        return if (decoder is BundleDecoder) {
            val key = decoder.key
            // An empty key addresses the decoder's whole bundle.
            if (key == "") {
                decoder.bundle
            } else {
                // The lookup under key, including any handling of a missing entry, is left to
                // SavedStateReader.
                SavedStateReader.getSavedState(decoder.bundle, key)
            }
        } else ErrorReporter.fail(CodecErrorMessages.decoderError(descriptor.serialName, decoder))
    }

    override fun serialize(encoder: Encoder, value: Bundle) {
        if (encoder is BundleEncoder) {
            val key = encoder.key
            if (key == "") {
                // putAll copies value's entries into the encoder's bundle and replaces same-named
                // ones. Reading this key back therefore returns the whole encoder bundle, not only
                // the entries of value.
                encoder.bundle.putAll(value)
            } else {
                SavedStateWriter.putSavedState(encoder.bundle, key, value)
            }
        } else
            ErrorReporter.fail(CodecErrorMessages.encoderError(descriptor.serialName, encoder))
    }
}
