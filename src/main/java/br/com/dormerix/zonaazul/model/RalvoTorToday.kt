/*
 * Holds a status, description and creation date that Realm can store, plus a polygon of float
 * rings that Realm ignores and that lives only in memory. Instances pass between Android
 * components as a Parcelable: writeToParcel writes the fields in a fixed order, and CREATOR reads
 * them back in that same order, so the two must change together. createdAt is never written to the
 * parcel, so a copy rebuilt from one has a null createdAt.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.Ignore
import java.util.ArrayList
import java.util.Date

/**
 * Every constructor parameter has a default, so a no-argument constructor also exists, which Realm
 * needs to create instances.
 */
open class RalvoTorToday(
        var status: String? = null,
        var description: String? = null,
        @Ignore
        var polygon: List<List<Float>>? = null
) : RealmObject(), Parcelable {

    /**
     * Can be set only inside the class, and here only through the secondary constructor.
     */
    var createdAt: Date? = null
        private set

    constructor(status: String?, description: String?, createdAt: Date?) : this() {
        this.status = status
        this.description = description
        this.createdAt = createdAt
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(description)
        val polygon = this.polygon
        // Writing 0 for null lets the reader tell a missing polygon from an empty one, which is
        // written as 1 followed by 0.
        if (polygon == null) {
            dest.writeInt(0)
        } else {
            // Presence flag, outer size, then each ring as size followed by its values
            dest.writeInt(1)
            dest.writeInt(polygon.size)
            // For [[1f, 2f], [3f]], the values after the flag are 2, 2, 1f, 2f, 1, 3f.
            for (points in polygon) {
                dest.writeInt(points.size)
                for (value in points) {
                    dest.writeFloat(value)
                }
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RalvoTorToday> = object : Parcelable.Creator<RalvoTorToday> {
            override fun createFromParcel(input: Parcel): RalvoTorToday {
                val status = input.readString()
                val description = input.readString()
                val polygon: ArrayList<List<Float>>?
                if (input.readInt() == 0) {
                    polygon = null
                } else {
                    // Mirrors the writer: an outer count, then for each ring its count and that
                    // many floats. A change in order on either side shifts every later read.
                    val size = input.readInt()
                    polygon = ArrayList(size)
                    for (i in 0 until size) {
                        val pointCount = input.readInt()
                        val points = ArrayList<Float>(pointCount)
                        for (j in 0 until pointCount) {
                            points.add(input.readFloat())
                        }
                        polygon.add(points)
                    }
                }
                return RalvoTorToday(status, description, polygon)
            }

            override fun newArray(size: Int): Array<RalvoTorToday?> {
                return arrayOfNulls(size)
            }
        }
    }
}
