/*
 * Carries three nullable text fields, a title, body text and preview label, and makes them a
 * Parcelable. CREATOR reads them back positionally, so its order must stay aligned with
 * writeToParcel.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class CCBTerms(val title: String?, val text: String?, val previewLabel: String?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(text)
        out.writeString(previewLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CCBTerms> {
        override fun createFromParcel(parcel: Parcel): CCBTerms {
            // Arguments are read in the order title, text, previewLabel, exactly as written;
            // reordering either side would silently swap the values.
            return CCBTerms(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CCBTerms?> {
            return arrayOfNulls(size)
        }
    }
}
