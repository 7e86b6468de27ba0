/*
 * When invoked, lifts the stored message buffer to a String and passes it to onError.
 */
package com.dotlottie.dlplayer

internal class ErrorCall (
    private val observer: StateMachineObserver,
    private val message: RustBuffer.ByValue,
) : () -> Unit {
    override fun invoke() {
        observer.onError(
            FfiConverterString.lift(message),
        )
    }
}
