/*
 * Carries a FAQ screen's content between components through a hand-written Parcelable whose
 * CREATOR rebuilds the object field by field. writeToParcel and createFromParcel must list the
 * eight fields in the same order, because the parcel holds no field names.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.DetailHighlights

/**
 * The content of a product's FAQ screen: a title, a highlighted card, the questions and the
 * button that leads on (to url, when given). Written by hand (not @Parcelize) because readers call
 * CREATOR directly.
 */
data class FaqConfig(
    val title: String? = null,
    val subtitle: String? = null,
    val highlight: FaqHighlight? = null,
    val highlights: DetailHighlights? = null,
    val faqs: List<Faq>? = null,
    val faqTitle: String? = null,
    val buttonTitle: String? = null,
    val url: String? = null
) : Parcelable {
    /** The FAQ list under the name the FAQ screens' list builder reads. */
    val faq: List<Faq>? get() = faqs


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        // writeParcelable stores the class name before the data, so readParcelable can rebuild
        // FaqHighlight and DetailHighlights with the class loader. A null is written as a marker
        // and read back as null.
        dest.writeParcelable(highlight, flags)
        dest.writeParcelable(highlights, flags)
        // writeList writes each Faq through writeValue; on the other side readArrayList returns an
        // ArrayList that is cast unchecked to List<Faq>.
        dest.writeList(faqs)
        dest.writeString(faqTitle)
        dest.writeString(buttonTitle)
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqConfig> = object : Parcelable.Creator<FaqConfig> {
            override fun createFromParcel(parcel: Parcel) = FaqConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(FaqConfig::class.java.classLoader),
                parcel.readParcelable(FaqConfig::class.java.classLoader),
                @Suppress("UNCHECKED_CAST") (parcel.readArrayList(FaqConfig::class.java.classLoader) as List<Faq>?),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<FaqConfig?> = arrayOfNulls(size)
        }
    }
}
