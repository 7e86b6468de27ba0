/*
 * When invoked, lifts the stored message buffer to a String and passes it to onCustomEvent.
 */
package com.dotlottie.dlplayer

internal class CustomEventCall (
    private val observer: StateMachineObserver,
    private val message: RustBuffer.ByValue,
) : () -> Unit {
    override fun invoke() {
        observer.onCustomEvent(
            FfiConverterString.lift(message),
        )
    }
}
