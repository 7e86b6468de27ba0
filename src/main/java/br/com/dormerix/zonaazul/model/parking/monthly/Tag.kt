/*
 * Holds a title and a color as a Parcelable made of two nullable strings, written and read in the
 * same order. PaymentInvoice embeds it by calling writeToParcel and Tag.CREATOR directly, so this
 * layout must also stay stable for that caller.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class Tag(
    val title: String? = null,
    val color: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(color)
        }

    class Creator : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            return Tag(parcel.readString(), parcel.readString())
            }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
            }
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = Creator()
        }
    }
