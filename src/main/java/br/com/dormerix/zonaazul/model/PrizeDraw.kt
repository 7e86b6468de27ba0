/*
 * Describes a prize draw campaign: whether opt-in is needed, the terms and hot site URLs, the
 * campaign and a list of draw numbers, packed into a Parcel for passing between Android
 * components. Nullable fields are written behind a 0/1 presence flag, and the list hands each item
 * to PrizeDrawNumber, so the constructor must read in exactly the order writeToParcel writes.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class PrizeDraw(
    var needsOptIn: Boolean? = false,
    val termsUrl: String? = null,
    val campaign: String? = null,
    val hotSiteUrl: String? = null,
    val numbers: List<PrizeDrawNumber>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // Items are written as a count followed by each item's own parcel data
            val size = parcel.readInt()
            ArrayList<PrizeDrawNumber>(size).apply {
                repeat(size) {
                    add(PrizeDrawNumber.CREATOR.createFromParcel(parcel))
                }
            }
        } else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (needsOptIn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (needsOptIn!!) 1 else 0)
        }
        parcel.writeString(termsUrl)
        parcel.writeString(campaign)
        parcel.writeString(hotSiteUrl)
        // A null list writes only 0, while an empty list writes 1 then 0, so it comes back as an
        // empty list rather than null.
        if (numbers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numbers.size)
            for (number in numbers) {
                number.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrizeDraw> {
        override fun createFromParcel(parcel: Parcel): PrizeDraw {
            return PrizeDraw(parcel)
        }

        override fun newArray(size: Int): Array<PrizeDraw?> {
            return arrayOfNulls(size)
        }
    }
}
