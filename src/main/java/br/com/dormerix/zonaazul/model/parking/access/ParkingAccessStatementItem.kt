/*
 * Holds one entry of a parking access statement and passes it between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same order,
 * since the parcel holds no field names. Each nullable number is preceded by an int flag that is 0
 * when the value is absent. The one-argument constructor builds an entry from just a date string.
 */
package br.com.dormerix.zonaazul.model.parking.access

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ParcelFloatWriter
import br.com.dormerix.zonaazul.model.ParcelIntegerWriter
import br.com.dormerix.zonaazul.model.ParcelLongWriter
import br.com.dormerix.zonaazul.model.Sticky
import app.ui.modifier.FormatUtils
import java.util.Date
import java.util.Locale

data class ParkingAccessStatementItem(
		var id: Long? = null,
		var createdAt: String? = null,
		var type: String? = null,
		var summary: String? = null,
		var detail: String? = null,
		var quantity: Int? = null,
		var total: Float? = null,
		var vehicleTypeDescription: String? = null,
	) : Sticky(), Parcelable {

	var formattedDate: String? = null

	/**
	 * Builds an entry from a date alone: the month label comes from FormatUtils.formatDate with
	 * pattern MMMM/yyyy, createdAt keeps the raw string, typeCel is set to 0, and the other fields
	 * stay null.
	 */
	constructor(date: String?) : this() {
		// Month label with its first letter capitalized
		setMonth(FormatUtils.formatDate(date, "MMMM/yyyy")?.replaceFirstChar {
			// The device's default locale decides the titlecase form, and a first character that
			// is not lowercase is kept unchanged.
			if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
		})
		createdAt = date
		typeCel = 0
	}

	/**
	 * Parsed again from createdAt on every read, so it follows later changes to createdAt and may
	 * be null.
	 */
	val date: Date?
		get() = FormatUtils.parseDate(createdAt)

	override fun writeToParcel(out: Parcel, flags: Int) {
		// A 0 int marks a null id, and createFromParcel reads a long only when this int is not 0.
		if (id == null) out.writeInt(0)
		else {
			id?.let { ParcelLongWriter.write(out, 1, it) }
		}
		out.writeString(createdAt)
		out.writeString(type)
		out.writeString(summary)
		out.writeString(detail)
		if (quantity == null) out.writeInt(0)
		else {
			quantity?.let { ParcelIntegerWriter.write(out, 1, it) }
		}
		if (total == null) out.writeInt(0)
		else {
			total?.let { ParcelFloatWriter.write(out, 1, it) }
		}
		out.writeString(vehicleTypeDescription)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<ParkingAccessStatementItem> {

		override fun createFromParcel(source: Parcel): ParkingAccessStatementItem {
			// Reads in exactly the order writeToParcel writes, and any non-zero flag counts as a
			// present number.
			return ParkingAccessStatementItem(
				if (source.readInt() == 0) null else source.readLong(),
				source.readString(),
				source.readString(),
				source.readString(),
				source.readString(),
				if (source.readInt() == 0) null else source.readInt(),
				if (source.readInt() == 0) null else source.readFloat(),
				source.readString(),
			)
		}

		override fun newArray(size: Int): Array<ParkingAccessStatementItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ParkingAccessStatementItem> = Creator()
	}

}
