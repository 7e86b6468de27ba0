/*
 * Forwards one argument to one of two helpers chosen by a. A value of 0 casts the captures for an
 * animation helper and the argument to Long. Any other value casts them to Density, Float and
 * three MutableStates, and the argument to LayoutCoordinates.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import io.intercom.android.sdk.m5.conversation.ui.components.l
import kotlin.jvm.internal.Ref

/** Merged lambda; [a] selects which body [invoke] runs. */
class h_2(val b: Float, val a: Int, val e: State<*>?, val c: Any?, val d: Any?, val f: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Slot e is declared as State, but it must hold an AnimationState in branch 0 and a
        // MutableState otherwise.
        return when (a) {
            0 ->
                androidx.compose.animation.core.a(
                    c as Ref.ObjectRef<*>?,
                    b,
                    d as Animation<*, *>?,
                    e as AnimationState<*, *>?,
                    f as Function1<Long, Unit>?,
                    p1 as Long
                )
            else -> l(
                c as Density?,
                b,
                d as MutableState<*>?,
                e as MutableState<*>?,
                f as MutableState<*>?,
                p1 as LayoutCoordinates?
            )
        }

    }
}
