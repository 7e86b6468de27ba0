/*
 * Carries a product's id, title and balance as strings between Android components through
 * Parcelable, with no Realm storage. writeToParcel writes the three fields in the order Creator
 * reads them back into the constructor, so both must change together.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

open class DashboardProduct(
    var id: String? = null,
    var title: String? = null,
    var balance: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(balance)
    }

    class Creator : Parcelable.Creator<DashboardProduct> {
        override fun createFromParcel(parcel: Parcel): DashboardProduct {
            return DashboardProduct(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DashboardProduct?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a static field so Android's Parcelable lookup can find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardProduct> = Creator()
    }
}
