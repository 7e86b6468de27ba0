/*
 * When invoked, lifts the stored input name buffer to a String and passes it to onInputFired.
 */
package com.dotlottie.dlplayer

internal class InputFiredCall (
    private val observer: StateMachineObserver,
    private val inputName: RustBuffer.ByValue,
) : () -> Unit {
    override fun invoke() {
        observer.onInputFired(
            FfiConverterString.lift(inputName),
        )
    }
}
