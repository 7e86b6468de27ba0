/*
 * Mirrors a native record of an unsigned 32-bit return value followed by a call status, in the
 * FieldOrder layout JNA uses.
 */
package com.dotlottie.dlplayer

import com.sun.jna.Structure
import kotlin.jvm.JvmField

/**
 * A signed Int carries the 32 bits, so values above 2147483647 appear negative; for example,
 * 4294967295 reads as -1.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructU32(
    @JvmField internal var returnValue: Int = 0.toInt(),
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureStructU32) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    internal class UniffiByValue(
        returnValue: Int = 0.toInt(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureStructU32(returnValue, callStatus), Structure.ByValue
}
