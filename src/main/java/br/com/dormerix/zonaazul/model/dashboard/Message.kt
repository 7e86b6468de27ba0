/*
 * Carries one dashboard message (badge, title, text, date, target link and read state) through an
 * Android Parcel. writeToParcel and createFromParcel must keep the same field order, because a
 * Parcel has no field names and is read back strictly in sequence.
 */
package br.com.dormerix.zonaazul.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ParcelBooleanWriter
import java.util.Date

data class Message(
    val badge: Badge? = null,
    val title: String? = null,
    val text: String? = null,
    val date: Date? = null,
    val targetUrl: String? = null,
    val read: Boolean? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Message> {
        /**
         * Badge and read each start with an int flag where zero means null. For read, a second int
         * follows in which non-zero means true, so null, false and true stay distinct.
         */
        override fun createFromParcel(parcel: Parcel): Message =
            Message(
                if (parcel.readInt() == 0) null else Badge.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (badge == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            badge.writeToParcel(dest, flags)
        }
        dest.writeString(title)
        dest.writeString(text)
        // The date goes as a Serializable and is cast back to Date? on read, so a null date comes
        // back as null.
        dest.writeSerializable(date)
        dest.writeString(targetUrl)
        if (read == null) dest.writeInt(0)
        else ParcelBooleanWriter.write(dest, 1, read)
    }

    override fun describeContents(): Int = 0
}
