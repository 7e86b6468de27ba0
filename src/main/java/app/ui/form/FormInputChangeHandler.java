/*
 * Text-change callbacks for a CreditCardField, chosen by kind. Kind 0 stores the cardholder name.
 * Kind 1 stores the card number and picks a flag image from the added options. Any other kind
 * stores the expiry text, rebuilt when it is longer than two characters.
 */
package app.ui.form;

import androidx.compose.runtime.MutableState;

import app.util2.CurrencyFormatter;

import br.com.dormerix.zonaazul.model.form.FormOption;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import com.google.android.libraries.places.internal.a_2;

/**
 * Callback triggered when the text value changes.
 */
public final class FormInputChangeHandler implements Function1 {

    public final int kind;
    public final CreditCardField owner;

    public FormInputChangeHandler(CreditCardField creditCardField, int i) {
        this.kind = i;
        this.owner = creditCardField;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int i = 0;
        CreditCardField owner = this.owner;
        switch (this.kind) {
            case 0:
                // A null value throws here, before any state is written.
                value.getClass();
                owner.cardholderName.setValue((String) value);
                return unit;
            case 1:
                value.getClass();
                String number = (String) value;
                owner.cardNumber.setValue(number);
                // first option whose regex matches the number
                ArrayList options = owner.addedOptions;
                int size = options.size();
                FormOption match = null;
                // Scans in list order and stops at the first hit, so an earlier option wins when
                // several match. Options with a null regex are skipped, and containsMatchIn
                // accepts a match anywhere in the number.
                while (i < size) {
                    FormOption option = (FormOption) options.get(i);
                    i++;
                    String regEx = option.getRegex();
                    if (regEx != null && new Regex(regEx).containsMatchIn(number)) {
                        match = option;
                        break;
                    }
                }
                // With no match, including an empty list, flagUrl becomes null and any earlier
                // flag is cleared.
                owner.flagUrl.setValue(match != null ? match.getImageUrl() : null);
                return unit;
            default:
                value.getClass();
                String text = (String) value;
                MutableState<String> state = owner.expiry;
                Locale locale = CurrencyFormatter.locale;
                // Entries of one or two characters, such as "12", are stored unchanged. Longer
                // ones become what a_2.t leaves in the builder plus the text from index 2 onward.
                if (!text.isEmpty()) {
                    if (text.length() > 2) {
                        StringBuilder sb = new StringBuilder();
                        // i is still 0 here, because only the kind 1 branch advances it.
                        a_2.t(i, 2, text, "/", sb);
                        text = sb.append(text.substring(2)).toString();
                    }
                } else {
                    text = "";
                }
                state.setValue(text);
                return unit;
        }
    }
}
