/*
 * Carries a session id plus the title, text and action label of a sheet, and parcels them in
 * declaration order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class OdometerSheet(
    val sessionId: Long?,
    val title: String?,
    val text: String?,
    val actionLabel: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<OdometerSheet> {
        override fun createFromParcel(parcel: Parcel): OdometerSheet {
            return OdometerSheet(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(), parcel.readString(), parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<OdometerSheet?> = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // The id gets a presence flag, 0 for null or 1 followed by the long, matching the readInt
        // check in createFromParcel. The strings need no flag because writeString encodes null
        // itself.
        sessionId?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
        writeString(title)
        writeString(text)
        writeString(actionLabel)
    }
}
