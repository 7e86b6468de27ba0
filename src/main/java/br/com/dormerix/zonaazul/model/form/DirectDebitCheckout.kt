/*
 * Holds a direct debit checkout as a Parcelable: a message, a processor, the bank code, agency,
 * account number and digit, and a list of monthly payments. Each nullable Int goes to the Parcel
 * as a presence flag followed by its value. The payment list is written as a flag, then a size,
 * then one writeParcelable per element. The private constructor, reached through CREATOR, reads
 * everything back in that exact order, so both sides must change together.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.Message
import br.com.dormerix.zonaazul.model.MonthlyPayment
import br.com.dormerix.zonaazul.model.Processor

class DirectDebitCheckout : Parcelable {

    val message: Message?
    val processor: Processor?
    val bankCode: Int?
    val agency: Int?
    val accountNumber: Int?
    val accountDigit: Int?
    val monthlyPayments: List<MonthlyPayment>?

    constructor(message: Message?, processor: Processor?, bankCode: Int?, agency: Int?, accountNumber: Int?, accountDigit: Int?, monthlyPayments: List<MonthlyPayment>?) {
        this.message = message
        this.processor = processor
        this.bankCode = bankCode
        this.agency = agency
        this.accountNumber = accountNumber
        this.accountDigit = accountDigit
        this.monthlyPayments = monthlyPayments
    }

    private constructor(`in`: Parcel) {
        // readParcelable reads the class name that writeParcelable stored and loads it with this
        // class's loader, so message and processor come back as their own types, or as null.
        message = `in`.readParcelable(DirectDebitCheckout::class.java.classLoader)
        processor = `in`.readParcelable(DirectDebitCheckout::class.java.classLoader)
        // The first readInt is the presence flag and the second is the value. For example, a flag
        // of 0 gives null and consumes one Int, while 1, 7 gives 7 and consumes two.
        bankCode = if (`in`.readInt() == 0) null else `in`.readInt()
        agency = if (`in`.readInt() == 0) null else `in`.readInt()
        accountNumber = if (`in`.readInt() == 0) null else `in`.readInt()
        accountDigit = if (`in`.readInt() == 0) null else `in`.readInt()

        // A flag of 0 restores a null list. Otherwise the size comes next, and 0 gives an empty
        // list.
        if (`in`.readInt() == 0) {
            monthlyPayments = null
        } else {
            val size = `in`.readInt()
            val list = ArrayList<MonthlyPayment>(size)
            var i = 0
            while (i != size) {
                // Each payment was stored with writeParcelable, so its class name comes before it.
                // !! throws a NullPointerException if an element comes back null.
                list.add(`in`.readParcelable(DirectDebitCheckout::class.java.classLoader)!!)
                i++
            }
            monthlyPayments = list
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable also accepts null and records that, which is how the reader can return
        // null for message or processor.
        out.writeParcelable(message, flags)
        out.writeParcelable(processor, flags)

        // Zero cannot serve as a null marker for the value itself, because 0 is a valid Int, so a
        // separate flag of 0 or 1 comes first.
        if (bankCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bankCode)
        }
        if (agency == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(agency)
        }
        if (accountNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(accountNumber)
        }
        if (accountDigit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(accountDigit)
        }

        if (monthlyPayments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(monthlyPayments.size)
            for (item in monthlyPayments) {
                // Unlike DetailSection, the elements here go through writeParcelable, so each one
                // carries its class name and is read back with readParcelable.
                out.writeParcelable(item, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DirectDebitCheckout> = object : Parcelable.Creator<DirectDebitCheckout> {
            override fun createFromParcel(`in`: Parcel): DirectDebitCheckout {
                return DirectDebitCheckout(`in`)
            }

            override fun newArray(size: Int): Array<DirectDebitCheckout?> {
                return arrayOfNulls(size)
            }
        }
    }
}
