/*
 * Carries a hired assistance plan's display data across Android Parcels by hand. writeToParcel
 * emits the fields in a fixed order and createFromParcel reads them back in that same order, so
 * adding, removing or reordering a field must change both sides identically. Each nullable
 * non-String field is preceded by an int presence flag. The nested services, categories and button
 * objects delegate to their own writeToParcel and CREATOR, which must stay symmetric too.
 */
package br.com.dormerix.zonaazul.model.insurance.assistance

import android.os.Parcel
import android.os.Parcelable

data class HiredAssistance(
    val assistanceId: Long? = null,
    val title: String? = null,
    val name: String? = null,
    val expirationMonth: Int? = null,
    val renewalDate: String? = null,
    val monthlyPayment: String? = null,
    val registrationPlate: String? = null,
    val services: HiredAssistanceServices? = null,
    val categoriesTitle: String? = null,
    val categories: List<HiredAssistanceCategory>? = null,
    val actionButton: HiredAssistanceButton? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HiredAssistance> = object : Parcelable.Creator<HiredAssistance> {
            override fun createFromParcel(parcel: Parcel): HiredAssistance {
                return HiredAssistance(
                    assistanceId = parcel.readInt().run {
                        if (this != 0) {
                            parcel.readLong()
                        } else {
                            null
                        }
                    },
                    title = parcel.readString(),
                    name = parcel.readString(),
                    expirationMonth = parcel.readInt().run {
                        if (this != 0) {
                            parcel.readInt()
                        } else {
                            null
                        }
                    },
                    renewalDate = parcel.readString(),
                    monthlyPayment = parcel.readString(),
                    registrationPlate = parcel.readString(),
                    services = if (parcel.readInt() == 0) {
                        null
                    } else {
                        HiredAssistanceServices.CREATOR.createFromParcel(parcel)
                    },
                    categoriesTitle = parcel.readString(),
                    categories = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Element count followed by the categories, without per-item null markers
                        val count = parcel.readInt()
                        ArrayList<HiredAssistanceCategory>(count).apply {
                            repeat(count) { add(HiredAssistanceCategory.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    actionButton = if (parcel.readInt() != 0) {
                        HiredAssistanceButton.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<HiredAssistance?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Example: id 42 writes int 1 then long 42, while a null id writes only int 0.
            assistanceId.also { writeInt(if (it != null) 1 else 0); it?.let { value -> writeLong(value) } }
            writeString(title)
            writeString(name)
            expirationMonth.also { writeInt(if (it != null) 1 else 0); it?.let { value -> writeInt(value) } }
            writeString(renewalDate)
            writeString(monthlyPayment)
            writeString(registrationPlate)
            services.also { writeInt(if (it != null) 1 else 0); it?.writeToParcel(dest, flags) }
            writeString(categoriesTitle)
            // An empty list is written as flag 1 and size 0, so it reads back as an empty list
            // rather than null.
            categories.also {
                writeInt(if (it != null) 1 else 0)
                it?.let { list ->
                    writeInt(list.size)
                    list.forEach { category -> category.writeToParcel(dest, flags) }
                }
            }
            actionButton.also { writeInt(if (it != null) 1 else 0); it?.writeToParcel(dest, flags) }
        }
    }
}
