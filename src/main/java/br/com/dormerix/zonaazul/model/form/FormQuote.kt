/*
 * Represents one form step: its title, call to action, list of FormField inputs, progress data and
 * Metrics. writeToParcel emits them in that order, with each optional object behind a 0/1 int and
 * the field list behind the list writer's marker. createFromParcel consumes the same sequence and
 * passes the results to the constructor. Title, callToAction and fields can change after
 * construction, while progress and metrics are fixed.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ParcelListReader
import br.com.dormerix.zonaazul.model.ParcelListWriter

class FormQuote(
        var title: String? = null,
        var callToAction: FormCallToAction? = null,
        var fields: List<FormField>? = null,
        val progress: FormProgress? = null,
        val metrics: Metrics? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // Local copies of the mutable properties let the null checks smart-cast, and each value is
        // read once for both the check and the write.
        val currentCallToAction = callToAction
        if (currentCallToAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currentCallToAction.writeToParcel(dest, flags)
        }
        val currentFields = fields
        if (currentFields == null) {
            dest.writeInt(0)
        } else {
            val iterator = ParcelListWriter.writeListAndIterate(dest, 1, currentFields)
            while (iterator.hasNext()) {
                (iterator.next() as FormField).writeToParcel(dest, flags)
            }
        }
        if (progress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            progress.writeToParcel(dest, flags)
        }
        // metrics is last in the layout, so the null branch can return right away.
        if (metrics == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        metrics.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormQuote> = Creator()
    }

    class Creator : Parcelable.Creator<FormQuote> {
        override fun createFromParcel(parcel: Parcel): FormQuote {
            val str = parcel.readString()
            val callToAction = if (parcel.readInt() == 0) null else FormCallToAction.CREATOR.createFromParcel(
                parcel
            )
            val fields: ArrayList<FormField>?
            if (parcel.readInt() == 0) {
                fields = null
            } else {
                // A count of 0 after a non-zero marker leaves fields as an empty list. The loop
                // stops once readItem's returned index equals the count.
                val readInt = parcel.readInt()
                fields = ArrayList(readInt)
                var i = 0
                while (i != readInt) {
                    i = ParcelListReader.readItem(FormField.CREATOR, parcel, fields, i, 1)
                }
            }
            val progress = if (parcel.readInt() == 0) null else FormProgress.CREATOR.createFromParcel(parcel)
            // This is the same marker test with the branches swapped: any non-zero int means a
            // Metrics follows.
            val metrics = if (parcel.readInt() != 0) Metrics.CREATOR.createFromParcel(parcel) else null
            return FormQuote(str, callToAction, fields, progress, metrics)
        }

        override fun newArray(size: Int): Array<FormQuote?> {
            return arrayOfNulls(size)
        }
    }
}
