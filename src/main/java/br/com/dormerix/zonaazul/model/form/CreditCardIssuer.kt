/*
 * Holds a card issuer's id, display text and image URL as a Parcelable. writeToParcel writes the
 * three strings in a fixed order. CREATOR reads them back through the private Parcel constructor
 * in that same order.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

class CreditCardIssuer : Parcelable {

    val id: String?
    val text: String?
    val imageUrl: String?

    constructor(id: String?, text: String?, imageUrl: String?) {
        this.id = id
        this.text = text
        this.imageUrl = imageUrl
    }

    private constructor(`in`: Parcel) {
        this.id = `in`.readString()
        this.text = `in`.readString()
        this.imageUrl = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order id, text, imageUrl is the contract with the Parcel constructor, so reordering
     * either one alone swaps values on the way back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(text)
        out.writeString(imageUrl)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardIssuer> = object : Parcelable.Creator<CreditCardIssuer> {
            override fun createFromParcel(`in`: Parcel): CreditCardIssuer {
                return CreditCardIssuer(`in`)
            }

            override fun newArray(size: Int): Array<CreditCardIssuer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
