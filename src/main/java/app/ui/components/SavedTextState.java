/*
 * Saved view state that carries a text, a selection range and an enabled flag through a Parcel, on
 * top of the parent's state. writeToParcel and the Parcel constructor must keep the same order
 * (super state, text, start, end, enabled), because values are read back by position.
 */
package app.ui.components;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

public final class SavedTextState extends View.BaseSavedState {
    /**
     * The framework needs this static CREATOR to rebuild Parcelable instances; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<SavedTextState> CREATOR = new Parcelable.Creator<SavedTextState>() {
        @Override
        public SavedTextState createFromParcel(Parcel p) {
            return new SavedTextState(p);
        }

        @Override
        public SavedTextState[] newArray(int size) {
            return new SavedTextState[size];
        }
    };
    public final CharSequence text;
    public final int selectionStart;
    public final int selectionEnd;
    public final boolean enabled;

    public SavedTextState(Parcel p) {
        super(p);
        this.text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(p);
        this.selectionStart = p.readInt();
        this.selectionEnd = p.readInt();
        // Any int other than 1 reads back as false; writeToParcel only ever writes 1 or 0.
        this.enabled = p.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        super.writeToParcel(parcel, flag);
        TextUtils.writeToParcel(this.text, parcel, flag);
        parcel.writeInt(this.selectionStart);
        parcel.writeInt(this.selectionEnd);
        parcel.writeInt(this.enabled ? 1 : 0);
    }

    public SavedTextState(Parcelable superState, Editable text, int start, int end, boolean enabled) {
        super(superState);
        // The Editable reference is stored as given, so edits made to it before writing show up in
        // the parcelled text.
        this.text = text;
        this.selectionStart = start;
        this.selectionEnd = end;
        this.enabled = enabled;
    }
}
