package com.dotlottie.dlplayer

import com.sun.jna.Pointer
import java.nio.ByteBuffer

// Interfaces are represented as opaque `Long` types
public object FfiConverterTypeObserver: FfiConverter<Observer, Pointer> {
    // We keep a handle map for types that are implemented in Kotlin.
    // This lets us pass a 64 bit handle down the FFI instead of a raw
    // object reference.
    internal val handleMap = UniffiHandleMap<Observer>()

    /**
     * Wraps the incoming pointer in ObserverImpl rather than looking it up in handleMap.
     */
    override fun lift(value: Pointer): Observer {
        return ObserverImpl(value)
    }

    override fun read(buf: ByteBuffer) = lift(Pointer(buf.getLong()))

    /**
     * Every call inserts into handleMap; the pointer carries the 64-bit handle, not the object.
     */
    override fun lower(value: Observer): Pointer {
        return Pointer(handleMap.insert(value))
    }

    override fun allocationSize(value: Observer) = 8UL

    override fun write(value: Observer, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
