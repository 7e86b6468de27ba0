/*
 * Builds the forgot-password screen's lazy list as a function over LazyListScope. The constructor
 * captures the screen's state holders, view model, paddings and callbacks. Each call adds six
 * items in a fixed order, and that order is the order they appear on screen. Each item's content
 * is either a shared lambda from ForgotPasswordSingletons or a composable lambda that wraps a
 * helper object built from the captured values.
 */
package app.forgotpassword

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.e6_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance

import app.otp.LazyListItemContentLambda
import app.account.form.ForgotPasswordViewModel
import app.forms.FormState
import app.insurer.ui.ComposeDispatchLambda
import app.insurer.views.DeferredInvoker

/**
 * viewModel, listState and errorState reach only the second item. viewState feeds the second,
 * third and fourth items. onRetry, onBack and footerFlags each feed exactly one item.
 */
class ForgotPasswordContentLambda(
    val topPadding: Float,
    val items: List<*>,
    val viewModel: ForgotPasswordViewModel,
    val listState: LazyListState,
    val formState: FormState,
    val viewState: State<*>,
    val bottomPadding: Float,
    val errorState: MutableState<*>,
    val onRetry: () -> Unit,
    val onBack: () -> Unit,
    val footerFlags: Int
) : Function1<LazyListScope, Unit> {

    // Adds the list items; the trailing number given to a shared lambda class selects which body it runs.
    override fun invoke(scope: LazyListScope) {
        // Reuses the single stored subtitle lambda, so nothing is allocated here for this item.
        scope.item(content = ForgotPasswordSingletons.SubtitleLambda)
        // composableLambdaInstance takes a key that identifies the lambda's group, and the true
        // flag marks it as tracked for recomposition. The cast gives item the receiver-lambda type
        // it expects.
        scope.item(
            content = composableLambdaInstance(
                -1250961461, true,
                LazyListItemContentLambda(
                    topPadding, items, viewModel, listState, formState, viewState, bottomPadding, errorState, 2
                )
            ) as @Composable LazyItemScope.() -> Unit
        )
        // This lambda receives the composer and change bitmask explicitly and forwards them
        // unchanged to forgotPasswordFieldsItem.
        scope.item(
            content = composableLambdaInstance(961454476, true) { itemScope: LazyItemScope, composer: Composer, changed: Int ->
                forgotPasswordFieldsItem(topPadding, items, formState, bottomPadding, viewState, itemScope, composer, changed)
            } as @Composable LazyItemScope.() -> Unit
        )
        // onRetry is wired in here, together with viewState.
        scope.item(
            content = composableLambdaInstance(
                -1121096883, true, ComposeDispatchLambda(11, onRetry, viewState)
            ) as @Composable LazyItemScope.() -> Unit
        )
        // This is the only item that receives onBack.
        scope.item(
            content = composableLambdaInstance(
                1091319054, true, DeferredInvoker(5, onBack)
            ) as @Composable LazyItemScope.() -> Unit
        )
        // This is the last item, and the only use of footerFlags.
        scope.item(
            content = composableLambdaInstance(
                -991232305, true, e6_2(footerFlags, 5)
            ) as @Composable LazyItemScope.() -> Unit
        )
    }
}
