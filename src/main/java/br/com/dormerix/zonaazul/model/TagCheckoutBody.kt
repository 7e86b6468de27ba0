/*
 * Carries an origin string and four optional nested objects through an Android Parcel. Each nested
 * object is preceded by an int flag: 1 when present, 0 when null. The Parcel constructor reads
 * everything back in the same order, so writeToParcel and the constructor must always change
 * together.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TagCheckoutBody(
    var origin: String? = null,
    var recharge: Recharge? = null,
    var tagOrder: TagOrder? = null,
    var tagRequest: TagRequest? = null,
    var payment: ZalreLorCreditBody? = null
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel wrote them. A 0 flag yields null; otherwise the
     * type's creator is called, and TagOrder's creator comes from parcelableCreator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Recharge.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<TagOrder>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TagRequest.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ZalreLorCreditBody.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(origin)

        // For example, a null recharge writes only the int 0, so the reader consumes nothing more
        // for that field.
        recharge?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)

        tagOrder?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)

        tagRequest?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)

        payment?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<TagCheckoutBody> {

        override fun createFromParcel(parcel: Parcel): TagCheckoutBody {
            return TagCheckoutBody(parcel)
        }

        override fun newArray(size: Int): Array<TagCheckoutBody?> {
            return arrayOfNulls(size)
        }
    }
}
