/*
 * Keeps the raw arguments of a boolean input change until it is invoked as a no-argument function.
 */
package com.dotlottie.dlplayer

internal class BooleanInputValueChangeCall (
    private val observer: StateMachineObserver,
    private val inputName: RustBuffer.ByValue,
    private val oldValue: Byte,
    private val newValue: Byte,
) : () -> Unit {
    override fun invoke() {
        // Each byte is lifted to a Boolean before the observer receives it.
        observer.onBooleanInputValueChange(
            FfiConverterString.lift(inputName),
            FfiConverterBoolean.lift(oldValue),
            FfiConverterBoolean.lift(newValue),
        )
    }
}
