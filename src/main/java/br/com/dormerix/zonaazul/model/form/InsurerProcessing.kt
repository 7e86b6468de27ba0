/*
 * Carries the state of an insurer processing screen across a Parcel. Nine values come through the
 * constructor, while title and quoteSections are vars set afterwards. Creator rebuilds the object
 * through the constructor and then assigns those two in an also block. Most fields use a 0/1
 * presence flag before the value, but quoteSections uses Parcel's own typed-list encoding. The
 * write order and the read order must therefore match field by field.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.Banner

class InsurerProcessing(
    val id: Int?,
    val layout: String?,
    val driverLicense: DriverLicense?,
    val contractingDetails: Banner?,
    val timeline: List<InsurerTimeline>?,
    val vehicleModel: String?,
    val vehicleInspectionDone: Boolean?,
    val quote: InsuranceQuote?,
    val sections: List<DetailSection>?
) : Parcelable {
    // The processing screen's title and quote sections, read from the server's JSON.
    var title: String? = null
    var quoteSections: List<InsurerDetailSection>? = null

    override fun describeContents() = 0
    /**
     * The order is id, layout, driverLicense, contractingDetails, timeline, vehicleModel,
     * vehicleInspectionDone, quote, title, quoteSections, sections. The reader follows this
     * sequence exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(layout)
        val driverLicense = this.driverLicense
        if (driverLicense == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            driverLicense.writeToParcel(parcel, flags)
        }
        val contractingDetails = this.contractingDetails
        if (contractingDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contractingDetails.writeToParcel(parcel, flags)
        }
        val timeline = this.timeline
        if (timeline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timeline.size)
            for (item in timeline) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(vehicleModel)
        val vehicleInspectionDone = this.vehicleInspectionDone
        if (vehicleInspectionDone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean takes two ints. null writes 0, false writes 1 then 0, and true writes 1
            // then 1.
            parcel.writeInt(if (vehicleInspectionDone) 1 else 0)
        }
        val quote = this.quote
        if (quote == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            quote.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        // writeTypedList uses Parcel's built-in typed-list format instead of the presence flag
        // used elsewhere. It must be read back with createTypedArrayList, which returns null when
        // a null list was written.
        parcel.writeTypedList(quoteSections)
        val sections = this.sections
        if (sections == null) {
            parcel.writeInt(0)
            // sections is the last value, so returning right after its null flag writes nothing
            // further.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(sections.size)
        for (section in sections) {
            section.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<InsurerProcessing> {
        override fun createFromParcel(parcel: Parcel): InsurerProcessing {
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val layout = parcel.readString()
            val driverLicense = if (parcel.readInt() == 0) null else DriverLicense.CREATOR.createFromParcel(parcel)
            val contractingDetails = if (parcel.readInt() == 0) null else Banner.CREATOR.createFromParcel(parcel)
            val timeline = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<InsurerTimeline>(size)
                repeat(size) { list.add(InsurerTimeline.CREATOR.createFromParcel(parcel)) }
                list
            }
            val vehicleModel = parcel.readString()
            // The second int becomes the Boolean by comparing it with zero, reversing the 1/0
            // written for true and false.
            val vehicleInspectionDone = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val quote = if (parcel.readInt() == 0) null else InsuranceQuote.CREATOR.createFromParcel(parcel)
            // title and quoteSections are not constructor parameters. They are still read here,
            // between quote and sections, because that is where writeToParcel put them.
            val title = parcel.readString()
            val quoteSections = parcel.createTypedArrayList(InsurerDetailSection.CREATOR)
            val sections = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<DetailSection>(size)
                repeat(size) { list.add(DetailSection.CREATOR.createFromParcel(parcel)) }
                list
            }
            // The constructor only takes nine values, so the also block assigns title and
            // quoteSections onto the new instance before it is returned.
            return InsurerProcessing(
                id, layout, driverLicense, contractingDetails, timeline,
                vehicleModel, vehicleInspectionDone, quote, sections
            ).also { it.title = title; it.quoteSections = quoteSections }
        }

        override fun newArray(size: Int): Array<InsurerProcessing?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InsurerProcessing> = Creator()
    }
}
