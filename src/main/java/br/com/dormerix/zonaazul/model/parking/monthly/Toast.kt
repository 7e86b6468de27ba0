/*
 * Holds a message's style, title, number, text, call to action and credential id as a Parcelable.
 * writeToParcel writes the six fields in declaration order, and Creator.createFromParcel reads
 * them in the same order, passing them positionally to the constructor.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class Toast(
    val style: String? = null,
    val title: String? = null,
    val number: Long? = null,
    val text: String? = null,
    val callToAction: String? = null,
    val credentialId: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(style)
        parcel.writeString(title)
        // Nullable numbers are preceded by an int flag: 0 when absent, 1 when present.
        if (number == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(number)
        }
        parcel.writeString(text)
        parcel.writeString(callToAction)
        if (credentialId == null) {
            parcel.writeInt(0)
            // credentialId is the last field, so once the absent flag is written nothing remains.
            return
        }
        parcel.writeInt(1)
        parcel.writeLong(credentialId)
        }

    override fun describeContents(): Int {
        return 0
        }

    class Creator : Parcelable.Creator<Toast> {
        override fun createFromParcel(parcel: Parcel): Toast {
            return Toast(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
            }

        override fun newArray(size: Int): Array<Toast?> {
            return arrayOfNulls(size)
            }
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Toast> = Creator()
        }
    }
