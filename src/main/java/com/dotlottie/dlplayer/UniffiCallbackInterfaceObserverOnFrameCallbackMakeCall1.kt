/*
 * Holds an observer and a raw frame number; each invoke lifts the number with FfiConverterFloat
 * and passes it to onFrame.
 */
package com.dotlottie.dlplayer

import kotlin.jvm.functions.Function0

internal class UniffiCallbackInterfaceObserverOnFrameCallbackMakeCall1(val uniffiObj: Observer, val frameNo: Float) :
    Function0<Unit> {
    override fun invoke() {
        uniffiObj.onFrame(
            FfiConverterFloat.lift(frameNo),
        )
    }
}
