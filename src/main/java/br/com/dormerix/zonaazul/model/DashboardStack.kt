/*
 * Holds a Realm-persisted list of Dashboard items with its autoscroll and page-indicator settings,
 * and flattens it to an Android Parcel. writeToParcel and createFromParcel must write and read the
 * same fields in the same order, so any field change has to touch both. The items list is handed
 * to DashboardStackRealmListParceler.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

import io.realm.RealmList
import io.realm.RealmObject

open class DashboardStack(
    var autoscroll: Boolean? = false,
    var autoscrollInterval: Int? = 0,
    var scrollType: String? = null,
    var currentPageIndicatorTintColor: ThemeColor? = null,
    var pageIndicatorTintColor: ThemeColor? = null,
    var items: RealmList<Dashboard>? = null
) : RealmObject(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // nullable values are written as a presence flag followed by the value
        autoscroll?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        // A stored interval of 0 writes 1,0, which keeps it distinct from null, which writes only
        // 0.
        autoscrollInterval?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(scrollType)
        dest.writeParcelable(currentPageIndicatorTintColor, flags)
        dest.writeParcelable(pageIndicatorTintColor, flags)
        with(DashboardStackRealmListParceler) { items.write(dest, flags) }
    }

    /**
     * These are the expected values for scrollType, but the property is a plain String and nothing
     * enforces them.
     */
    object SCROLL_TYPE {
        const val STANDARD = "STANDARD"
        const val CAROUSEL = "CAROUSEL"
    }

    companion object CREATOR : Parcelable.Creator<DashboardStack> {

        /**
         * Named arguments are evaluated in their written order, so the reads mirror the write
         * sequence. A leading 0 means null, and no value follows it.
         */
        override fun createFromParcel(parcel: Parcel): DashboardStack
            = DashboardStack(
                autoscroll = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                autoscrollInterval = if (parcel.readInt() == 0) null else parcel.readInt(),
                scrollType = parcel.readString(),
                currentPageIndicatorTintColor = parcel.readParcelable(DashboardStack::class.java.classLoader),
                pageIndicatorTintColor = parcel.readParcelable(DashboardStack::class.java.classLoader),
                items = DashboardStackRealmListParceler.create(parcel)
            )

        override fun newArray(size: Int): Array<DashboardStack?> = arrayOfNulls(size)

    }

}
