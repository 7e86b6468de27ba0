/*
 * Parcelable carrying fourteen strings, text2 through text15, written as one headed block and read
 * back by the ParcelableCreator built with 27.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;

public final class TextFieldsParcelable extends BaseParcelable {
   public static final Parcelable.Creator<TextFieldsParcelable> CREATOR;
   public String text10;
   public String text11;
   public String text12;
   public String text13;
   public String text14;
   public String text15;
   public String text2;
   public String text3;
   public String text4;
   public String text5;
   public String text6;
   public String text7;
   public String text8;
   public String text9;

   static {
      CREATOR = (Parcelable.Creator)(new ParcelableCreator(27));
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // startHeader returns the position that endHeader needs to close the block, so every field
      // has to be written between the two calls.
      int header = ParcelWriter.startHeader(parcel, 20293);
      // Field ids match the name suffixes, 2 to 15, so id 9 carries text9; writes follow numeric
      // order, not the order the fields are declared in, where text10 comes first.
      ParcelWriter.writeString(parcel, 2, this.text2);
      ParcelWriter.writeString(parcel, 3, this.text3);
      ParcelWriter.writeString(parcel, 4, this.text4);
      ParcelWriter.writeString(parcel, 5, this.text5);
      ParcelWriter.writeString(parcel, 6, this.text6);
      ParcelWriter.writeString(parcel, 7, this.text7);
      ParcelWriter.writeString(parcel, 8, this.text8);
      ParcelWriter.writeString(parcel, 9, this.text9);
      ParcelWriter.writeString(parcel, 10, this.text10);
      ParcelWriter.writeString(parcel, 11, this.text11);
      ParcelWriter.writeString(parcel, 12, this.text12);
      ParcelWriter.writeString(parcel, 13, this.text13);
      ParcelWriter.writeString(parcel, 14, this.text14);
      ParcelWriter.writeString(parcel, 15, this.text15);
      ParcelWriter.endHeader(parcel, header);
   }
}
