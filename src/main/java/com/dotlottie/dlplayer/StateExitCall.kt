/*
 * When invoked, lifts the stored leaving-state buffer to a String and passes it to onStateExit.
 */
package com.dotlottie.dlplayer

internal class StateExitCall (
    private val observer: StateMachineObserver,
    private val leavingState: RustBuffer.ByValue,
) : () -> Unit {
    override fun invoke() {
        observer.onStateExit(
            FfiConverterString.lift(leavingState),
        )
    }
}
