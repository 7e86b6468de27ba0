/*
 * Encodes Mode as a 4-byte int equal to its ordinal plus one, so the first constant is sent as 1.
 */
package com.dotlottie.dlplayer

import java.nio.ByteBuffer

public object FfiConverterTypeMode: FfiConverterRustBuffer<Mode> {
    /**
     * Zero or too-large values fall outside values() and become a RuntimeException.
     */
    override fun read(buf: ByteBuffer) = try { Mode.values()[buf.getInt() - 1] } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: Mode) = 4UL

    override fun write(value: Mode, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
