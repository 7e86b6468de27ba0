/*
 * When invoked, lifts the stored entering-state buffer to a String and passes it to
 * onStateEntered.
 */
package com.dotlottie.dlplayer

internal class StateEnteredCall (
    private val observer: StateMachineObserver,
    private val enteringState: RustBuffer.ByValue,
) : () -> Unit {
    override fun invoke() {
        observer.onStateEntered(
            FfiConverterString.lift(enteringState),
        )
    }
}
