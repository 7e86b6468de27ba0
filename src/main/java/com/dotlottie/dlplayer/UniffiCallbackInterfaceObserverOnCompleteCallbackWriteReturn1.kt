/*
 * A singleton function that takes a Unit argument and does nothing with it.
 */
package com.dotlottie.dlplayer

import kotlin.jvm.functions.Function1

internal object UniffiCallbackInterfaceObserverOnCompleteCallbackWriteReturn1 : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
    }
}
