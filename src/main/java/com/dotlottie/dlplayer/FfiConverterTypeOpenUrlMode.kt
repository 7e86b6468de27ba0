/*
 * Writes OpenUrlMode as a 4-byte int of ordinal plus one and reads it back by subtracting one to
 * index values().
 */
package com.dotlottie.dlplayer

import java.nio.ByteBuffer

public object FfiConverterTypeOpenUrlMode: FfiConverterRustBuffer<OpenUrlMode> {
    /**
     * Out-of-range input such as 0 is wrapped in a RuntimeException.
     */
    override fun read(buf: ByteBuffer) = try { OpenUrlMode.values()[buf.getInt() - 1] } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: OpenUrlMode) = 4UL

    override fun write(value: OpenUrlMode, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
