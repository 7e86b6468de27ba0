/*
 * Holds an observer and a raw Int loop count; each invoke lifts the count with FfiConverterUInt
 * and passes it to onLoop.
 */
package com.dotlottie.dlplayer

import kotlin.jvm.functions.Function0

internal class UniffiCallbackInterfaceObserverOnLoopCallbackMakeCall1(val uniffiObj: Observer, val loopCount: Int) :
    Function0<Unit> {
    override fun invoke() {
        uniffiObj.onLoop(
            FfiConverterUInt.lift(loopCount),
        )
    }
}
