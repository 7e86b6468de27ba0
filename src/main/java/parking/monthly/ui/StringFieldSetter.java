/*
 * Text-change callbacks for the driver profile form. Each instance is bound to one form and one
 * kind, and invoke writes the new string into the field that kind selects. Kind 0 sets the form's
 * text directly. The other kinds call DriverProfileForm.update with the value in one argument
 * position, nulls elsewhere and a final argument specific to that position. Kind 2 parses the text
 * as a number first.
 */
package parking.monthly.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import profile.DriverProfileForm;

public final class StringFieldSetter implements Function1 {

    public final DriverProfileForm editor;
    public final int kind;

    public StringFieldSetter(DriverProfileForm driverProfileForm, int kind) {
        this.kind = kind;
        this.editor = driverProfileForm;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // Throws NullPointerException for a null string, and each branch repeats this
                // check, so a null string never reaches the form.
                str.getClass();
                this.editor.setText(str);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                str2.getClass();
                DriverProfileForm.update(this.editor, null, null, null, str2, null, null, null, null, null, 503);
                return Unit.INSTANCE;
            case 2:
                String str3 = (String) obj;
                str3.getClass();
                // Empty text clears the number to null; text that is not a number (letters, too many
                // digits) is rejected and the form keeps its number.
                Long number = str3.length() > 0 ? StringsKt.toLongOrNull(str3) : null;
                if (number == null && str3.length() > 0) return Unit.INSTANCE;
                DriverProfileForm.update(this.editor, null, null, number, null, null, null, null, null, null, 507);
                return Unit.INSTANCE;
            case 3:
                String str4 = (String) obj;
                str4.getClass();
                DriverProfileForm.update(this.editor, null, str4, null, null, null, null, null, null, null, 509);
                return Unit.INSTANCE;
            case 4:
                String str5 = (String) obj;
                str5.getClass();
                DriverProfileForm.update(this.editor, null, null, null, null, str5, null, null, null, null, 495);
                return Unit.INSTANCE;
            case 5:
                String str6 = (String) obj;
                str6.getClass();
                DriverProfileForm.update(this.editor, null, null, null, null, null, str6, null, null, null, 479);
                return Unit.INSTANCE;
            // Kind 6, every kind above it and any negative kind put the value in the last field
            // position.
            default:
                String str7 = (String) obj;
                str7.getClass();
                DriverProfileForm.update(this.editor, null, null, null, null, null, null, null, null, str7, 255);
                return Unit.INSTANCE;
        }
    }
}
