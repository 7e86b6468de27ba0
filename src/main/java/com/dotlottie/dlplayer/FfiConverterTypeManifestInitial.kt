/*
 * Converts a ManifestInitial to and from a ByteBuffer as two optional strings, animation then
 * stateMachine, with no field tags between them.
 */
package com.dotlottie.dlplayer

import java.nio.ByteBuffer

public object FfiConverterTypeManifestInitial: FfiConverterRustBuffer<ManifestInitial> {
    override fun read(buf: ByteBuffer): ManifestInitial {
        // Argument order must match the write order below, because fields are told apart only by
        // their position in the buffer.
        return ManifestInitial(
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: ManifestInitial) = (
            FfiConverterOptionalString.allocationSize(value.`animation`) +
                    FfiConverterOptionalString.allocationSize(value.`stateMachine`)
            )

    override fun write(value: ManifestInitial, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.`animation`, buf)
        FfiConverterOptionalString.write(value.`stateMachine`, buf)
    }
}
