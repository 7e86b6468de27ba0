/*
 * Carries the result of a monthly billing migration through Android Parcels, with every field
 * optional. writeToParcel and Creator.createFromParcel must walk the fields in the same order.
 * Nullable numbers, nested objects and lists are preceded by an int flag (0 for null, 1 for
 * present), and lists add their size before their elements. Strings go straight through
 * writeString and readString. The nested BillingPlan, Discount, LegalPerson and BillingItem values
 * are written by their own writeToParcel and read back through their CREATOR, so their formats
 * must line up as well.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class MigrateBillingResponse(
        val garageId: Int? = null,
        val plan: BillingPlan? = null,
        val discounts: List<Discount>? = null,
        val total: Float? = null,
        val formattedTotal: String? = null,
        val nextPaymentMessage: String? = null,
        val protocol: String? = null,
        val legalPerson: LegalPerson? = null,
        val billingItems: List<BillingItem>? = null
) : Parcelable {
    companion object {
        /**
         * Exposed as a static field so the Android framework can find CREATOR when it rebuilds the
         * object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MigrateBillingResponse> = Creator()
    }

    class Creator : Parcelable.Creator<MigrateBillingResponse> {
        override fun createFromParcel(source: Parcel): MigrateBillingResponse {
            // Kotlin evaluates these arguments left to right, so each read takes the parcel in the
            // order writeToParcel wrote it; moving a field on one side only shifts every later
            // field.
            return MigrateBillingResponse(
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else BillingPlan.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else List(source.readInt()) { Discount.CREATOR.createFromParcel(source) },
                    if (source.readInt() == 0) null else source.readFloat(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else LegalPerson.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else List(source.readInt()) { BillingItem.CREATOR.createFromParcel(source) }
            )
        }

        override fun newArray(size: Int): Array<MigrateBillingResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(d: Parcel, flags: Int) {
        if (garageId == null) {
            d.writeInt(0)
        } else {
            d.writeInt(1)
            d.writeInt(garageId)
        }
        if (plan == null) {
            d.writeInt(0)
        } else {
            d.writeInt(1)
            plan.writeToParcel(d, flags)
        }
        if (discounts == null) {
            d.writeInt(0)
        } else {
            d.writeInt(1)
            // With two discounts the parcel holds 1, 2, then both discount records; a null list is
            // a single 0, while an empty list is 1, 0 and reads back as an empty list.
            d.writeInt(discounts.size)
            for (discount in discounts) {
                discount.writeToParcel(d, flags)
            }
        }
        if (total == null) {
            d.writeInt(0)
        } else {
            d.writeInt(1)
            d.writeFloat(total)
        }
        // The three strings have no separate flag because writeString records a null itself and
        // readString returns it.
        d.writeString(formattedTotal)
        d.writeString(nextPaymentMessage)
        d.writeString(protocol)
        if (legalPerson == null) {
            d.writeInt(0)
        } else {
            d.writeInt(1)
            legalPerson.writeToParcel(d, flags)
        }
        if (billingItems == null) {
            d.writeInt(0)
        } else {
            d.writeInt(1)
            d.writeInt(billingItems.size)
            for (billingItem in billingItems) {
                billingItem.writeToParcel(d, flags)
            }
        }
    }
}
