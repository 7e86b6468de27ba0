/*
 * Parcelable pairing an int and a String, written as one headed block of numbered fields and read
 * back through the ParcelableCreator built with 3.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;

public final class IntStringParcelable extends BaseParcelable {
   public static final Parcelable.Creator<IntStringParcelable> CREATOR;
   public int intValue;
   public String stringValue;

   static {
      CREATOR = (Parcelable.Creator)(new ParcelableCreator(3));
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.startHeader(parcel, 20293);
      int value = this.intValue;
      // Field 2 gets an explicit 4-byte size header before the raw int, while the string goes out
      // as field 3.
      ParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(value);
      ParcelWriter.writeString(parcel, 3, this.stringValue);
      ParcelWriter.endHeader(parcel, header);
   }
}
