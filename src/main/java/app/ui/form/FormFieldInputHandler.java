/*
 * Callback for text changes on a FieldInput. Kind 0 returns the owner's validate() result. Other
 * kinds store the new text, clear the error, notify the listener and, for some input types, store
 * a formatted copy as the selected value.
 */
package app.ui.form;

import app.util2.CurrencyFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback triggered when the text value changes.
 */
public final class FormFieldInputHandler implements Function1 {

    public final int kind;
    public final FieldInput owner;

    public FormFieldInputHandler(FieldInput fieldInput, int i) {
        this.kind = i;
        this.owner = fieldInput;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return this.owner.validate();
            default:
                // A null value throws here, before any state is changed.
                value.getClass();
                String it = (String) value;
                FieldInput owner = this.owner;
                owner.setShowError(false);
                int maxLength = owner.getMaxLength();
                String mask = owner.getType();
                owner.setText(it);
                // The listener sees the raw text before any formatted value is stored, and it must
                // return Unit or null because of the cast.
                Function1 onValueChanged = owner.getOnValueChanged();
                if (onValueChanged != null) {
                    Unit result = (Unit) onValueChanged.invoke(it);
                }
                // CPF formats only when the length equals maxLength exactly; with maxLength 11, a
                // 10-character entry leaves the selected value unchanged.
                if (mask != null && mask.equals("CPF") && it.length() == maxLength) {
                    owner.setSelectedValue(CurrencyFormatter.formatCpf(it));
                }
                // Ignores maxLength: 11 characters format as CPF, 14 as CNPJ, and any other length
                // keeps the previous selected value.
                if (mask != null && mask.equals("CPF_OR_CNPJ")) {
                    if (it.length() == 11) {
                        owner.setSelectedValue(CurrencyFormatter.formatCpf(it));
                    } else if (it.length() == 14) {
                        owner.setSelectedValue(CurrencyFormatter.formatCnpj(it));
                    }
                }
                if (mask != null && mask.equals("ZIPCODE") && it.length() == maxLength) {
                    owner.setSelectedValue(CurrencyFormatter.formatZipCode(it));
                }
                // Formats from maxLength - 1 characters upward; with maxLength 11, entries of 10
                // or more characters are formatted.
                if (mask != null && mask.equals("PHONE_NUMBER") && it.length() >= maxLength - 1) {
                    owner.setSelectedValue(CurrencyFormatter.formatPhone(it));
                }
                return Unit.INSTANCE;
        }
    }
}
