/*
 * Carries three nullable cancellation status strings through Android Parcels; writeToParcel writes
 * title, subtitle and canceled, and createFromParcel reads them back by position, so reordering
 * either side swaps their values.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class CancellationStatus(
    val title: String? = null,
    val subtitle: String? = null,
    val canceled: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(canceled)
    }

    class Creator : Parcelable.Creator<CancellationStatus> {
        override fun createFromParcel(parcel: Parcel): CancellationStatus {
            // Kotlin evaluates constructor arguments left to right, so the three reads land in
            // title, subtitle and canceled in the order they were written.
            return CancellationStatus(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CancellationStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancellationStatus> = Creator()
    }
}
