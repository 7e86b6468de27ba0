/*
 * Holds fuel dashboard data (average consumption and monthly total as strings, each with a float
 * series, plus a Fueling list) and parcels it by hand. writeToParcel writes the fields in
 * declaration order, and Creator.createFromParcel must read them back in exactly that order. Each
 * list is preceded by a 0/1 presence flag and, when present, by its size. Changing a field means
 * updating both methods together.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class FuelControlDashboard(
        val averageConsumption: String? = null,
        val averageConsumptionDescription: String? = null,
        val averageConsumptionGraph: List<Float>? = null,
        val totalMonth: String? = null,
        val totalMonthGraph: List<Float>? = null,
        val fuelingList: List<Fueling>? = null
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel wrote them. A single mismatch shifts every
     * later read onto the wrong bytes.
     */
    class Creator : Parcelable.Creator<FuelControlDashboard> {
        override fun createFromParcel(source: Parcel): FuelControlDashboard {
            val averageConsumption = source.readString()
            val averageConsumptionDescription = source.readString()
            val averageConsumptionGraph: ArrayList<Float>?
            if (source.readInt() == 0) {
                averageConsumptionGraph = null
            } else {
                val _length = source.readInt()
                averageConsumptionGraph = ArrayList<Float>(_length)
                for (_i in 0 until _length) {
                    averageConsumptionGraph.add(source.readFloat())
                }
            }
            val totalMonth = source.readString()
            val totalMonthGraph: ArrayList<Float>?
            if (source.readInt() == 0) {
                totalMonthGraph = null
            } else {
                val _length = source.readInt()
                totalMonthGraph = ArrayList<Float>(_length)
                for (_i in 0 until _length) {
                    totalMonthGraph.add(source.readFloat())
                }
            }
            val fuelingList: ArrayList<br.com.dormerix.zonaazul.model.Fueling>?
            if (source.readInt() == 0) {
                fuelingList = null
            } else {
                val _length = source.readInt()
                fuelingList = ArrayList<br.com.dormerix.zonaazul.model.Fueling>(_length)
                for (_i in 0 until _length) {
                    // Each Fueling is rebuilt through its own Parcelable creator, matching the
                    // per-item writeToParcel calls below. Fueling's own read and write order must
                    // therefore stay in step as well.
                    fuelingList.add(parcelableCreator<br.com.dormerix.zonaazul.model.Fueling>().createFromParcel(source))
                }
            }
            return FuelControlDashboard(averageConsumption, averageConsumptionDescription,
                    averageConsumptionGraph, totalMonth, totalMonthGraph, fuelingList)
        }

        override fun newArray(size: Int): Array<FuelControlDashboard?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by that name when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FuelControlDashboard> = Creator()
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(averageConsumption)
        dest.writeString(averageConsumptionDescription)
        // Null and empty stay distinct: null writes only 0, while an empty list writes 1 followed
        // by size 0.
        if (averageConsumptionGraph == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(averageConsumptionGraph.size)
            for (_averageConsumptionGraphItem: Float in averageConsumptionGraph) {
                dest.writeFloat(_averageConsumptionGraphItem)
            }
        }
        dest.writeString(totalMonth)
        if (totalMonthGraph == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalMonthGraph.size)
            for (_totalMonthGraphItem: Float in totalMonthGraph) {
                dest.writeFloat(_totalMonthGraphItem)
            }
        }
        if (fuelingList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fuelingList.size)
            for (_fuelingListItem: br.com.dormerix.zonaazul.model.Fueling in fuelingList) {
                // Items are written back to back with no per-item flag, and the reader relies on
                // the count written just before them.
                _fuelingListItem.writeToParcel(dest, flags)
            }
        }
    }
}
