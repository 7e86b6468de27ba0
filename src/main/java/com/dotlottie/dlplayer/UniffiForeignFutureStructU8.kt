/*
 * Mirrors a native record of an unsigned 8-bit return value followed by a call status, in the
 * FieldOrder layout JNA uses.
 */
package com.dotlottie.dlplayer

import com.sun.jna.Structure
import kotlin.jvm.JvmField

/**
 * A signed Byte holds the 8 bits, so 200 arrives as -56 until it is converted back.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructU8(
    @JvmField internal var returnValue: Byte = 0.toByte(),
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureStructU8) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    internal class UniffiByValue(
        returnValue: Byte = 0.toByte(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureStructU8(returnValue, callStatus), Structure.ByValue
}
