/*
 * Records a delivery recipient, their phone and an optional address, and round-trips them through
 * a Parcel. Unlike the data classes beside it, this is a plain class, so it has no generated
 * equals, hashCode or copy.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class LastAddressesDelivered(
    val recipient: String?,
    val phone: String?,
    val address: UserAddress?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recipient)
        dest.writeString(phone)
        // The address comes last and is preceded by a 0 or 1 flag, so createFromParcel reads both
        // strings before checking the flag.
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastAddressesDelivered> = object : Parcelable.Creator<LastAddressesDelivered> {
            override fun createFromParcel(source: Parcel): LastAddressesDelivered {
                return LastAddressesDelivered(source.readString(), source.readString(), if (source.readInt() == 0) null else UserAddress.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<LastAddressesDelivered?> {
                return arrayOfNulls(size)
            }
        }
    }
}
