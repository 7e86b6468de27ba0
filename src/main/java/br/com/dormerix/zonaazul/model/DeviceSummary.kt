/*
 * Carries a place id, text fields, an optional quantity and an image URL as an immutable
 * Parcelable value, writing each field in declaration order and rebuilding it through CREATOR in
 * that same order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class DeviceSummary(
    val placeId: String?,
    val description: String?,
    val quantity: Int?,
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(placeId)
        writeString(description)
        // An int flag marks a null quantity, because an Int? cannot be written directly;
        // createFromParcel reads a flag of 0 as null and otherwise reads the quantity.
        if (quantity == null) writeInt(0) else ParcelIntegerWriter.writeIntValue(this, 1, quantity)
        writeString(title)
        writeString(subtitle)
        writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceSummary> = object : Parcelable.Creator<DeviceSummary> {
            // Reads must follow writeToParcel's order exactly: four strings around the flagged
            // quantity, which sits third.
            override fun createFromParcel(parcel: Parcel): DeviceSummary = DeviceSummary(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<DeviceSummary?> = arrayOfNulls(size)
        }
    }
}
