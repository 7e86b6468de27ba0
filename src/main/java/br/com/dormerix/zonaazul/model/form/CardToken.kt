/*
 * Carries a card's holder name, number, expiry month and year and an optional security code
 * between Android components as a Parcelable. writeToParcel writes the five strings in a fixed
 * order, and the private Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Because of this the two must change together. toString builds a JSON-like object text
 * that holds only the non-null fields.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

class CardToken : Parcelable {

    val cardholderName: String?
    val cardNumber: String?
    val expirationMonth: String?
    val expirationYear: String?
    val securityCode: String?

    constructor(cardholderName: String?, cardNumber: String?, expirationMonth: String?, expirationYear: String?, securityCode: String? = null) {
        this.cardholderName = cardholderName
        this.cardNumber = cardNumber
        this.expirationMonth = expirationMonth
        this.expirationYear = expirationYear
        this.securityCode = securityCode
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them, because a Parcel has no
     * field names and a mismatch would shift every later value into the wrong field.
     */
    private constructor(`in`: Parcel) {
        this.cardholderName = `in`.readString()
        this.cardNumber = `in`.readString()
        this.expirationMonth = `in`.readString()
        this.expirationYear = `in`.readString()
        this.securityCode = `in`.readString()
    }

    override fun toString(): String {
        val sb = StringBuilder().append("{")

        if (cardholderName != null)
            // Only the holder name is wrapped in quotes, and the other four values are appended
            // bare, so a number "4111" becomes "cardNumber":4111.
            sb.append("\"cardholderName\":" + "\"" + cardholderName + "\"" + ",")
        if (cardNumber != null)
            sb.append("\"cardNumber\":" + cardNumber + ",")
        if (expirationMonth != null)
            sb.append("\"expirationMonth\":" + expirationMonth + ",")
        if (expirationYear != null)
            sb.append("\"expirationYear\":" + expirationYear + ",")
        if (securityCode != null)
            sb.append("\"securityCode\":" + securityCode + ",")

        // Every appended field ends with a comma, so the last one is trimmed here. With all fields
        // null nothing was appended and the result is "{}".
        if (sb.endsWith(",")) {
            sb.setLength(sb.length - 1)
        }

        return sb.append("}").toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardholderName)
        out.writeString(cardNumber)
        out.writeString(expirationMonth)
        out.writeString(expirationYear)
        out.writeString(securityCode)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CardToken> = object : Parcelable.Creator<CardToken> {
            override fun createFromParcel(`in`: Parcel): CardToken {
                return CardToken(`in`)
            }

            override fun newArray(size: Int): Array<CardToken?> {
                return arrayOfNulls(size)
            }
        }
    }
}
