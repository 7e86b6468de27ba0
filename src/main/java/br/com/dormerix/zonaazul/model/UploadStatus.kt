/*
 * UploadStatus moves an upload outcome (a status string, an optional Message and a URL) through
 * Android Parcels, rebuilt by CREATOR via the Parcel constructor.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class UploadStatus(
    val status: String? = null,
    val message: Message? = null,
    val url: String? = null
) : Parcelable {
    /**
     * Reads status, message, url in exactly the order writeToParcel writes them; reordering either
     * side would corrupt the data.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(UploadStatus::class.java.classLoader),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeParcelable(message, flags)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Known values for status, which is still an unconstrained String.
     */
    object STATUS {
        const val PENDING_AD_ANSWER = "PENDING_AD_ANSWER"
        const val NEED_MORE_PICTURES = "NEED_MORE_PICTURES"
        const val COMPLETED = "COMPLETED"
    }

    companion object CREATOR : Parcelable.Creator<UploadStatus> {
        override fun createFromParcel(parcel: Parcel): UploadStatus {
            return UploadStatus(parcel)
        }

        override fun newArray(size: Int): Array<UploadStatus?> {
            return arrayOfNulls(size)
        }
    }
}
