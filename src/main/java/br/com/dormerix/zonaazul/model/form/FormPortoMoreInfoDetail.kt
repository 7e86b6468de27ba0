/*
 * Describes a detail page with a title, bullet lines, footer notes and an optional
 * FormCallToAction, parcelled in that order. The two string lists go through writeStringList,
 * while the call to action has a 0 or 1 int in front of it so the reader knows whether its data
 * follows.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

class FormPortoMoreInfoDetail(
        val title: String?,
        val bullets: List<String>?,
        val footerNotes: List<String>?,
        val callToAction: FormCallToAction?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeStringList(bullets)
        dest.writeStringList(footerNotes)
        if (callToAction == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        callToAction.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormPortoMoreInfoDetail> = Creator()
    }

    class Creator : Parcelable.Creator<FormPortoMoreInfoDetail> {
        override fun createFromParcel(parcel: Parcel): FormPortoMoreInfoDetail {
            // Kotlin evaluates arguments left to right, so the title and both lists are read
            // before the callToAction marker, matching the write order.
            return FormPortoMoreInfoDetail(parcel.readString(), parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else FormCallToAction.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<FormPortoMoreInfoDetail?> {
            return arrayOfNulls(size)
        }
    }
}
