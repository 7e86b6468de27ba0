/*
 * Holds a paged list of maintenance items with an alert setting, an empty-state sheet and a
 * banner, and flattens it into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must walk the five fields in the same order with the same
 * flag-then-value layout. If either side changes alone, every later read lands on the wrong ints.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MaintenanceTimeline(
    val totalPages: Int? = null,
    val alertsEnabled: Boolean? = false,
    val timeline: List<MaintenanceItem>? = null,
    val noContent: ConfirmSheet? = null,
    val webmotorsBanner: BannerImage? = null
) : Parcelable {

    companion object {
        // Every nullable field is preceded by a presence flag (0 = null, 1 = value follows)
        @JvmField
        val CREATOR: Parcelable.Creator<MaintenanceTimeline> = object : Parcelable.Creator<MaintenanceTimeline> {
            override fun createFromParcel(parcel: Parcel): MaintenanceTimeline {
                return MaintenanceTimeline(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else {
                        // The element count written ahead of the items tells the reader how many
                        // to decode; a count of 0 gives an empty list, which stays distinct from
                        // null.
                        val size = parcel.readInt()
                        ArrayList<MaintenanceItem>(size).apply {
                            for (i in 0 until size) {
                                add(MaintenanceItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else parcelableCreator<ConfirmSheet>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else BannerImage.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MaintenanceTimeline?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value writes only the 0 flag, while 7 writes 1 then 7.
        if (totalPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPages)
        }

        if (alertsEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Null is kept distinct from false here, even though the constructor default is false.
            parcel.writeInt(if (alertsEnabled) 1 else 0)
        }

        if (timeline != null) {
            parcel.writeInt(1)
            parcel.writeInt(timeline.size)
            for (item in timeline) {
                item.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }

        if (noContent != null) {
            parcel.writeInt(1)
            noContent.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (webmotorsBanner != null) {
            parcel.writeInt(1)
            webmotorsBanner.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

}
