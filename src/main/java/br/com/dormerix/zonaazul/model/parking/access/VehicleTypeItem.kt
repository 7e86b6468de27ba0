/*
 * Wraps an optional vehicle type code as a Parcelable. A null type is written as a single int 0,
 * and any other value goes through ParcelIntegerWriter. createFromParcel reads the flag first and
 * reads the int only when the flag is not 0.
 */
package br.com.dormerix.zonaazul.model.parking.access

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ParcelIntegerWriter

data class VehicleTypeItem(
	var type: Int? = null,
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (type == null) dest.writeInt(0)
		else {
			type?.let { ParcelIntegerWriter.write(dest, 1, it) }
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<VehicleTypeItem> {

		/**
		 * Any non-zero flag, not only 1, is read as a present type.
		 */
		override fun createFromParcel(source: Parcel): VehicleTypeItem {
			return VehicleTypeItem(
				if (source.readInt() == 0) null else source.readInt(),
			)
		}

		override fun newArray(size: Int): Array<VehicleTypeItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<VehicleTypeItem> = Creator()
	}

}
