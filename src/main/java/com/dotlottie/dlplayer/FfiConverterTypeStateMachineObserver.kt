package com.dotlottie.dlplayer

import com.sun.jna.Pointer
import java.nio.ByteBuffer

// Interfaces are represented as opaque `Long` types
public object FfiConverterTypeStateMachineObserver: FfiConverter<StateMachineObserver, Pointer> {
    // We keep a handle map for types that are implemented in Kotlin.
    // This lets us pass a 64 bit handle down the FFI instead of a raw
    // object reference.
    internal val handleMap = UniffiHandleMap<StateMachineObserver>()

    override fun lift(value: Pointer): StateMachineObserver {
        return StateMachineObserverImpl(value)
    }

    override fun read(buf: ByteBuffer) = lift(Pointer(buf.getLong()))

    /**
     * Each call inserts value into handleMap and sends the 64-bit handle as a Pointer, not the
     * Kotlin object.
     */
    override fun lower(value: StateMachineObserver): Pointer {
        return Pointer(handleMap.insert(value))
    }

    /**
     * A handle is one Long, so always 8 bytes.
     */
    override fun allocationSize(value: StateMachineObserver) = 8UL

    override fun write(value: StateMachineObserver, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
