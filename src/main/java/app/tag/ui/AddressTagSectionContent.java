/*
 * Adapts a view model and two mutable state holders into a Compose content lambda that takes a
 * Composer and changed flags. Each call forwards all three captured values to one of two
 * TagFormUiKt renderers, chosen by the stored variant, and returns whatever that renderer returns.
 */
package app.tag.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import app.checkout.model.TagOrderViewModel;

public final class AddressTagSectionContent implements Function2 {
    public final MutableState dialogState;
    public final MutableState uiState;
    public final TagOrderViewModel viewModel;
    // 0: dialog content, otherwise the dialog itself.
    public final int variant;

    /**
     * The second argument is kept as uiState and the third as dialogState, and invoke passes them
     * on in that order, so swapping them at a call site swaps their roles in the dialog.
     */
    public AddressTagSectionContent(TagOrderViewModel tagOrderViewModel, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.viewModel = tagOrderViewModel;
        this.uiState = mutableState;
        this.dialogState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        MutableState mutableState = this.dialogState;
        MutableState mutableState2 = this.uiState;
        TagOrderViewModel tagOrderViewModel = this.viewModel;
        switch (i) {
            case 0:
                return TagFormUiKt.rechargeOptionsDialogContent(tagOrderViewModel, mutableState2, mutableState, composer, intValue);
            default:
                return TagFormUiKt.rechargeOptionsDialog(tagOrderViewModel, mutableState2, mutableState, composer, intValue);
        }
    }
}
