/*
 * Bundles an optional payment toast with an optional list of regularization items for an Android
 * parcel. Each nullable field is written as a presence int (0 absent, 1 present) followed by its
 * contents. The Creator reads each nested value with that type's CREATOR, since no class names are
 * written.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class Regularization constructor(
        val paymentSuccessToast: PaymentToast?,
        val regularizations: List<RegularizationItem>?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (paymentSuccessToast == null) dest.writeInt(0) else { dest.writeInt(1); paymentSuccessToast.writeToParcel(dest, flags) }
        if (regularizations == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The size comes first so the reader knows how many items to read. For example, two
            // items give 1, 2, item, item, while an empty list gives 1, 0 and stays distinct from
            // null.
            dest.writeInt(regularizations.size)
            for (item in regularizations) item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Regularization> {
        override fun createFromParcel(source: Parcel) : Regularization = Regularization(
                if (source.readInt() == 0) null else PaymentToast.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    val list = ArrayList<RegularizationItem>(size)
                    repeat(size) { list.add(RegularizationItem.CREATOR.createFromParcel(source)) }
                    list
                }
        )
        override fun newArray(size: Int): Array<Regularization?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Regularization> = Creator()
    }
}
