/*
 * Serializes a dashboard model of nullable fields to and from an Android Parcel by hand.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order. Most nullable primitives and nested objects are written after an int
 * presence flag, 0 for absent and 1 for present. Strings and the fields passed to writeParcelable
 * depend on Parcel's own null handling instead. Adding, removing or reordering a field in one
 * method without the same change in the other shifts every later read.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ZalreLorDashboard(
        var balance: Float? = null,
        var tagStatus: String? = null,
        var tagSerialNumber: String? = null,
        var pendingOrder: Order? = null,
        var rejectedBillingConfiguration: RejectedBillingConfiguration? = null,
        var hasTransactions: Boolean? = false,
        var termsUrl: String? = null,
        var trackingStatus: String? = null,
        var automaticRechargeEnabled: Boolean? = false,
        var provider: String? = null,
        var tagOrderId: Long? = null,
        var earlyRechargeStepEnabled: Boolean? = false,
        var replaceTagEnabled: Boolean? = false,
        var showTrackingButton: Boolean? = false,
        var noTagConfig: FaqConfig? = null,
        var tagReplacement: Boolean? = false,
        var totalPages: Long? = null,
        var items: List<ZalreLorDashboardItem>? = null,
        var billingInfo: ZalreLorBillingInfo? = null,
        var tagOrder: TagOrder? = null

): Parcelable {

    /**
     * Returns 0, so no special content such as file descriptors is declared for this object.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag pattern: a null balance writes only 0, while 2.5f writes 1 and then 2.5f;
        // createFromParcel checks the flag before it reads the float.
        if (balance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(balance!!)
        }
        dest.writeString(tagStatus)
        dest.writeString(tagSerialNumber)
        // No flag is needed here, because writeParcelable records a null itself; readParcelable
        // with this class's loader reverses it.
        dest.writeParcelable(pendingOrder, flags)
        dest.writeParcelable(rejectedBillingConfiguration, flags)
        if (hasTransactions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean takes up to two ints: null gives [0], true gives [1, 1] and false gives
            // [1, 0].
            dest.writeInt(if (hasTransactions!!) 1 else 0)
        }
        dest.writeString(termsUrl)
        dest.writeString(trackingStatus)
        if (automaticRechargeEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (automaticRechargeEnabled!!) 1 else 0)
        }
        dest.writeString(provider)
        if (tagOrderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(tagOrderId!!)
        }
        if (earlyRechargeStepEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (earlyRechargeStepEnabled!!) 1 else 0)
        }
        if (replaceTagEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (replaceTagEnabled!!) 1 else 0)
        }
        if (showTrackingButton == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showTrackingButton!!) 1 else 0)
        }
        if (noTagConfig == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            // The nested config is written inline with its own writeToParcel and no class name, so
            // the reader has to call FaqConfig.CREATOR directly.
            noTagConfig!!.writeToParcel(dest, flags)
        }
        if (tagReplacement == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (tagReplacement!!) 1 else 0)
        }
        if (totalPages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(totalPages!!)
        }
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements, so an empty list writes [1, 0] and stays
            // distinct from a null list, which writes [0]; two items write 1, 2 and then both item
            // bodies.
            dest.writeInt(items!!.size)
            for (s in items!!) {
                s.writeToParcel(dest, flags)
            }
        }
        dest.writeParcelable(billingInfo, flags)
        if (tagOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline like noTagConfig; it is read back through parcelableCreator for
            // TagOrder.
            tagOrder!!.writeToParcel(dest, flags)
        }
    }


    companion object CREATOR : Parcelable.Creator<ZalreLorDashboard> {
        override fun createFromParcel(parcel: Parcel): ZalreLorDashboard {
            // Each leading readInt() consumes the presence flag, so the reads must keep the exact
            // sequence of the writes.
            val balance = if (parcel.readInt() == 0) null else parcel.readFloat()
            val tagStatus = parcel.readString()
            val tagSerialNumber = parcel.readString()
            val pendingOrder = parcel.readParcelable<Order>(ZalreLorDashboard::class.java.classLoader)
            val rejectedBillingConfiguration = parcel.readParcelable<RejectedBillingConfiguration>(ZalreLorDashboard::class.java.classLoader)
            // The first readInt() is the flag and the second is the stored value, which is true
            // for any non-zero number.
            val hasTransactions = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val termsUrl = parcel.readString()
            val trackingStatus = parcel.readString()
            val automaticRechargeEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val provider = parcel.readString()
            val tagOrderId = if (parcel.readInt() == 0) null else parcel.readLong()
            val earlyRechargeStepEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val replaceTagEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val showTrackingButton = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val noTagConfig = if (parcel.readInt() == 0) null else FaqConfig.CREATOR.createFromParcel(parcel)
            val tagReplacement = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val totalPages = if (parcel.readInt() == 0) null else parcel.readLong()
            val items = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Capacity is preallocated to size, and repeat adds exactly size items, each read
                // in turn from the same parcel position.
                ArrayList<ZalreLorDashboardItem>(size).apply {
                    repeat(size) {
                        add(ZalreLorDashboardItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val billingInfo = parcel.readParcelable<ZalreLorBillingInfo>(ZalreLorDashboard::class.java.classLoader)
            // The last flag and inline body; after this read, the parcel position sits just past
            // the bytes written by writeToParcel.
            val tagOrder = if (parcel.readInt() == 0) null else parcelableCreator<TagOrder>().createFromParcel(parcel)

            // The arguments are positional and follow the constructor's declaration order, not the
            // read order.
            return ZalreLorDashboard(balance, tagStatus, tagSerialNumber, pendingOrder, rejectedBillingConfiguration, hasTransactions,
                    termsUrl, trackingStatus, automaticRechargeEnabled, provider, tagOrderId, earlyRechargeStepEnabled, replaceTagEnabled,
                    showTrackingButton, noTagConfig, tagReplacement, totalPages, items, billingInfo, tagOrder)
        }

        /**
         * Supports Parcelable arrays: returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ZalreLorDashboard?> {
            return arrayOfNulls(size)
        }
    }
}
