/*
 * Moves a fixed set of nullable order, payment, QR code, timing and balance values between Android
 * components through a Parcel. writeToParcel and Creator.createFromParcel form a pair that must
 * stay in lockstep: the same fields in the same order with the same encoding. A Parcel has no
 * field names, so a field added to one side but not the other, or moved, shifts every later value.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a read-only val that defaults to null, so any subset can be built by name. It
 * is a plain class, not a data class, so equals and hashCode compare identity.
 */
class TagOrderFinish(
        val id: Long? = null,
        val tagOrderId: Long? = null,
        val category: String? = null,
        val status: String? = null,
        val total: Float? = null,
        val subtotal: Float? = null,
        val serviceFee: Float? = null,
        val discount: Float? = null,
        val paymentType: String? = null,
        val npsReview: Boolean? = null,
        val showBrandAmbassador: Boolean? = null,
        val title: String? = null,
        val message: String? = null,
        val date: String? = null,
        val qrCode: String? = null,
        val expiration: Long? = null,
        val remainingTime: Long? = null,
        val automaticRechargeEnabled: Boolean? = null,
        val paymentMethod: PaymentMethod? = null,
        val balance: Float? = null): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagOrderFinish> = Creator()
    }

    class Creator : Parcelable.Creator<TagOrderFinish> {
        // Nullable values are prefixed with an int flag: 0 for null, 1 when a value follows
        override fun createFromParcel(source: Parcel): TagOrderFinish = TagOrderFinish(
                id = if (source.readInt() == 0) null else source.readLong(),
                tagOrderId = if (source.readInt() == 0) null else source.readLong(),
                category = source.readString(),
                status = source.readString(),
                total = if (source.readInt() == 0) null else source.readFloat(),
                subtotal = if (source.readInt() == 0) null else source.readFloat(),
                serviceFee = if (source.readInt() == 0) null else source.readFloat(),
                discount = if (source.readInt() == 0) null else source.readFloat(),
                paymentType = source.readString(),
                npsReview = if (source.readInt() == 0) null else source.readInt() != 0,
                showBrandAmbassador = if (source.readInt() == 0) null else source.readInt() != 0,
                title = source.readString(),
                message = source.readString(),
                date = source.readString(),
                qrCode = source.readString(),
                expiration = if (source.readInt() == 0) null else source.readLong(),
                remainingTime = if (source.readInt() == 0) null else source.readLong(),
                automaticRechargeEnabled = if (source.readInt() == 0) null else source.readInt() != 0,
                paymentMethod = source.readParcelable(TagOrderFinish::class.java.classLoader),
                balance = if (source.readInt() == 0) null else source.readFloat()
        )

        /**
         * Returns an array of the requested size filled with nulls, for the framework to fill when
         * it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<TagOrderFinish?> = kotlin.arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: id = 42 writes int 1 then long 42, while id = null writes only int 0, so the
        // reader takes the long only after seeing a nonzero flag.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        if (tagOrderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(tagOrderId)
        }
        // writeString encodes null itself and readString returns it as null, so string fields need
        // no presence flag.
        dest.writeString(category)
        dest.writeString(status)
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(total)
        }
        if (subtotal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(subtotal)
        }
        if (serviceFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(serviceFee)
        }
        if (discount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(discount)
        }
        dest.writeString(paymentType)
        if (npsReview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A present Boolean takes two ints, the flag 1 and then 1 for true or 0 for false,
            // which the reader turns back with != 0. So false writes 1, 0, and null writes a
            // single 0.
            dest.writeInt(if (npsReview) 1 else 0)
        }
        if (showBrandAmbassador == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showBrandAmbassador) 1 else 0)
        }
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(date)
        dest.writeString(qrCode)
        if (expiration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(expiration)
        }
        if (remainingTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(remainingTime)
        }
        if (automaticRechargeEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (automaticRechargeEnabled) 1 else 0)
        }
        // writeParcelable records the object's class name before its contents, or a null marker,
        // so readParcelable can rebuild the object or return null. That lookup uses this class's
        // loader.
        dest.writeParcelable(paymentMethod, flags)
        if (balance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(balance)
        }
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
