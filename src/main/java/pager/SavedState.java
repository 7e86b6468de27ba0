/*
 * Parcelable view state that carries a position and a nested adapter Parcelable on top of the
 * parent's saved state. writeToParcel writes the parent state, then the int, then the Parcelable.
 * The Parcel constructor reads them back in that same order.
 */
package pager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.k3_2;
import androidx.customview.view.AbsSavedState;

import booking.ui.CommonUtils;

public final class SavedState extends AbsSavedState {
	public static final Parcelable.Creator<SavedState> CREATOR = new k3_2(16);
	public Parcelable adapterState;
	public ClassLoader loader;
	public int position;

	public SavedState(Parcelable superState) {
		super(superState);
	}

	public SavedState(Parcel in, ClassLoader loader) {
		super(in, loader);
		// Without a loader, this class's own loader is used so the nested adapter state can still
		// be unmarshalled.
		if (loader == null) {
			loader = SavedState.class.getClassLoader();
		}
		this.position = in.readInt();
		this.adapterState = in.readParcelable(loader);
		this.loader = loader;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("FragmentPager.SavedState{");
		sb.append(Integer.toHexString(System.identityHashCode(this)));
		sb.append(" position=");
        return CommonUtils.appendIntAndString(this.position, "}", sb);
    }

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		// The order must mirror the reading constructor: int first, then the Parcelable.
		out.writeInt(this.position);
		out.writeParcelable(this.adapterState, flags);
	}
}
