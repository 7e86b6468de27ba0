/*
 * Holds an image, text, three theme colors and a link for a widget block as a Realm object and
 * parcels it. writeToParcel and createFromParcel share one field order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

import io.realm.RealmObject

open class DashboardStackWidgetPromo (
    var imageUrl: String? = null,
    var text: String? = null,
    var textColor: ThemeColor? = null,
    var textHighlightColor: ThemeColor? = null,
    var backgroundColor: ThemeColor? = null,
    var url: String? = null
) : RealmObject(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(text)
        dest.writeParcelable(textColor, flags)
        dest.writeParcelable(textHighlightColor, flags)
        dest.writeParcelable(backgroundColor, flags)
        // url is written last, after the colors rather than next to the other strings, and
        // createFromParcel reads it last as well.
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<DashboardStackWidgetPromo> {

        /**
         * The positional reads go string, string, three colors, string, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): DashboardStackWidgetPromo = DashboardStackWidgetPromo(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(DashboardStackWidgetPromo::class.java.classLoader),
                parcel.readParcelable(DashboardStackWidgetPromo::class.java.classLoader),
                parcel.readParcelable(DashboardStackWidgetPromo::class.java.classLoader),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<DashboardStackWidgetPromo?> = arrayOfNulls(size)

    }

}
