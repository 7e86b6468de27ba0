/*
 * Holds the dashboards for one vehicle id as a Realm model that can also travel in a Parcel,
 * writing a null flag and id first and then the dashboard list, and reading them back in that same
 * order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DashboardVehicle(
    @PrimaryKey var id: Long? = null,
    var dashboards: RealmList<Dashboard>? = null
) : RealmObject(), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // createFromParcel reads an int and treats 0 as a null id, otherwise reading a long, so
        // the non-null branch must put a nonzero flag before the id.
        if (id == null) writeInt(0) else ParcelLongWriter.writeLongValue(this, 1, id)
        // Must come after the id, because createFromParcel hands the parcel to
        // DashboardRealmListParceler.create only after reading the id.
        with(DashboardRealmListParceler) { dashboards.write(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardVehicle> = object : Parcelable.Creator<DashboardVehicle> {
            override fun createFromParcel(parcel: Parcel): DashboardVehicle =
                DashboardVehicle(if (parcel.readInt() == 0) null else parcel.readLong(), DashboardRealmListParceler.create(parcel))

            override fun newArray(size: Int): Array<DashboardVehicle?> = arrayOfNulls(size)
        }
    }
}
