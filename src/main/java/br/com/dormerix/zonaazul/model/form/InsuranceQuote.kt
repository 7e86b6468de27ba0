/*
 * Turns an insurance quote into an Android Parcel and rebuilds it. writeToParcel writes the
 * constructor's fields first and then the mutable body fields, and createFromParcel reads them
 * back in that same sequence, so the two methods must change together. Nullable numbers, nested
 * objects and lists carry a leading 1/0 presence int, while the later fields rely on Parcel's own
 * null handling.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.Bullets
import br.com.dormerix.zonaazul.model.CallToAction
import br.com.dormerix.zonaazul.model.Insurer
import kotlinx.parcelize.parcelableCreator

class InsuranceQuote(
    val id: Int?,
    val transmissionType: String? = null,
    val type: String? = null,
    val segment: String? = null,
    val vehicleModel: String?,
    val insuranceCompany: Insurer?,
    val title: String?,
    val tag: InsuranceQuoteTag?,
    val mainPaymentOption: InsurerPaymentOption?,
    val detailTitle: String?,
    val paymentOptions: List<InsurerPaymentOption>?,
    val bullets: List<Bullets>?,
    val detailSections: List<DetailSection>? = null,
    val detail: InsurerDetail? = null,
    val callToAction: CallToAction? = null
) : Parcelable {
    // The result detail screen's fields: read from the server's JSON, parcelled after the constructor's fields.
    var image: String? = null
    var highlights: List<String>? = null
    var subtitle: String? = null
    var tags: List<InsuranceQuoteTag>? = null
    var description: String? = null
    var details: List<DetailSection>? = null
    var footer: DetailSection? = null

    /**
     * Every field is written, even when null, so each value sits at a fixed position for the
     * reader.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
    // id = 7 writes 1 then 7, while null writes only 0, so the reader checks the flag before
    // reading a second int.
    id?.let { p0.writeInt(1);p0.writeInt(id) } ?: p0.writeInt(0)
    p0.writeString(transmissionType)
    p0.writeString(type)
    p0.writeString(segment)
    p0.writeString(vehicleModel)
    // Nested objects are written inline after the flag, with no class name, so the reader must
    // call the matching CREATOR directly.
    insuranceCompany?.let { p0.writeInt(1); insuranceCompany.writeToParcel(p0, p1) } ?: p0.writeInt(0)
    p0.writeString(title)
    tag?.let { p0.writeInt(1); tag.writeToParcel(p0, p1) } ?: p0.writeInt(0)
    mainPaymentOption?.let { p0.writeInt(1); mainPaymentOption.writeToParcel(p0,p1) } ?: p0.writeInt(0)
    p0.writeString(detailTitle)
    // A list is written as flag, size, then items: two options write 1, 2 and then two option
    // records, an empty list writes 1, 0, and null writes just 0.
    paymentOptions?.let { pList ->
        p0.writeInt(1);
        p0.writeInt(pList.size)
        pList.forEach { it.writeToParcel(p0, p1) }
    } ?: p0.writeInt(0)
    bullets?.let { pList ->
        p0.writeInt(1);
        p0.writeInt(pList.size)
        pList.forEach { it.writeToParcel(p0, p1) }
    } ?: p0.writeInt(0)
    detailSections?.let { pList ->
        p0.writeInt(1);
        p0.writeInt(pList.size)
        pList.forEach { it.writeToParcel(p0, p1) }
    } ?: p0.writeInt(0)
    detail?.let { p0.writeInt(1);detail.writeToParcel(p0, p1) } ?: p0.writeInt(0)
    // writeParcelable stores the class name and handles null itself, so the reader uses
    // readParcelable with a class loader instead of checking a flag.
    p0.writeParcelable(callToAction, p1)
    p0.writeString(image)
    p0.writeStringList(highlights)
    p0.writeString(subtitle)
    p0.writeTypedList(tags)
    p0.writeString(description)
    p0.writeTypedList(details)
    p0.writeParcelable(footer, p1)
    }

    override fun describeContents(): Int =0

    companion object CREATOR : Parcelable.Creator<InsuranceQuote> {
        override fun createFromParcel(p0: Parcel): InsuranceQuote {
            // Kotlin evaluates arguments left to right, so each read below consumes the next value
            // in the order writeToParcel wrote it.
            return InsuranceQuote(
                if(p0.readInt() == 0) null else p0.readInt(),
                p0.readString(),
                p0.readString(),
                p0.readString(),
                p0.readString(),
                if(p0.readInt() == 0) null else Insurer.CREATOR.createFromParcel(p0),
                p0.readString(),
                if(p0.readInt() == 0) null else InsuranceQuoteTag.CREATOR.createFromParcel(p0),
                if(p0.readInt() == 0) null else InsurerPaymentOption.CREATOR.createFromParcel(p0),
                p0.readString(),
                if(p0.readInt() == 0) null else List<InsurerPaymentOption>(p0.readInt()) {
                    // List(size) runs this block once for each index in order, and each call
                    // consumes one option record.
                    InsurerPaymentOption.CREATOR.createFromParcel(p0)
                },
                if(p0.readInt() == 0) null else List<Bullets>(p0.readInt()) {
                    parcelableCreator<Bullets>().createFromParcel(p0)
                },
                if(p0.readInt() == 0) null else List<DetailSection>(p0.readInt()) {
                    DetailSection.CREATOR.createFromParcel(p0)
                },
                if(p0.readInt() == 0) null else InsurerDetail.CREATOR.createFromParcel(p0),
                p0.readParcelable(InsuranceQuote::class.java.classLoader)
            ).apply {
                // The body fields are read only after the constructor arguments, including
                // callToAction, have been consumed, which matches the order they were written.
                image = p0.readString()
                highlights = p0.createStringArrayList()
                subtitle = p0.readString()
                tags = p0.createTypedArrayList(InsuranceQuoteTag.CREATOR)
                description = p0.readString()
                details = p0.createTypedArrayList(DetailSection.CREATOR)
                footer = p0.readParcelable(InsuranceQuote::class.java.classLoader)
            }
        }

        override fun newArray(p0: Int): Array<InsuranceQuote?> {
            return arrayOfNulls(p0)
        }

    }
}
