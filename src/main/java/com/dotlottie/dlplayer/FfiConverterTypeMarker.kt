/*
 * Converts a Marker to and from a ByteBuffer as a name string followed by two floats, time then
 * duration, read and written in the same fixed order.
 */
package com.dotlottie.dlplayer

import java.nio.ByteBuffer

public object FfiConverterTypeMarker: FfiConverterRustBuffer<Marker> {
    override fun read(buf: ByteBuffer): Marker {
        return Marker(
            FfiConverterString.read(buf),
            FfiConverterFloat.read(buf),
            FfiConverterFloat.read(buf),
        )
    }

    /**
     * Only the name varies in size; each float adds a fixed amount.
     */
    override fun allocationSize(value: Marker) = (
            FfiConverterString.allocationSize(value.`name`) +
                    FfiConverterFloat.allocationSize(value.`time`) +
                    FfiConverterFloat.allocationSize(value.`duration`)
            )

    override fun write(value: Marker, buf: ByteBuffer) {
        FfiConverterString.write(value.`name`, buf)
        FfiConverterFloat.write(value.`time`, buf)
        FfiConverterFloat.write(value.`duration`, buf)
    }
}
