/*
 * Models one tax or debit entry for a vehicle and moves it between Android components through a
 * hand-written Parcel format. The entry has amounts, status text, nested debits, payment options,
 * a header, the vehicle and a request date. writeToParcel emits the fields in declaration order,
 * guarding each nullable number, Boolean, list and nested object with an int presence flag.
 * CREATOR.createFromParcel consumes exactly that sequence. Adding, removing or reordering a
 * property means editing the constructor, the writer and the reader together, or every later field
 * is read from the wrong offset.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is optional and mutable, and as a plain class rather than a data class its
 * equality is by reference. canBePaid starts as false when omitted, but a null written to a Parcel
 * comes back as null.
 */
class VehicleTaxes(
    var id: Long? = null,
    var amount: Float? = null,
    var originalAmount: Float? = null,
    var amountBadge: String? = null,
    var description: String? = null,
    var dueDate: String? = null,
    var dueStatus: String? = null,
    var title: String? = null,
    var style: String? = null,
    var itemType: String? = null,
    var debits: List<TaxDebitInfo>? = null,
    var total: Float? = null,
    var subtotal: Float? = null,
    var totalDisplay: Float? = null,
    var footerPaymentText: String? = null,
    var paymentOptions: List<PaymentOption>? = null,
    var header: HeaderTaxes? = null,
    @JvmField var vehicle: Vehicle? = null,
    @JvmField var taxRequestDate: TaxRequestDate? = null,
    var installment: Int? = null,
    var debitValue: Float? = null,
    var canBePaid: Boolean? = false,
    var statusIconUrl: String? = null,
    var statusDescription: String? = null,
    var valueType: String? = null,
    var action: String? = null,
    var selectedValue: Boolean? = null,
    var quantity: Int? = null,
    var unitPrice: Float? = null,
) : Parcelable, Comparable {

    /**
     * With a null id this yields the text "null", so every entry without an id has that same
     * identifier.
     */
    override val identifier: String
        get() = id.toString()

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values and objects are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: id = null and amount = 12.5 write int 0, then int 1 and float 12.5; the reader
        // checks each flag before it reads a value.
        val id = id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        val amount = amount
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(amount)
        }
        val originalAmount = originalAmount
        if (originalAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(originalAmount)
        }
        // Strings need no flag because writeString records null itself and readString returns it.
        dest.writeString(amountBadge)
        dest.writeString(description)
        dest.writeString(dueDate)
        dest.writeString(dueStatus)
        dest.writeString(title)
        dest.writeString(style)
        dest.writeString(itemType)
        val debits = debits
        if (debits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // An empty list writes flag 1 and size 0 with no items, so it reads back as an empty
            // list rather than null.
            dest.writeInt(debits.size)
            for (debit in debits) {
                // Each item is written inline without its class name, so the reader must use
                // TaxDebitInfo's creator directly.
                debit.writeToParcel(dest, flags)
            }
        }
        val total = total
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(total)
        }
        val subtotal = subtotal
        if (subtotal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(subtotal)
        }
        val totalDisplay = totalDisplay
        if (totalDisplay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(totalDisplay)
        }
        dest.writeString(footerPaymentText)
        val paymentOptions = paymentOptions
        if (paymentOptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paymentOptions.size)
            for (option in paymentOptions) {
                option.writeToParcel(dest, flags)
            }
        }
        // The header and taxRequestDate are written inline without a class name, then read back
        // through their own CREATOR after the flag.
        val header = header
        if (header == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            header.writeToParcel(dest, flags)
        }
        // writeParcelable records the class name and handles null by itself, so vehicle has no
        // flag; the reader pairs it with readParcelable.
        dest.writeParcelable(vehicle, flags)
        val taxRequestDate = taxRequestDate
        if (taxRequestDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            taxRequestDate.writeToParcel(dest, flags)
        }
        val installment = installment
        if (installment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(installment)
        }
        val debitValue = debitValue
        if (debitValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(debitValue)
        }
        // Booleans take two ints: null writes 0, true writes 1 then 1, and false writes 1 then 0,
        // which keeps all three states.
        val canBePaid = canBePaid
        if (canBePaid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canBePaid) 1 else 0)
        }
        dest.writeString(statusIconUrl)
        dest.writeString(statusDescription)
        dest.writeString(valueType)
        dest.writeString(action)
        val selectedValue = selectedValue
        if (selectedValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (selectedValue) 1 else 0)
        }
        val quantity = quantity
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
        val unitPrice = unitPrice
        if (unitPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(unitPrice)
        }
    }

    companion object CREATOR : Parcelable.Creator<VehicleTaxes> {
        /**
         * Constructor arguments are evaluated left to right, so each read lands on the positional
         * parameter that matches the write order.
         */
        override fun createFromParcel(parcel: Parcel): VehicleTaxes = VehicleTaxes(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // A size of 0 yields an empty list; the loop then reads exactly size items from
                // the parcel.
                val size = parcel.readInt()
                ArrayList<TaxDebitInfo>(size).apply {
                    for (i in 0 until size) {
                        // parcelableCreator finds TaxDebitInfo's creator from its static type, and
                        // it is looked up again for each item.
                        add(parcelableCreator<TaxDebitInfo>().createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<PaymentOption>(size).apply {
                    for (i in 0 until size) {
                        // PaymentOption items are read the same way, each one consuming exactly
                        // the bytes its writeToParcel produced.
                        add(parcelableCreator<PaymentOption>().createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else HeaderTaxes.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(VehicleTaxes::class.java.classLoader),
            if (parcel.readInt() == 0) null else TaxRequestDate.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
        )

        /**
         * Supplies the null-filled array that the Parcelable.Creator contract requires for typed
         * arrays.
         */
        override fun newArray(size: Int): Array<VehicleTaxes?> = arrayOfNulls(size)
    }
}
