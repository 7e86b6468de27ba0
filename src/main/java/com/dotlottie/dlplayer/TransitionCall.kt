/*
 * Keeps the previous and new state buffers until invoked, then lifts both to Strings and passes
 * them to onTransition in that order.
 */
package com.dotlottie.dlplayer

internal class TransitionCall (
    private val observer: StateMachineObserver,
    private val previousState: RustBuffer.ByValue,
    private val newState: RustBuffer.ByValue,
) : () -> Unit {
    override fun invoke() {
        observer.onTransition(
            FfiConverterString.lift(previousState),
            FfiConverterString.lift(newState),
        )
    }
}
