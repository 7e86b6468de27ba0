/*
 * Dispatches one composable call chosen by a fixed index. Invoking it with a Composer and an
 * Integer hands the shared MutableState, the composer and that Integer to one of nine static
 * content functions and returns whatever that function returns. The index is set once at
 * construction, so each instance always renders the same target, and all instances built on the
 * same MutableState read and write that one state.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import app.listeners2.InputDialogKt;
import app.ui.form.DatePickerField;
import app.ui.form.FieldRadio2;
import app.ui.form.FieldRoundedCheckKt;
import app.ui.form.FieldSelectComposables;
import app.ui.form.SelectFieldRenderer;

public final class ContentRouter implements Function2 {

    public final int index;

    public final MutableState state;

    public ContentRouter(MutableState mutableState, int index) {

        this.index = index;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {

        Composer composer = (Composer)o;
        int intValue = (Integer)o2;
        // Indices 0 to 7 each pick a named target; any other value, including negatives and 8 or
        // more, falls to the SelectFieldRenderer preview, so index 12 renders the same as index 8.
        switch ( this.index ){
            case 0: {
                return DevelopmentCompose.customSearchBarClearButton(this.state, composer, intValue);
            }
            case 1: {
                return DevelopmentCompose.composeTextFieldValidationIcon(this.state, composer, intValue);
            }
            case 2: {
                return ActionComposables.actionContent(this.state, composer, intValue);
            }
            case 3: {
                return InputDialogKt.clearIconContent(this.state, composer, intValue);
            }
            case 4: {
                return DatePickerField.previewContent(this.state, composer, intValue);
            }
            case 5: {
                return FieldRadio2.previewContent(this.state, composer, intValue);
            }
            case 6: {
                return FieldRoundedCheckKt.previewContent(this.state, composer, intValue);
            }
            case 7: {
                return FieldSelectComposables.previewContent(this.state, composer, intValue);
            }
            default: {
                return SelectFieldRenderer.previewContent(this.state, composer, intValue);
            }
        }
    }
}
