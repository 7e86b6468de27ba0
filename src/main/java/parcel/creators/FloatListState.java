/*
 * Saves a view's float range, item list, step and enabled flag. writeToParcel writes them after
 * the superclass state, and CREATOR reads them back in that same order, so the writer and the
 * reader must change together.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public final class FloatListState extends View.BaseSavedState {
   public float minValue;
   public float maxValue;
   public ArrayList items;
   public float stepValue;
   public boolean enabled;

   public static final Parcelable.Creator<FloatListState> CREATOR;

   static {
      CREATOR = new SwitchParcelCreator(0);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int n) {
      super.writeToParcel(parcel, n);
      parcel.writeFloat(this.minValue);
      parcel.writeFloat(this.maxValue);
      parcel.writeList(this.items);
      parcel.writeFloat(this.stepValue);
      // The flag is written as a one-element array, and the reader takes element 0.
      parcel.writeBooleanArray(new boolean[]{this.enabled});
   }

   public FloatListState(Parcelable state) {
      super(state);
   }

   public FloatListState(Parcel parcel) {
      super(parcel);
   }
}
