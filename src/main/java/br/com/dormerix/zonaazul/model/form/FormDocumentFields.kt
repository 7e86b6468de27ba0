/*
 * Moves two optional FormField lists, cpf then cnpj, through Android Parcels. For each list,
 * writeToParcel writes 0 for null, or hands the list to ListParcelWriter and then writes each
 * returned item, and createFromParcel reads them back in that order.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ListParcelReader
import br.com.dormerix.zonaazul.model.ListParcelWriter

class FormDocumentFields(
        var cpf: List<FormField>? = null,
        var cnpj: List<FormField>? = null
) : Parcelable {

    class Creator : Parcelable.Creator<FormDocumentFields> {

        override fun createFromParcel(parcel: Parcel): FormDocumentFields {
            // Each list is a presence flag, then a size, then the items
            var cpf: ArrayList<FormField>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // ArrayList(size) starts empty with that capacity; readIntoList is given the list
                // and the current index.
                val list = ArrayList<FormField>(size)
                var i = 0
                // readIntoList returns the next index, and the loop ends once it equals size, so a
                // size of 0 reads no items.
                while (i != size) {
                    i = ListParcelReader.readIntoList(FormField.CREATOR, parcel, list, i, 1)
                }
                cpf = list
            }
            var cnpj: ArrayList<FormField>? = null
            // Same layout as cpf and read after it, so cpf must be fully consumed first.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<FormField>(size)
                var i = 0
                while (i != size) {
                    i = ListParcelReader.readIntoList(FormField.CREATOR, parcel, list, i, 1)
                }
                cnpj = list
            }
            return FormDocumentFields(cpf, cnpj)
        }

        override fun newArray(size: Int): Array<FormDocumentFields?> =
                arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each element that writeListToParcel returns is cast to FormField and written in sequence
        // after the helper's own output.
        cpf?.let { list -> ListParcelWriter.writeListToParcel(dest, 1, list).forEach { (it as FormField).writeToParcel(dest, flags) } } ?: dest.writeInt(0)
        cnpj?.let { list -> ListParcelWriter.writeListToParcel(dest, 1, list).forEach { (it as FormField).writeToParcel(dest, flags) } } ?: dest.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FormDocumentFields> =
                Creator()
    }
}
