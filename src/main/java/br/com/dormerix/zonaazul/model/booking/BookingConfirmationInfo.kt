/*
 * Carries the texts of one information or confirmation sheet through Android parcels, with
 * writeToParcel and createFromParcel working as a matched pair.
 */
package br.com.dormerix.zonaazul.model.booking

import android.os.Parcel
import android.os.Parcelable

/**
 * Text of a booking information or confirmation sheet. Read order in createFromParcel must match
 * this order: title, text, buttonTitle, confirmButtonTitle, dismissButtonTitle.
 */
class BookingConfirmationInfo(
    val title: String?,
    val text: String?,
    val buttonTitle: String?,
    val confirmButtonTitle: String?,
    val dismissButtonTitle: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString gives it back as null, so an absent text
        // survives the round trip.
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(buttonTitle)
        dest.writeString(confirmButtonTitle)
        dest.writeString(dismissButtonTitle)
    }

    /**
     * The companion is named CREATOR, so the class gets a static CREATOR field, which the
     * Parcelable mechanism requires to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BookingConfirmationInfo> {
        override fun createFromParcel(parcel: Parcel): BookingConfirmationInfo {
            return BookingConfirmationInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BookingConfirmationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
