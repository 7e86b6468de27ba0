/*
 * Holds the quote shown on the status screen and parcels it by hand. Each string goes through
 * writeValue and comes back through readValue cast to String?, in the order title, description,
 * subDescription.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The quote the user asked an insurer for, as the status screen shows it.
 */
data class InsurerUserQuote(
    val title: String? = null,
    val description: String? = null,
    val subDescription: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue writes a type tag before each string and writes a null as its own tag, so a
        // null description is read back as null, not as an empty string.
        dest.writeValue(title)
        dest.writeValue(description)
        dest.writeValue(subDescription)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsurerUserQuote> = object : Parcelable.Creator<InsurerUserQuote> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): InsurerUserQuote {
                val loader = InsurerUserQuote::class.java.classLoader
                return InsurerUserQuote(
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?
                )
            }

            override fun newArray(size: Int): Array<InsurerUserQuote?> = arrayOfNulls(size)
        }
    }
}
