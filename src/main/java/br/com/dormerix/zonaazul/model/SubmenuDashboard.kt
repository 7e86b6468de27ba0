/*
 * Carries one dashboard submenu item, with every field nullable, and moves it across Android
 * Parcels through hand-written methods. writeToParcel writes the thirteen string fields in
 * declaration order and then the widget. createFromParcel reads them back by position, in that
 * same order, into the constructor. Adding, removing or reordering a field therefore needs the
 * same change in both methods, or values land in the wrong properties.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class SubmenuDashboard(
    var id: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val badgeText: String? = null,
    val badgeStyle: String? = null,
    val imageUrl: String? = null,
    var imageRenderingMode: String? = null,
    val status: String? = null,
    val statusText: String? = null,
    val statusColor: String? = null,
    val registrationPlate: String? = null,
    val type: String? = null,
    val url: String? = null,
    val widget: DashboardStackWidget? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(badgeText)
        parcel.writeString(badgeStyle)
        parcel.writeString(imageUrl)
        parcel.writeString(imageRenderingMode)
        parcel.writeString(status)
        parcel.writeString(statusText)
        parcel.writeString(statusColor)
        parcel.writeString(registrationPlate)
        parcel.writeString(type)
        parcel.writeString(url)
        // writeParcelable records the widget's class along with its data, so a null widget comes
        // back as null and a non-null one is rebuilt by its own creator.
        parcel.writeParcelable(widget, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubmenuDashboard> {
        override fun createFromParcel(parcel: Parcel): SubmenuDashboard {
            // The arguments map by position to the constructor parameters, matching the write
            // order above. The widget is loaded with this class's class loader.
            return SubmenuDashboard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(SubmenuDashboard::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SubmenuDashboard?> {
            return arrayOfNulls(size)
        }
    }
}
