/*
 * Holds a funds record that Realm can store and that Android can pass between components as a
 * Parcelable. Getters and setters wrap the private fields, while lastKnownCads is a plain public
 * property. A Parcel carries no field names, so writeToParcel and CREATOR.createFromParcel must
 * handle the seven fields in the same order and use the same presence markers. The nested
 * FundsExtra is written and read by its own Parcelable code.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * The class stays open so that it can be subclassed.
 */
open class Funds(

        private var amount: Float? = null,

        private var cads: Int? = null,

        private var amountDescription: String? = null,

        private var extra: FundsExtra? = null,

        private var showAsAmount: Boolean? = null,

        var lastKnownCads: Int? = null,

        private var lastKnownCadsTime: Date? = null

) : RealmObject(), Parcelable {

    fun getAmount() = amount

    fun getAmountDescription() = amountDescription

    fun getCads() = cads

    fun getExtra() = extra

    fun getLastKnownCadsTime() = lastKnownCadsTime

    fun getShowAsAmount() = showAsAmount

    fun setAmount(amount: Float?) {
        this.amount = amount
    }

    fun setAmountDescription(amountDescription: String?) {
        this.amountDescription = amountDescription
    }

    fun setCads(cads: Int?) {
        this.cads = cads
    }

    fun setExtra(extra: FundsExtra?) {
        this.extra = extra
    }

    fun setLastKnownCadsTime(lastKnownCadsTime: Date?) {
        this.lastKnownCadsTime = lastKnownCadsTime
    }

    fun setShowAsAmount(showAsAmount: Boolean?) {
        this.showAsAmount = showAsAmount
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Nullable values are preceded by 1 when present, or written as a single 0 when null
            amount?.let { writeInt(1); writeFloat(it) } ?: writeInt(0)
            cads?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(amountDescription)
            // writeParcelable handles a null extra itself. The reader passes Funds' class loader
            // so that FundsExtra's CREATOR can be found.
            writeParcelable(extra, flags)
            // A Boolean takes two ints, the marker and then 1 or 0. True is written as 1,1, false
            // as 1,0, and null as a lone 0.
            showAsAmount?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            lastKnownCads?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            // Date is Serializable, so both a null and a set timestamp go through
            // writeSerializable and are cast back to Date? on read.
            writeSerializable(lastKnownCadsTime)
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object: Parcelable.Creator<Funds> {
            // Each marker int decides whether the next value is read. For example, amount null and
            // cads 5 are written as 0,1,5: amount reads 0 and becomes null, then cads reads 1 and
            // takes 5. Reading in a different order shifts every later field.
            override fun createFromParcel(parcel: Parcel) = Funds(
                    amount = if(parcel.readInt() != 0) parcel.readFloat() else null,
                    cads = if(parcel.readInt() != 0) parcel.readInt() else null,
                    amountDescription = parcel.readString(),
                    extra = parcel.readParcelable(Funds::class.java.classLoader),
                    showAsAmount = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    lastKnownCads = if (parcel.readInt() != 0) parcel.readInt() else null,
                    lastKnownCadsTime = parcel.readSerializable() as Date?
            )

            override fun newArray(size: Int): Array<Funds?> = arrayOfNulls(size)
        }

    }

}
