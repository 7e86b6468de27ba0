/*
 * Holds four nullable display strings for an option and moves them through a Parcel in a fixed
 * order: title, value, subtitle, nextStep.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class TagEarlyRechargeOption(
        val title: String? = null,
        val value: String? = null,
        val subtitle: String? = null,
        val nextStep: String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * Uses the same order as the Parcel constructor. No null flags are needed because writeString
     * accepts null and readString returns it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        this.writeString(title)
        this.writeString(value)
        this.writeString(subtitle)
        this.writeString(nextStep)
    }

    companion object CREATOR : Parcelable.Creator<TagEarlyRechargeOption> {
        override fun createFromParcel(parcel: Parcel): TagEarlyRechargeOption {
            return TagEarlyRechargeOption(parcel)
        }

        override fun newArray(size: Int): Array<TagEarlyRechargeOption?> {
            return arrayOfNulls(size)
        }
    }

}
