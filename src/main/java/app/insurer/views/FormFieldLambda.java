/*
 * Replays one ItemFormField call: it holds every argument of that call plus its three changed-flag
 * words, and each invoke calls InsurerScreenFormFieldsKt.ItemFormField again with them on the
 * given composer. Only the first flag word gets bit 1 added. The first two words pass through
 * RecomposeScopeImplKt.updateChangedFlags, and the third is forwarded as stored.
 */
package app.insurer.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import br.com.dormerix.zonaazul.model.form.FormField;

import app.ui.form.FormState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposes ItemFormField with the captured arguments and changed flags.
 */
public final class FormFieldLambda implements Function2 {
    public final int index;
    public final FormField field;
    public final FormState formState;
    public final Function2 leadingContent;
    public final Function3 contentSlot;
    public final Function2 trailingContent;
    public final Map errorMessages;
    public final Map optionMap;
    public final MutableState textState;
    public final MutableState focusState;
    public final Function1 onChange;
    /**
     * These three words are forwarded, in this order, as ItemFormField's last three arguments,
     * after the updates made in invoke.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    public FormFieldLambda(int index, FormField field, FormState formState, Function2 leadingContent, Function3 contentSlot, Function2 trailingContent, Map errorMessages, Map optionMap, MutableState textState, MutableState focusState, Function1 onChange, int changedFlags, int changedFlags2, int changedFlags3) {
        this.index = index;
        this.field = field;
        this.formState = formState;
        this.leadingContent = leadingContent;
        this.contentSlot = contentSlot;
        this.trailingContent = trailingContent;
        this.errorMessages = errorMessages;
        this.optionMap = optionMap;
        this.textState = textState;
        this.focusState = focusState;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 is OR-ed in before the update, so a stored 18 goes in as 19; changedFlags2 is
        // updated without that bit.
        int lowFlagsUpdate = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int lowFlagsUpdate2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // Arguments follow the constructor's parameter order, so a new captured value must be
        // added to both in matching position.
        InsurerScreenFormFieldsKt.ItemFormField(index, field, formState, leadingContent, contentSlot, trailingContent, errorMessages, optionMap, textState, focusState, onChange, composer, lowFlagsUpdate, lowFlagsUpdate2, changedFlags3);
        return Unit.INSTANCE;
    }
}
