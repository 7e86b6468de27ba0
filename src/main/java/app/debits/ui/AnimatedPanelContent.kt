/*
 * Adapts two footer composables to one three-argument function object that an animated-visibility
 * content slot can call. Each public constructor fills the same seventeen untyped slots and
 * records a mode: 0 for ActivationScreen.footerPaymentItem and 1 for footerPayment. Later, invoke
 * casts every slot back to the type that mode expects and appends the scope, composer and change
 * flags it receives. The fields are fixed at construction, so one instance always renders with the
 * arguments it was built with.
 */
package app.debits.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.ui.footerPayment
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import kotlin.jvm.internal.Ref

/**
 * The primary constructor is private, so the mode value and the types stored in each Any? slot can
 * only come from the two constructors below. A mismatch between them would surface as a
 * ClassCastException inside invoke.
 */
class AnimatedPanelContent private constructor(
    private val mode: Int,
    private val visibleFlag: Boolean,
    private val widthArg: Float?,
    private val heightArg: Float?,
    private val enabledFlag: Boolean,
    private val activeFlag: Boolean,
    private val startArg: Float?,
    private val endArg: Float?,
    private val scopeArg: Any?,
    private val stateArg: Any?,
    private val openState: Any?,
    private val errorState: Any?,
    private val loadingState: Any?,
    private val checkoutArg: Any?,
    private val refArg: Any?,
    private val contentArg: Any?,
    private val actionArg: Function<*>?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds a mode-0 instance. Its parameter order matches the argument order of
     * footerPaymentItem, so reordering here means reordering the call in invoke too.
     */
    constructor(
        scopeArg: BoxScope,
        visibleFlag: Boolean,
        stateArg: MutableState<*>,
        checkoutArg: VehicleTaxesCheckout?,
        refArg: Ref.ObjectRef<*>,
        contentArg: Function3<*, *, *, *>,
        widthArg: Float?,
        enabledFlag: Boolean,
        activeFlag: Boolean,
        heightArg: Float?,
        startArg: Float?,
        actionArg: Function1<*, *>,
        endArg: Float?,
        openState: MutableState<*>,
        errorState: MutableState<*>,
        loadingState: MutableState<*>
    ) : this(
        0,
        visibleFlag,
        widthArg,
        heightArg,
        enabledFlag,
        activeFlag,
        startArg,
        endArg,
        scopeArg,
        stateArg,
        openState,
        errorState,
        loadingState,
        checkoutArg,
        refArg,
        contentArg,
        actionArg
    )

    /**
     * Builds a mode-1 instance, reusing slot names whose types no longer match. Here scopeArg,
     * stateArg, errorState, checkoutArg and contentArg hold strings, openState and actionArg hold
     * plain callbacks, loadingState holds a Float and refArg holds a list.
     */
    constructor(
        visibleFlag: Boolean,
        scopeArg: String?,
        widthArg: Float?,
        heightArg: Float?,
        stateArg: String?,
        enabledFlag: Boolean,
        openState: (() -> Unit)?,
        activeFlag: Boolean,
        startArg: Float?,
        errorState: String?,
        endArg: Float?,
        loadingState: Float?,
        checkoutArg: String?,
        refArg: List<*>?,
        contentArg: String?,
        actionArg: (() -> Unit)?
    ) : this(
        1,
        visibleFlag,
        widthArg,
        heightArg,
        enabledFlag,
        activeFlag,
        startArg,
        endArg,
        scopeArg,
        stateArg,
        openState,
        errorState,
        loadingState,
        checkoutArg,
        refArg,
        contentArg,
        actionArg
    )

    /**
     * In both modes, scope must be an AnimatedVisibilityScope, composer a Composer and changed an
     * Int; any other type throws before anything renders.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        return when (mode) {
            0 -> {
                ActivationScreen
                    .footerPaymentItem(
                        scopeArg as BoxScope,
                        visibleFlag,
                        stateArg as MutableState<*>,
                        checkoutArg as VehicleTaxesCheckout?,
                        refArg as Ref.ObjectRef<*>,
                        contentArg as Function3<*, *, *, *>,
                        widthArg,
                        enabledFlag,
                        activeFlag,
                        heightArg,
                        startArg,
                        actionArg as Function1<*, *>,
                        endArg,
                        openState as MutableState<*>,
                        errorState as MutableState<*>,
                        loadingState as MutableState<*>,
                        scope as AnimatedVisibilityScope,
                        composer as Composer,
                        changed as Int
                    )
            }

            else -> {
                // Any mode other than 0 lands here, and nullable casts such as String? let a null
                // slot pass through instead of throwing.
                footerPayment(
                    visibleFlag,
                    scopeArg as String?,
                    widthArg,
                    heightArg,
                    stateArg as String?,
                    enabledFlag,
                    openState as (() -> Unit)?,
                    activeFlag,
                    startArg,
                    errorState as String?,
                    endArg,
                    loadingState as Float?,
                    checkoutArg as String?,
                    refArg as List<*>?,
                    contentArg as String?,
                    actionArg as (() -> Unit)?,
                    scope as AnimatedVisibilityScope,
                    composer as Composer,
                    changed as Int
                )
            }
        }
    }
}
