/*
 * Keeps the raw buffers of a string input change until it is invoked as a no-argument function.
 */
package com.dotlottie.dlplayer

internal class StringInputValueChangeCall (
    private val observer: StateMachineObserver,
    private val inputName: RustBuffer.ByValue,
    private val oldValue: RustBuffer.ByValue,
    private val newValue: RustBuffer.ByValue,
) : () -> Unit {
    override fun invoke() {
        // All three buffers, the name and then the old and new values, are lifted to Strings in
        // argument order.
        observer.onStringInputValueChange(
            FfiConverterString.lift(inputName),
            FfiConverterString.lift(oldValue),
            FfiConverterString.lift(newValue),
        )
    }
}
