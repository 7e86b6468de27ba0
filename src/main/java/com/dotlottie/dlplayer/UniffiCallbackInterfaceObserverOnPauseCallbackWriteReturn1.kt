/*
 * A stateless singleton whose invoke accepts a Unit value and returns without doing anything.
 */
package com.dotlottie.dlplayer

import kotlin.jvm.functions.Function1

internal object UniffiCallbackInterfaceObserverOnPauseCallbackWriteReturn1 : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
    }
}
