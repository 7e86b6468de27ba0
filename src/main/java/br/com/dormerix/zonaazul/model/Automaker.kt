/*
 * Carries an automaker's id, name and image URL and flattens them into an Android Parcel. The
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them: first
 * the id flag and id, then name, then imageUrl.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class Automaker(
    val id: Long?,
    val name: String?,
    val imageUrl: String?
) : Parcelable {
    /**
     * When the flag is 0 the id is null and no long is read, so the two strings that follow stay
     * aligned.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the id is present
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Automaker> {
        override fun createFromParcel(parcel: Parcel): Automaker {
            return Automaker(parcel)
        }

        override fun newArray(size: Int): Array<Automaker?> {
            return arrayOfNulls(size)
        }
    }

}
