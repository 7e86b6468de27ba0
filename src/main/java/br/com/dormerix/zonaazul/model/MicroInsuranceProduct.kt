/*
 * Describes a micro-insurance offer and lets Android pass it between components as a Parcel.
 * writeToParcel writes each field in declaration order and CREATOR reads them back in exactly that
 * order, so any added, removed or reordered field must change both sides together. Each nullable
 * number comes after an int flag, 0 for null or 1 followed by the value. Strings go through
 * writeString, which carries null by itself.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class MicroInsuranceProduct(
    val id: Long?,
    val name: String?,
    var subTitle: String? = null,
    val description: String?,
    val minutes: Int?,
    val insurer: String?,
    val insuranceLimit: Float?,
    val price: Float?,
    val hourValue: Float?,
    val preferredPaymentMethod: PaymentMethod?,
    val helpUrl: String?,
    val legalText: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<MicroInsuranceProduct> {
        override fun createFromParcel(parcel: Parcel): MicroInsuranceProduct {
            return MicroInsuranceProduct(
                if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readString(), parcel.readString(),
                parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(), if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(), parcel.readParcelable(MicroInsuranceProduct::class.java.classLoader),
                parcel.readString(), parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<MicroInsuranceProduct?> = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        id?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
        writeString(name)
        writeString(subTitle)
        writeString(description)
        minutes?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(insurer)
        insuranceLimit?.let { writeInt(1); writeFloat(it) } ?: writeInt(0)
        price?.let { writeInt(1); writeFloat(it) } ?: writeInt(0)
        hourValue?.let { writeInt(1); writeFloat(it) } ?: writeInt(0)
        writeParcelable(preferredPaymentMethod, flags)
        writeString(helpUrl)
        writeString(legalText)
    }
}
