/*
 * Mirrors a native record of a pointer return value followed by a call status, laid out in
 * FieldOrder order for JNA.
 */
package com.dotlottie.dlplayer

import com.sun.jna.Pointer
import com.sun.jna.Structure
import kotlin.jvm.JvmField

/**
 * The return value defaults to Pointer.NULL until native code or uniffiSetValue fills it.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructPointer(
    @JvmField internal var returnValue: Pointer = Pointer.NULL,
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureStructPointer) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    internal class UniffiByValue(
        returnValue: Pointer = Pointer.NULL,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureStructPointer(returnValue, callStatus), Structure.ByValue
}
