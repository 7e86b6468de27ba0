/*
 * Encodes a ManifestTheme as a required id string then an optional name string, the same layout as
 * the state machine manifest converter.
 */
package com.dotlottie.dlplayer

import java.nio.ByteBuffer

public object FfiConverterTypeManifestTheme: FfiConverterRustBuffer<ManifestTheme> {
    override fun read(buf: ByteBuffer): ManifestTheme {
        return ManifestTheme(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: ManifestTheme) = (
            FfiConverterString.allocationSize(value.`id`) +
                    FfiConverterOptionalString.allocationSize(value.`name`)
            )

    /**
     * Write order must mirror read, or the reader would parse the bytes as the wrong fields.
     */
    override fun write(value: ManifestTheme, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        FfiConverterOptionalString.write(value.`name`, buf)
    }
}
