/*
 * Wraps an optional list of strings as a Parcelable, writing it with writeStringList and reading
 * it back in Creator with createStringArrayList.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class RequiresOwnersDocument(
    val requiresOwnersDocument: List<String>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /** Parcelable write to parcel  */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list is written as length -1, which createStringArrayList turns back into null,
        // so no separate presence flag is needed.
        out.writeStringList(requiresOwnersDocument)
    }

    class Creator : Parcelable.Creator<RequiresOwnersDocument> {

        override fun createFromParcel(parcel: Parcel): RequiresOwnersDocument {
            return RequiresOwnersDocument(
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<RequiresOwnersDocument?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequiresOwnersDocument> = Creator()
    }
}
