/*
 * Moves an agreement checkbox's nullable flag, text and optional FormValidation through Android
 * Parcels. writeToParcel and Creator.createFromParcel must handle the three fields in the same
 * order, with the flag and validation each led by an int presence marker.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.BooleanParcelWriter

class FormAgreementCheckbox(
        val requiresAgreement: Boolean?,
        val text: String?,
        val validation: FormValidation?
) : Parcelable {

    class Creator : Parcelable.Creator<FormAgreementCheckbox> {

        override fun createFromParcel(parcel: Parcel): FormAgreementCheckbox =
                FormAgreementCheckbox(
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        if (parcel.readInt() != 0) FormValidation.CREATOR.createFromParcel(parcel) else null
                )

        override fun newArray(size: Int): Array<FormAgreementCheckbox?> =
                arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null writes only the 0 marker; the non-null case is left to BooleanParcelWriter.
        requiresAgreement?.let { BooleanParcelWriter.writeBooleanToParcel(dest, 1, it) } ?: dest.writeInt(0)
        dest.writeString(text)
        validation?.run {
            // Marker 1 tells the reader to parse a nested FormValidation next.
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FormAgreementCheckbox> =
                Creator()
    }
}
