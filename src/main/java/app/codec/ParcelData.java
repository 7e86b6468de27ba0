/*
 * Parcelable holder of six ints, a boolean and a string, written as id-tagged fields inside one
 * enclosing header block.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;

public final class ParcelData extends BaseParcelable {
    public static final Parcelable.Creator<ParcelData> CREATOR = new ParcelableCreator(11);
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
    public int fifthValue;
    public int sixthValue;
    public boolean enabled;
    public String label;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishHeader needs the position returned here to close the block, so it must be called
        // last, after every field.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // The flags parameter i is overwritten here and reused as scratch, so flags never affect
        // what is written.
        i = this.firstValue;
        // Ints go out as header (id, 4) followed by the value, with ids 2 to 7 for the six ints;
        // changing an id changes the written layout.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(i);
        i = this.secondValue;
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(i);
        i = this.thirdValue;
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(i);
        i = this.fourthValue;
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(i);
        i = this.fifthValue;
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(i);
        i = this.sixthValue;
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(i);
        // true is written as 1 and false as 0, under id 8.
        i = this.enabled ? 1 : 0;
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(i);
        // label takes id 9 through writeString rather than a fixed-size header.
        ParcelWriter.writeString(parcel, 9, this.label);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }

}
