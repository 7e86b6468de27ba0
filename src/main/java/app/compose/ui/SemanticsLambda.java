/*
 * Bundles many small one-argument callbacks, with lambdaId picking the behavior. Some only require
 * a non-null argument and return Unit, and a few ignore the argument entirely. Several tag a
 * semantics receiver with autofill content types, and two check that text holds enough digits.
 * Others format a byte, run a callback, return an iterator or test for letters, and unmatched ids
 * hand the argument back.
 */
package app.compose.ui;

import androidx.compose.ui.autofill.ContentType;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import app.util2.ValidationUtils;

import br.com.dormerix.zonaazul.model.Balance;
import br.com.dormerix.zonaazul.model.Dashboard;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.text.Regex;

public final class SemanticsLambda implements Function1 {
    /**
     * Fixed at construction and read on every invoke. Ids outside 0 to 28 fall to the identity
     * default.
     */
    public final int lambdaId;

    public SemanticsLambda(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                ((Dashboard) obj).getClass();
                return Unit.INSTANCE;
            case 1:
                ((Dashboard) obj).getClass();
                return Unit.INSTANCE;
            case 2:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 3:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 4:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 5:
                // Ignores the argument entirely, even when it is null.
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                // A null check only, with no type required.
                obj.getClass();
                return Unit.INSTANCE;
            case 9:
                obj.getClass();
                return Unit.INSTANCE;
            case 10:
                obj.getClass();
                return Unit.INSTANCE;
            case 11: {
                Byte value = (Byte) obj;
                Object[] args = {value};
                // Produces two lowercase hex digits, zero-padded. Formatter treats a negative Byte
                // as its unsigned value, so 10 becomes "0a" and -1 becomes "ff".
                return String.format("%02x", Arrays.copyOf(args, args.length));
            }
            case 12: {
                Function0 function = (Function0) obj;
                // Runs the passed callback for its side effect and drops its result.
                function.invoke();
                return Unit.INSTANCE;
            }
            case 13:
                ((Balance) obj).getClass();
                return Unit.INSTANCE;
            case 14:
                ((Balance) obj).getClass();
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                ((Boolean) obj).getClass();
                return Unit.INSTANCE;
            case 17:
                ((SemanticsPropertyReceiver) obj).getClass();
                // Combines the full-name and username hints via plus, so autofill may offer
                // either.
                SemanticsPropertiesKt.setContentType((SemanticsPropertyReceiver) obj, ContentType.Companion.getPersonFullName().plus(ContentType.Companion.getUsername()));
                return Unit.INSTANCE;
            case 18:
                ((SemanticsPropertyReceiver) obj).getClass();
                SemanticsPropertiesKt.setContentType((SemanticsPropertyReceiver) obj, ContentType.Companion.getAddressAuxiliaryDetails());
                return Unit.INSTANCE;
            case 19: {
                // For example, "(11) 98765-4321" keeps 11987654321, which is 11 digits, so the
                // result is true. "1234-5678" keeps 8 digits, so it is false, and null gives
                // false.
                String text = (String) obj;
                // Valid when at least ten digits remain after stripping everything else
                return text != null && new Regex("[^0-9]").replace(text, "").length() >= 10;
            }
            case 20:
                ((SemanticsPropertyReceiver) obj).getClass();
                SemanticsPropertiesKt.setContentType((SemanticsPropertyReceiver) obj, ContentType.Companion.getAddressRegion());
                return Unit.INSTANCE;
            case 21:
                ((SemanticsPropertyReceiver) obj).getClass();
                SemanticsPropertiesKt.setContentType((SemanticsPropertyReceiver) obj, ContentType.Companion.getAddressLocality());
                return Unit.INSTANCE;
            case 22:
                ((SemanticsPropertyReceiver) obj).getClass();
                SemanticsPropertiesKt.setContentType((SemanticsPropertyReceiver) obj, ContentType.Companion.getPostalCode());
                return Unit.INSTANCE;
            case 23:
                // Delegates to ValidationUtils and returns its result as given.
                return ValidationUtils.containsLetter((String) obj);
            case 24:
                ((SemanticsPropertyReceiver) obj).getClass();
                // Combines two phone-number hints the same way case 17 combines name hints.
                SemanticsPropertiesKt.setContentType((SemanticsPropertyReceiver) obj, ContentType.Companion.getPhoneNumber().plus(ContentType.Companion.getPhoneNumberDevice()));
                return Unit.INSTANCE;
            case 25: {
                // Same digit rule as case 19; for example, "555 0100 22" keeps 10 digits and
                // passes.
                String text = (String) obj;
                // Valid when at least ten digits remain after stripping everything else
                return text != null && new Regex("[^0-9]").replace(text, "").length() >= 10;
            }
            case 26:
                ((SemanticsPropertyReceiver) obj).getClass();
                SemanticsPropertiesKt.setContentType((SemanticsPropertyReceiver) obj, ContentType.Companion.getAddressStreet());
                return Unit.INSTANCE;
            case 27:
                ((SemanticsPropertyReceiver) obj).getClass();
                SemanticsPropertiesKt.setContentType((SemanticsPropertyReceiver) obj, ContentType.Companion.getEmailAddress());
                return Unit.INSTANCE;
            case 28:
                // Returns the sequence's iterator; the sequence itself is not walked here.
                return ((Sequence) obj).iterator();
            default:
                // Identity for any id not listed above.
                return obj;
        }
    }
}
