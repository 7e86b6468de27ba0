/*
 * Carries a masked input's text, icon visibilities and checked flag across a save and restore of
 * view state through a Parcel. The public constructor builds it when saving. CREATOR rebuilds it
 * through the private constructor, which must read the fields in exactly the order writeToParcel
 * wrote them.
 */
package components;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

/** Saved state of a FormMaskedInputView: its text, the check and warning icons and the checked flag. */
public final class FormMaskedInputState extends View.BaseSavedState {
    public final CharSequence text;
    public final int checkVisibility;
    public final int warningVisibility;
    public final boolean checked;

    public FormMaskedInputState(Parcelable superState, CharSequence text, int checkVisibility, int warningVisibility, boolean checked) {
        super(superState);
        this.text = text;
        this.checkVisibility = checkVisibility;
        this.warningVisibility = warningVisibility;
        this.checked = checked;
    }

    private FormMaskedInputState(Parcel in) {
        super(in);
        text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        checkVisibility = in.readInt();
        warningVisibility = in.readInt();
        // The flag travels as an int, written as 1 or 0, and any non-zero value reads back as
        // true.
        checked = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // The text is written with TextUtils and read back with its CHAR_SEQUENCE_CREATOR, and it
        // must come first after the superclass state to match the read order.
        TextUtils.writeToParcel(text, out, flags);
        out.writeInt(checkVisibility);
        out.writeInt(warningVisibility);
        out.writeInt(checked ? 1 : 0);
    }

    public static final Creator<FormMaskedInputState> CREATOR = new Creator<FormMaskedInputState>() {
        @Override
        public FormMaskedInputState createFromParcel(Parcel in) {
            return new FormMaskedInputState(in);
        }

        @Override
        public FormMaskedInputState[] newArray(int size) {
            return new FormMaskedInputState[size];
        }
    };
}
