/*
 * Carries ULong as a Long with the same 64 bits, as a direct value through lift and lower and
 * inside buffers through read and write.
 */
package com.dotlottie.dlplayer

import java.nio.ByteBuffer

public object FfiConverterULong: FfiConverter<ULong, Long> {
    override fun lift(value: Long): ULong {
        return value.toULong()
    }

    override fun read(buf: ByteBuffer): ULong {
        return lift(buf.getLong())
    }

    /**
     * Values above Long.MAX_VALUE lower to negatives, for example ULong.MAX_VALUE becomes -1L, and
     * lift restores them.
     */
    override fun lower(value: ULong): Long {
        return value.toLong()
    }

    override fun allocationSize(value: ULong) = 8UL

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}
