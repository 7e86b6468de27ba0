/*
 * Holds display data for one dashboard item, made of five strings and four ThemeColor values, and
 * moves it across a Parcel. The colors go through writeParcelable and readParcelable, which store
 * the class name and handle null on their own, so no presence flag is written for them. The reader
 * passes this class's class loader so that ThemeColor can be resolved.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class InsurerDashboardItem(
        val action: String? = null,
        val imageUrl: String? = null,
        val title: String? = null,
        val titleColor: ThemeColor? = null,
        val subtitle: String? = null,
        val subtitleColor: ThemeColor? = null,
        val backgroundColor: ThemeColor? = null,
        val chevronColor: ThemeColor? = null
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readParcelable<ThemeColor>(InsurerDashboardItem::class.java.classLoader),
            source.readString(),
            source.readParcelable<ThemeColor>(InsurerDashboardItem::class.java.classLoader),
            source.readParcelable<ThemeColor>(InsurerDashboardItem::class.java.classLoader),
            source.readParcelable<ThemeColor>(InsurerDashboardItem::class.java.classLoader)
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(action)
        writeString(imageUrl)
        writeString(title)
        writeParcelable(titleColor, flags)
        writeString(subtitle)
        writeParcelable(subtitleColor, flags)
        writeParcelable(backgroundColor, flags)
        writeParcelable(chevronColor, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsurerDashboardItem> = object : Parcelable.Creator<InsurerDashboardItem> {
            override fun createFromParcel(source: Parcel): InsurerDashboardItem = InsurerDashboardItem(source)
            override fun newArray(size: Int): Array<InsurerDashboardItem?> = arrayOfNulls(size)
        }
    }
}
