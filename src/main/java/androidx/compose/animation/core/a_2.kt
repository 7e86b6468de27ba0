/*
 * Forwards one argument to one of two helpers chosen by a, casting the captured values b to e to
 * the types each helper expects: 0 targets the Animatable runAnimation helper with an
 * AnimationScope argument, and any other value targets the InfiniteTransition run helper.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import tv.f0_2

/** Merged lambda; [a] selects which body [invoke] runs. */
class a_2(val b: Any?, val c: Any?, val d: Any?, val e: Any?, val a: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // A captured value of the wrong type throws ClassCastException, and in the else branch a
        // null or non-Long argument also throws.
        return when (a) {
           0 ->  `Animatable$runAnimation$2`.f(
                b as Animatable<*, *>?,
                c as AnimationState<*, *>?,
                d as Function1<AnimationScope<*, *>, Unit>?,
                e as Ref.BooleanRef?,
                p1 as AnimationScope<*, *>?
            )
            else -> `InfiniteTransition$run$1$1`.f(
                b as MutableState<*>?,
                c as InfiniteTransition?,
                d as Ref.FloatRef?,
                e as f0_2?,
                p1 as Long
            )
        }
    }

}
