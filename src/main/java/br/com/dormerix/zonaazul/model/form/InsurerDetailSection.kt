/*
 * Models one row of a quote's detail as a Parcelable. Its private parcel constructor reads the
 * seven fields in the order writeToParcel writes them, and CREATOR delegates to that constructor.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of an insurance quote's detail: a title and value, an explanatory text or bullet list,
 * and an optional document (type "PDF") or link (type "EXTERNAL_LINK") at [url].
 */
class InsurerDetailSection @JvmOverloads constructor(
    val title: String? = null,
    val subtitle: String? = null,
    val text: String? = null,
    val textList: List<String>? = null,
    val type: String? = null,
    val url: String? = null,
    val highlighted: Boolean? = null
) : Parcelable {

    /**
     * The strings use readString, the bullet list uses createStringArrayList to match
     * writeStringList, and highlighted uses readValue so that a null flag stays null. Changing one
     * write call means changing its read counterpart here.
     */
    private constructor(`in`: Parcel) : this(
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.createStringArrayList(),
        `in`.readString(),
        `in`.readString(),
        `in`.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(text)
        out.writeStringList(textList)
        out.writeString(type)
        out.writeString(url)
        out.writeValue(highlighted)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InsurerDetailSection> = object : Parcelable.Creator<InsurerDetailSection> {
            override fun createFromParcel(`in`: Parcel): InsurerDetailSection = InsurerDetailSection(`in`)

            override fun newArray(size: Int): Array<InsurerDetailSection?> = arrayOfNulls(size)
        }
    }
}
