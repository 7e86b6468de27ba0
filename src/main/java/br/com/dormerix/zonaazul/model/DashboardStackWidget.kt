/*
 * Holds a stack widget's text lines, status label, call-to-action and three promo blocks as a
 * Realm object, and copies it through an Android Parcel. writeToParcel writes three strings and
 * then five nested parcelables. createFromParcel reads them back positionally in that same order,
 * so a field can only be added or moved if both sides change together.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

import io.realm.RealmObject

open class DashboardStackWidget (
    var primaryText: String? = null,
    var secondaryText: String? = null,
    var auxiliaryText: String? = null,
    var statusLabel: StatusLabel? = null,
    var callToAction: CallToAction? = null,
    var body: DashboardStackWidgetPromo? = null,
    var caption: DashboardStackWidgetPromo? = null,
    var promo: DashboardStackWidgetPromo? = null
) : RealmObject(), Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A null string or parcelable is written as a null marker, so the matching read returns null
     * and no field is skipped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(primaryText)
        dest.writeString(secondaryText)
        dest.writeString(auxiliaryText)
        dest.writeParcelable(statusLabel, flags)
        dest.writeParcelable(callToAction, flags)
        dest.writeParcelable(body, flags)
        dest.writeParcelable(caption, flags)
        dest.writeParcelable(promo, flags)
    }

    companion object CREATOR : Parcelable.Creator<DashboardStackWidget> {

        /**
         * The arguments are positional, so their order must match both the constructor's
         * parameters and the write order. Nested objects are loaded with this class's class
         * loader.
         */
        override fun createFromParcel(parcel: Parcel): DashboardStackWidget = DashboardStackWidget(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(DashboardStackWidget::class.java.classLoader),
                parcel.readParcelable(DashboardStackWidget::class.java.classLoader),
                parcel.readParcelable(DashboardStackWidget::class.java.classLoader),
                parcel.readParcelable(DashboardStackWidget::class.java.classLoader),
                parcel.readParcelable(DashboardStackWidget::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<DashboardStackWidget?> = arrayOfNulls(size)

    }

}
