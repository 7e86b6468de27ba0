/*
 * Holds two optional lists of FormOption choices and parcels them one after the other, address
 * types first. A null list is written as a single 0 int; any other list goes through
 * ParcelListWriter, and each option then writes its own four strings. createFromParcel walks the
 * same layout and turns a 0 marker back into null, so both sides must keep this order.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ParcelListReader
import br.com.dormerix.zonaazul.model.ParcelListWriter

data class FormOptions(
        val addressType: List<FormOption>?,
        val publicPlaceType: List<FormOption>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list costs one int, but an empty list is not null and still goes through the list
        // writer.
        if (addressType == null) {
            dest.writeInt(0)
        } else {
            val iterator = ParcelListWriter.writeListAndIterate(dest, 1, addressType)
            while (iterator.hasNext()) {
                (iterator.next() as FormOption).writeToParcel(dest, flags)
            }
        }
        if (publicPlaceType == null) {
            dest.writeInt(0)
            // Returning early is safe because publicPlaceType is the last value in the layout.
            return
        }
        val iterator = ParcelListWriter.writeListAndIterate(dest, 1, publicPlaceType)
        while (iterator.hasNext()) {
            (iterator.next() as FormOption).writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormOptions> = Creator()
    }

    class Creator : Parcelable.Creator<FormOptions> {
        override fun createFromParcel(parcel: Parcel): FormOptions {
            val addressType: ArrayList<FormOption>?
            if (parcel.readInt() == 0) {
                addressType = null
            } else {
                // After a non-zero marker comes the element count. readItem returns the next index
                // and the loop ends when that index reaches the count, so a count of 0 gives an
                // empty list rather than null.
                val readInt = parcel.readInt()
                addressType = ArrayList(readInt)
                var i = 0
                while (i != readInt) {
                    i = ParcelListReader.readItem(FormOption.CREATOR, parcel, addressType, i, 1)
                }
            }
            var publicPlaceType: ArrayList<FormOption>? = null
            if (parcel.readInt() != 0) {
                val readInt2 = parcel.readInt()
                val list = ArrayList<FormOption>(readInt2)
                var num = 0
                while (num != readInt2) {
                    num = ParcelListReader.readItem(FormOption.CREATOR, parcel, list, num, 1)
                }
                publicPlaceType = list
            }
            return FormOptions(addressType, publicPlaceType)
        }

        override fun newArray(size: Int): Array<FormOptions?> {
            return arrayOfNulls(size)
        }
    }
}
