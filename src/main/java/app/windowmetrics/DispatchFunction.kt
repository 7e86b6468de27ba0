/*
 * Packs many unrelated one-argument callbacks into one Function1 class and picks the behavior from
 * the code given at construction. Each branch first casts the argument to the type it expects, so
 * callers must pair every code with matching input or a ClassCastException is thrown. Some
 * branches return a value, such as a Boolean or a LoadingView, while others act only for their
 * side effect and return Unit. Codes from 10 upward, and any unmatched code, delegate to Compose
 * animation helpers.
 */
package app.windowmetrics

import android.content.Context
import android.content.res.Resources
import androidx.compose.animation.core.AnimationKt
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import app.compose.ui.BalanceVisibility
import app.theme.ColorPalette
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessStatementActivity
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessStatementItem
import br.com.dormerix.zonaazul.view.LoadingView

/**
 * Single-argument callback whose behaviour is selected by [dispatchCode].
 */
class DispatchFunction(val dispatchCode: Int) : kotlin.Function1<Any?, Any?> {

        /**
         * The when is an expression, so each branch's last value becomes the result, and the Unit
         * branches let the object serve as a side-effect callback.
         */
        override fun invoke(arg: Any?): Any? {
                return when (dispatchCode) {
                        // Returns the argument itself. This acts as a typed identity that fails
                        // fast when arg is not a WindowElement.
                        0 -> arg as WindowElement
                        1 -> {
                                arg as PaymentOption
                                Unit
                        }
                        // Draws a circle in the accent color; with no radius or center given,
                        // Compose draws the largest circle centered in the draw area.
                        2 -> {
                                val scope = arg as DrawScope
                                scope.drawCircle(
                                        color = ColorPalette.accentColor
                                )
                                Unit
                        }
                        3 -> {
                                // Null is passed on to both validators, and the CNPJ check runs
                                // only when the CPF check returns false.
                                val text = arg as String?
                                ValidationUtils.isValidCpf(text) || ValidationUtils.isValidCnpj(text)
                        }
                        4 -> {
                                arg as ParkingAccessStatementItem?
                                ParkingAccessStatementActivity.DEFAULT_FLAGS
                                Unit
                        }
                        // Creates a LoadingView and sets its initial visibility from
                        // BalanceVisibility.visibilityState. Code 6 applies the same rule to an
                        // existing view, so together the two keep one view in step with that
                        // state.
                        5 -> {
                                val context = arg as Context
                                val view = LoadingView(context)
                                if (BalanceVisibility.visibilityState.value) {
                                        view.show()
                                } else {
                                        view.hide()
                                }
                                view
                        }
                        6 -> {
                                val view = arg as LoadingView
                                if (BalanceVisibility.visibilityState.value) {
                                        view.show()
                                } else {
                                        view.hide()
                                }
                                Unit
                        }
                        // Codes 7 and 8 ignore the Resources they require and return a fixed false
                        // and true.
                        7 -> {
                                arg as Resources
                                false
                        }
                        8 -> {
                                arg as Resources
                                true
                        }
                        // Masking uiMode with 0x30 keeps only the night bits, and 32 (0x20) is the
                        // night value, so the result is true only when night mode is on.
                        9 -> {
                                // Night mode check on the current configuration
                                val resources = arg as Resources
                                (resources.configuration.uiMode and 0x30) == 32
                        }
                        // Compose animation helpers and vector converters
                        10 -> AnimationKt.b(arg as AnimationVector)
                        11 -> AnimationKt.a(arg as AnimationVector)
                        12 -> SuspendAnimationKt.f(arg as AnimationScope<*, *>)
                        13 -> SuspendAnimationKt.i(arg as AnimationScope<*, *>)
                        14 -> SuspendAnimationKt.b(arg as AnimationScope<*, *>)
                        15 -> TransitionKt.d(arg as SeekableTransitionState<*>)
                        16 -> TransitionKt.c(arg as Function0<*>)
                        // Codes 17 to 27 and the else branch pass arg to VectorConvertersKt after
                        // casting it to the type named in each branch.
                        17 -> VectorConvertersKt.e(arg as Float)
                        18 -> VectorConvertersKt.l(arg as Int)
                        19 -> VectorConvertersKt.f(arg as AnimationVector1D)
                        20 -> VectorConvertersKt.b(arg as Dp)
                        21 -> VectorConvertersKt.d(arg as AnimationVector1D)
                        22 -> VectorConvertersKt.g(arg as DpOffset)
                        23 -> VectorConvertersKt.i(arg as AnimationVector2D)
                        24 -> VectorConvertersKt.c(arg as Size)
                        25 -> VectorConvertersKt.o(arg as AnimationVector2D)
                        26 -> VectorConvertersKt.p(arg as Offset)
                        27 -> VectorConvertersKt.n(arg as AnimationVector2D)
                        else -> VectorConvertersKt.k(arg as IntOffset)
                }
        }
}
