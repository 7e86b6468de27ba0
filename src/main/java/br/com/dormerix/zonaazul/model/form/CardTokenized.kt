/*
 * Holds the id, last digits and processor of a card as a Parcelable, with a private Parcel
 * constructor that CREATOR uses to read the three strings in the order writeToParcel writes them.
 * toString renders the non-null fields as quoted JSON-like pairs.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

class CardTokenized : Parcelable {

    val id: String?
    val lastDigits: String?
    val processor: String?

    constructor(id: String?, lastDigits: String?, processor: String?) {
        this.id = id
        this.lastDigits = lastDigits
        this.processor = processor
    }

    private constructor(`in`: Parcel) {
        this.id = `in`.readString()
        this.lastDigits = `in`.readString()
        this.processor = `in`.readString()
    }

    override fun toString(): String {
        val sb = StringBuilder().append("{")

        if (id != null)
            sb.append("\"id\":" + "\"" + id + "\"" + ",")
        if (lastDigits != null)
            sb.append("\"lastDigits\":" + "\"" + lastDigits + "\"" + ",")
        if (processor != null)
            // The processor pair carries no trailing comma, so the trim below only takes effect
            // when processor is null. For example, id "a" with both other fields null gives
            // "id":"a" after the comma after it is cut.
            sb.append("\"processor\":" + "\"" + processor + "\"")

        // If all three fields are null, the buffer holds only "{" and no comma, so the result is
        // "{}".
        if (sb.endsWith(",")) {
            sb.setLength(sb.length - 1)
        }

        return sb.append("}").toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order id, lastDigits, processor must stay the same as in the Parcel constructor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(lastDigits)
        out.writeString(processor)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CardTokenized> = object : Parcelable.Creator<CardTokenized> {
            override fun createFromParcel(`in`: Parcel): CardTokenized {
                return CardTokenized(`in`)
            }

            override fun newArray(size: Int): Array<CardTokenized?> {
                return arrayOfNulls(size)
            }
        }
    }
}
