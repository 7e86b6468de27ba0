/*
 * Pairs a discount text with an optional ThemeColor and sends both through a Parcel, writing the
 * color as a nested Parcelable after the text.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class DiscountText(

    val text: String? = null,
    val textColor: ThemeColor? = null

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        // writeParcelable also accepts a null textColor, and readParcelable returns null for it.
        writeParcelable(textColor, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountText> =
            object : Parcelable.Creator<DiscountText> {
                override fun createFromParcel(parcel: Parcel): DiscountText = DiscountText(
                    parcel.readString(), parcel.readParcelable(DiscountText::class.java.classLoader)
                )

                override fun newArray(size: Int): Array<DiscountText?> = arrayOfNulls(size)
            }
    }
}
