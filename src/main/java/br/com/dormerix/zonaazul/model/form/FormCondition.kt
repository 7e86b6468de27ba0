/*
 * Moves a single nullable checked flag through Android Parcels, keeping null distinct from false.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.BooleanParcelWriter

class FormCondition(
        val checked: Boolean?
) : Parcelable {

    class Creator : Parcelable.Creator<FormCondition> {

        override fun createFromParcel(parcel: Parcel): FormCondition =
                FormCondition(if (parcel.readInt() == 0) null else parcel.readInt() != 0)

        override fun newArray(size: Int): Array<FormCondition?> =
                arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null writes only the 0 marker.
        checked?.let { BooleanParcelWriter.writeBooleanToParcel(dest, 1, it) } ?: dest.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FormCondition> =
                Creator()
    }
}
