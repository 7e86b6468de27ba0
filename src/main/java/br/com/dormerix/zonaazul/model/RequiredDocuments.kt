/*
 * Carries a title and text, an optional list of BasicOption entries, two optional flags and an
 * optional WebValidation between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: title, text, documents,
 * npsReview, showBrandAmbassador, webValidation. Every nullable field other than the strings is
 * preceded by an int flag, 0 for null and 1 for present, which tells the reader whether more data
 * follows.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class RequiredDocuments(
    val title: String?,
    val text: String?,
    val requiredDocuments: List<BasicOption>?,
    val npsReview: Boolean?,
    val showBrandAmbassador: Boolean?,
    val webValidation: WebValidation?
) : Parcelable {

    /** Parcelable creator  */
    class Creator : Parcelable.Creator<RequiredDocuments> {
        /** Parcelable creator  */
        override fun createFromParcel(parcel: Parcel): RequiredDocuments {
            return RequiredDocuments(
                title = parcel.readString(),
                text = parcel.readString(),
                requiredDocuments = if (parcel.readInt() == 0) null else {
                    // The count follows the presence flag and also presizes the ArrayList; with
                    // two options the stream holds 1, 2, then two BasicOption bodies.
                    val size = parcel.readInt()
                    ArrayList<BasicOption>(size).apply {
                        repeat(size) { add(BasicOption.CREATOR.createFromParcel(parcel)) }
                    }
                },
                npsReview = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                showBrandAmbassador = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                webValidation = if (parcel.readInt() != 0) WebValidation.CREATOR.createFromParcel(parcel) else null
            )
        }

        /** Parcelable creator  */
        override fun newArray(i: Int): Array<RequiredDocuments?> {
            return arrayOfNulls(i)
        }
    }

    /** Parcelable describe contents  */
    override fun describeContents(): Int {
        return 0
    }

    /** Parcelable write to parcel  */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(text)
        if (requiredDocuments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(requiredDocuments.size)
            for (option in requiredDocuments) {
                option.writeToParcel(out, flags)
            }
        }
        if (npsReview == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (npsReview) 1 else 0)
        }
        if (showBrandAmbassador == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showBrandAmbassador) 1 else 0)
        }
        // Returning early skips the WebValidation body, so on null the reader sees only the 0 flag
        // and builds nothing.
        if (webValidation == null) {
            out.writeInt(0)
            return
        }
        out.writeInt(1)
        webValidation.writeToParcel(out, flags)
    }

    companion object {
        /** Parcelable field  */
        @JvmField
        val CREATOR: Parcelable.Creator<RequiredDocuments> = Creator()
    }
}
