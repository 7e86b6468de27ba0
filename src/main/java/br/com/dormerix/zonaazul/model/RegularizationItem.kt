/*
 * Describes one regularization entry and flattens it into an Android parcel. writeToParcel and the
 * Creator walk the twelve fields in the same order. Nullable primitives and the inline badge and
 * item list get a 0/1 presence int first, and the other Parcelable fields go through
 * writeParcelable.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class RegularizationItem constructor(
        val id: Long? = null,
        val city: String? = null,
        val actCode: String? = null,
        val badge: Banner? = null,
        val borderColor: ThemeColor? = null,
        val warningText: String? = null,
        val items: List<KeyValue>? = null,
        val amount: Float? = null,
        val formattedAmount: String? = null,
        val paymentEnabled: Boolean? = null,
        val preferredPaymentMethod: PaymentMethod?,
        var order: Order? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Long cannot be written as null, so a flag comes before it: null gives 0, and 5 gives 1
        // then 5.
        if (id == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(id) }
        dest.writeString(city)
        dest.writeString(actCode)
        if (badge == null) dest.writeInt(0) else { dest.writeInt(1); badge.writeToParcel(dest, flags) }
        // Unlike badge, borderColor is written with its class name. The reader must therefore use
        // readParcelable here, and mixing the two styles would shift every later field.
        dest.writeParcelable(borderColor, flags)
        dest.writeString(warningText)
        if (items == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            for (item in items) item.writeToParcel(dest, flags)
        }
        if (amount == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeFloat(amount) }
        dest.writeString(formattedAmount)
        // Three states fit in two ints: null writes 0, true writes 1 then 1, and false writes 1
        // then 0.
        if (paymentEnabled == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (paymentEnabled) 1 else 0) }
        dest.writeParcelable(preferredPaymentMethod, flags)
        dest.writeParcelable(order, flags)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<RegularizationItem> {
        /**
         * Each readInt() == 0 test consumes the presence flag before the value it guards, matching
         * writeToParcel step by step.
         */
        override fun createFromParcel(source: Parcel) : RegularizationItem = RegularizationItem(
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else Banner.CREATOR.createFromParcel(source),
                source.readParcelable(RegularizationItem::class.java.classLoader),
                source.readString(),
                if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    val list = ArrayList<KeyValue>(size)
                    repeat(size) { list.add(KeyValue.CREATOR.createFromParcel(source)) }
                    list
                },
                if (source.readInt() == 0) null else source.readFloat(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readParcelable(RegularizationItem::class.java.classLoader),
                source.readParcelable(RegularizationItem::class.java.classLoader)
        )
        override fun newArray(size: Int): Array<RegularizationItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RegularizationItem> = Creator()
    }
}
