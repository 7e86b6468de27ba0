/*
 * Renders one row of an indexed lazy list of form fields. The list calls invoke with its item
 * scope and a position. The row fetches the FormField at that position and passes it, with
 * everything captured at construction, to InsurerScreenFormFieldsKt.ItemFormField. The boxed
 * four-argument invoke unboxes its arguments and delegates to the typed one, which uses the
 * changed flags to decide whether to run or skip.
 */
package app.insurer.views;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import br.com.dormerix.zonaazul.model.form.FormField;

import app.ui.form.FormState;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Item content for an indexed lazy list of form fields.
 */
public final class FormFieldItemLambda implements Function4 {
    /**
     * The list is read by the position passed to invoke, so it must hold at least as many entries
     * as the list scope has items.
     */
    public final List fields;
    public final FormState formState;
    public final Function2 labelContent;
    public final Function3 itemContent;
    public final Function2 trailingContent;
    public final Map errorMessages;
    public final Map optionMap;
    public final MutableState textState;
    public final MutableState focusState;
    public final Function1 onChange;

    public FormFieldItemLambda(List fields, FormState formState, Function2 labelContent, Function3 itemContent, Function2 trailingContent, Map errorMessages, Map optionMap, MutableState textState, MutableState focusState, Function1 onChange) {
        this.fields = fields;
        this.formState = formState;
        this.labelContent = labelContent;
        this.itemContent = itemContent;
        this.trailingContent = trailingContent;
        this.errorMessages = errorMessages;
        this.optionMap = optionMap;
        this.textState = textState;
        this.focusState = focusState;
        this.onChange = onChange;
    }

    @Composable
    public final void invoke(LazyItemScope LazyColumn, int i, Composer composer, int i2) {
        // Bits under mask 6 describe the scope; if none are set, the composer is asked, and 4
        // (changed) or 2 (unchanged) is recorded. Mask 48 does the same for the index, using 32 or
        // 16.
        if ((i2 & 6) == 0) {
            i2 |= composer.changed(LazyColumn) ? 4 : 2;
        }
        if ((i2 & 48) == 0) {
            i2 |= composer.changed(i) ? 32 : 16;
        }
        // Skipping needs i2 & 147 to equal 146. With i2 arriving as 0 and both arguments
        // unchanged, i2 becomes 18 and 18 & 147 is 18, so the body still runs.
        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, i2, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            FormField formField = (FormField) fields.get(i);
            composer.startReplaceGroup(2116970398);
            // (i2 & 126) >> 3 & 14 moves the index flags down three bits, so 32 becomes 4 and 16
            // becomes 2, while the scope bits are dropped; the other two flag words are 0.
            InsurerScreenFormFieldsKt.ItemFormField(i, formField, formState, labelContent, itemContent, trailingContent, errorMessages, optionMap, textState, focusState, onChange, composer, (i2 & 126) >> 3 & 14, 0, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Reached only when shouldExecute declines, so the row emitted in the previous composition
        // stays as it was.
        composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        // Index and flags are unboxed through Number, so any boxed numeric type is accepted; a
        // scope or composer of the wrong type throws ClassCastException.
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
