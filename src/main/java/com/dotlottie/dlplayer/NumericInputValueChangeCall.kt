/*
 * Keeps the raw arguments of a numeric input change until it is invoked as a no-argument function.
 */
package com.dotlottie.dlplayer

internal class NumericInputValueChangeCall (
    private val observer: StateMachineObserver,
    private val inputName: RustBuffer.ByValue,
    private val oldValue: Float,
    private val newValue: Float,
) : () -> Unit {
    override fun invoke() {
        // The name is lifted to a String, and both Floats pass through FfiConverterFloat.
        observer.onNumericInputValueChange(
            FfiConverterString.lift(inputName),
            FfiConverterFloat.lift(oldValue),
            FfiConverterFloat.lift(newValue),
        )
    }
}
