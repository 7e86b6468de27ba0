package com.dotlottie.dlplayer

// The callback returns Unit, so there is nothing to write back.
internal object StopWriteReturn : (Unit) -> Unit {
    /**
     * Ignores its argument; it exists only to fit the (Unit) -> Unit shape.
     */
    override fun invoke(unit: Unit) = Unit
}
